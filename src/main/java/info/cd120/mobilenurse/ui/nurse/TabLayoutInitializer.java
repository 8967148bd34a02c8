/*
 * Looks up the activity's tab layout by id when invoked; findViewById returns null if the current
 * layout has no such view.
 */
package info.cd120.mobilenurse.ui.nurse;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TabLayoutInitializer extends Lambda<TabLayout>
    implements Function0<TabLayout> {
  final AdditionActivity activity;

  TabLayoutInitializer(AdditionActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final TabLayout invoke() {
    return (TabLayout) activity.findViewById(R.id.tab_layout);
  }
}

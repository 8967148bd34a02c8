/*
 * A zero-arity lambda that builds a SelectedAdapter as an inner instance of the given activity,
 * over the list returned by access$getSelectedDatas$p, each time it is invoked.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GoodsAdapterInitializer extends Lambda<AdditionActivity.SelectedAdapter>
    implements Function0<AdditionActivity.SelectedAdapter> {
  final AdditionActivity activity;

  GoodsAdapterInitializer(AdditionActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final AdditionActivity.SelectedAdapter invoke() {
    return activity.new SelectedAdapter(AdditionActivity.access$getSelectedDatas$p(activity));
  }
}

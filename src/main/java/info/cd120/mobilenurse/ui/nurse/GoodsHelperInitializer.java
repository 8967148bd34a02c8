/*
 * A zero-arity lambda that builds an AdditionAdapter as an inner instance of the given activity,
 * over the list returned by access$getAdditionDatas$p, each time it is invoked.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GoodsHelperInitializer extends Lambda<AdditionActivity.AdditionAdapter>
    implements Function0<AdditionActivity.AdditionAdapter> {
  final AdditionActivity activity;

  GoodsHelperInitializer(AdditionActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final AdditionActivity.AdditionAdapter invoke() {
    return activity.new AdditionAdapter(AdditionActivity.access$getAdditionDatas$p(activity));
  }
}

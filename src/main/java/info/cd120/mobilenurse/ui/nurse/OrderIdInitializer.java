/*
 * Reads the "orderId" string extra from the activity's current intent when invoked; the result is
 * null if the extra is absent.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderIdInitializer extends Lambda<String> implements Function0<String> {
  final AdditionActivity activity;

  OrderIdInitializer(AdditionActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final String invoke() {
    return activity.getIntent().getStringExtra("orderId");
  }
}

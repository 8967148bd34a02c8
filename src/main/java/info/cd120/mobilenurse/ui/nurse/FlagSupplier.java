/*
 * This stateless, no-argument Kotlin function object is shared as a singleton. It reports whether
 * the current user session is a doctor's.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.UserSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FlagSupplier
    extends Lambda<Boolean>
    implements Function0<Boolean> {
  public static final FlagSupplier INSTANCE = new FlagSupplier();

  @Override
  public Boolean invoke() {
    return isDoctor();
  }

  public final boolean isDoctor() {
    return UserSession.INSTANCE.isDoctor();
  }

  FlagSupplier() {
    // An arity of 0 matches the Function0 interface it implements.
    super(0);
  }
}

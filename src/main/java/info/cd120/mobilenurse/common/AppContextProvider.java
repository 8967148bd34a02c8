/*
 * Zero-argument function object that returns the application context from MainApplication each
 * time it is invoked, shared through one instance.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import info.cd120.mobilenurse.MainApplication;

final class AppContextProvider extends Lambda<Context> implements Function0<Context> {

  public static final AppContextProvider instance = new AppContextProvider();

  AppContextProvider() {
    // The 0 passed to Lambda is the arity, matching Function0's empty parameter list.
    super(0);
  }

  @Override
  public final Context invoke() {
    return MainApplication.getAppContext();
  }
}

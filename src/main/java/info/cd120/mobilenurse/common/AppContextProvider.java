package info.cd120.mobilenurse.common;

import android.content.Context;

import h.f.a.a_2;
import support.internal.j_2;
import info.cd120.mobilenurse.MainApplication;

final class AppContextProvider extends j_2<Context> implements a_2<Context> {

  public static final AppContextProvider instance = new AppContextProvider();

  AppContextProvider() {
    super(0);
  }

  @Override
  public final Context b() {
    return MainApplication.getAppContext();
  }
}

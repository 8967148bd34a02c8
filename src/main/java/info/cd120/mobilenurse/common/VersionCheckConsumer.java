package info.cd120.mobilenurse.common;

import g.a.d.f_2;
import support.internal.i_2;
import info.cd120.mobilenurse.data.model.AppCheckVersionRes;
import info.cd120.mobilenurse.data.model.BaseResponse;

final class VersionCheckConsumer<T> implements f_2<BaseResponse<AppCheckVersionRes>> {

  public static final VersionCheckConsumer instance = new VersionCheckConsumer();

  @Override
  public final void accept(BaseResponse<AppCheckVersionRes> it) {
    i_2.a(it, "it");
    String code = it.getCode();
    if (code != null && code.hashCode() == 49 && code.equals("1")) {
      AppUpdater updater = AppUpdater.instance;
      AppCheckVersionRes data = it.getData();
      i_2.a(data, "it.data");
      AppUpdater.showUpdate(updater, data);
    }

  }
}

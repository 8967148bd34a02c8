/*
 * Handles the version-check response: only when the code is the string "1" does it pass the
 * returned AppCheckVersionRes to AppUpdater to show the update dialog, and any other or null code
 * is ignored.
 */
package info.cd120.mobilenurse.common;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import info.cd120.mobilenurse.data.model.AppCheckVersionRes;
import info.cd120.mobilenurse.data.model.BaseResponse;

final class VersionCheckConsumer<T> implements Consumer<BaseResponse<AppCheckVersionRes>> {

  public static final VersionCheckConsumer instance = new VersionCheckConsumer();

  @Override
  public final void accept(BaseResponse<AppCheckVersionRes> it) {
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    String code = it.getCode();
    // The hash comparison is only a quick pre-check; equals decides.
    if (code != null && code.hashCode() == 49 && code.equals("1")) {
      AppUpdater updater = AppUpdater.INSTANCE;
      AppCheckVersionRes data = it.getData();
      // Throws when the code is "1" but data is null, before AppUpdater is called.
      Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
      updater.showUpdateDialog(data);
    }

  }
}

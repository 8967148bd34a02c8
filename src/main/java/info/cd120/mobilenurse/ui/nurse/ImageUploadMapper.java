/*
 * Turns a picked image File into the upload call: a multipart request with a fixed "uploadimage"
 * text part and the file under the "upfile" field, named after the file. The shared INSTANCE holds
 * no state.
 */
package info.cd120.mobilenurse.ui.nurse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.model.BaseResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

final class ImageUploadMapper implements Function<File, Observable<BaseResponse<String>>> {
    public static final ImageUploadMapper INSTANCE = new ImageUploadMapper();

    ImageUploadMapper() {
    }

    @Override
    public final Observable<BaseResponse<String>> apply(File it) {
        return ApiClient.instance.getApiService().uploadImg(RequestBody.create(MediaType.parse("multipart/form-data"), "uploadimage"), MultipartBody.Part.createFormData("upfile", it.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), it)));
    }
}

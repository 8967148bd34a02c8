package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.ApiService;
import info.cd120.mobilenurse.data.model.BaseResponse;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

final class UploadImageMapper<T, R> implements Function<File, Observable<BaseResponse<String>>> {

    /**
     * The mapper holds no state, so one shared instance serves every upload.
     */
    public static final UploadImageMapper INSTANCE = new UploadImageMapper();

    UploadImageMapper() {
    }

    @Override
    public final Observable<BaseResponse<String>> apply(File it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ApiService service = ApiClient.instance.getApiService();
        // Description part holding the fixed text uploadimage, sent as multipart/form-data.
        RequestBody description = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                "uploadimage"
        );
        // File part with form name upfile, the file's own name as filename, and the file contents
        // as body. OkHttp reads the file when the request is written, so the file must still exist
        // at that point.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "upfile",
                it.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), it)
        );
        return service.uploadImg(description, part);
    }
}

package info.cd120.mobilenurse.ui.nurse;

import g.a.d.g_2;
import io.reactivex.Observable;
import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.model.BaseResponse;
import j.C;
import j.D;
import j.N;

import java.io.File;

/**
 * Stateless, so the single INSTANCE is shared. Each file becomes one upload request through the
 * API service.
 */
final class ImageUploadMapper<T, R> implements g_2<File, Observable<BaseResponse<String>>> {
    public static final ImageUploadMapper INSTANCE = new ImageUploadMapper();

    ImageUploadMapper() {
    }

    @Override
    public final Observable<BaseResponse<String>> apply(File it) {
        // The literal "uploadimage" and the part name "upfile" are sent with every file, along
        // with the file's own name.
        return ApiClient.instance.getApiService().uploadImg(N.create(C.b("multipart/form-data"), "uploadimage"), D.b_2.a("upfile", it.getName(), N.create(C.b("multipart/form-data"), it)));
    }
}

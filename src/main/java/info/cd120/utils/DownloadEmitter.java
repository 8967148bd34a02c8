/*
 * Runs one prepared OkHttp call synchronously when a Single is subscribed, writes a successful
 * body to the request's path through FileDownloader and emits that path. A response outside 2xx is
 * closed and reported as an error carrying the URL, status code and message.
 */
package info.cd120.utils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class DownloadEmitter<T> implements SingleOnSubscribe<String> {
    @Override
    public final void subscribe(SingleEmitter<String> emitter) throws Exception {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        // execute blocks the thread, so FileDownloader subscribes on the io scheduler; an
        // exception thrown here reaches the Single as an error.
        Response response = this.call.execute();
        Intrinsics.checkExpressionValueIsNotNull((Object)response, "response");
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                FileDownloader downloader = FileDownloader.INSTANCE;
                String path = this.request.getPath();
                // A request made with a null path fails here with a NullPointerException before
                // any file is opened.
                if(path == null){
                    Intrinsics.throwNpe();
                    throw null;
                }else{
                    String savePath = FileDownloader.saveBody(downloader, body, path);
                    emitter.onSuccess(savePath);
                }

            }
        } else {
            response.close();
            emitter.onError(new Exception("File download failed. Url:" + this.request.getUrl() + ", Code:" + response.code() + ", Msg:" + response.message()));
        }

    }


    //成员变量
    final Call call;
    final FileDownloader.DownloadRequest request;

    DownloadEmitter(Call call, FileDownloader.DownloadRequest request) {
        super();
        this.call = call;
        this.request = request;
    }
}

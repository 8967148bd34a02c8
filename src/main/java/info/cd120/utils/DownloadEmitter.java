package info.cd120.utils;

import j.O;
import j.Q;

/**
 * When subscribed, runs the call and writes the response body to the request's path.
 */
final class DownloadEmitter<T> implements g.a.u<String> {
    @Override
    public final void a(g.a.s<String> emitter){
        h.f.b.i_2.d(emitter, "emitter");
        O response = this.call.execute();
        h.f.b.i_2.a((Object)response, "response");
        // A non-success response becomes an error carrying the URL, response code and message.
        if (response.v()) {
            Q body = response.a();
            if (body != null) {
                FileDownloader downloader = FileDownloader.INSTANCE;
                String path = this.request.getPath();
                // A request without a path ends here by throwing instead of writing anywhere.
                if(path == null){
                    h.f.b.i_2.b();
                    throw null;
                }else{
                    String savePath = FileDownloader.saveBody(downloader, body, path);
                    emitter.onSuccess(savePath);
                }

            }
        } else {
            emitter.a(new Exception("File download failed. Url:" + this.request.getUrl() + ", Code:" + response.c() + ", Msg:" + response.x()));
        }

    }


    //成员变量
    final j.f_2 call;
    final FileDownloader.DownloadRequest request;

    DownloadEmitter(j.f_2 call, FileDownloader.DownloadRequest request) {
        super();
        this.call = call;
        this.request = request;
    }
}

/*
 * Downloads a URL to a local file off the main thread and reports the outcome on the Android main
 * thread. download builds a request and creates an OkHttp call from one lazily built shared
 * client. It then wraps the call in DownloadEmitter inside a Single. The emitter runs the call,
 * uses saveBody to stream the body to disk and emits the path, which SuccessConsumer or
 * ErrorConsumer passes to the caller's callbacks.
 */
package info.cd120.utils;

import android.annotation.SuppressLint;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FileDownloader {

    public static final FileDownloader INSTANCE = new FileDownloader();

    /**
     * One holder is shared by all downloads. getHttpClient casts its getValue() to OkHttpClient, so
     * HttpClientFactory must yield that type.
     */
    private static final Lazy httpClient = LazyKt.lazy(HttpClientFactory.INSTANCE);

    private FileDownloader(){}

    private final OkHttpClient getHttpClient() {
        return (OkHttpClient) httpClient.getValue();
    }

    // 供 DownloadEmitter 调用，保存响应内容并返回保存路径
    public static final String saveBody(FileDownloader downloader, ResponseBody body, String filePath) {
        // Any failure while writing propagates out unchecked, so DownloadEmitter's subscribe
        // throws and the Single ends in error.
        downloader.writeBody(body, filePath);
        return filePath;
    }

    public static final class DownloadTask {
        private final Call call;

        public DownloadTask(Call call) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            this.call = call;
        }
    }

    /**
     * Equality and hashCode use both url and path, so the same URL saved to two different files
     * gives two unequal requests.
     */
    public final static class DownloadRequest {
        private final String url;
        private String path;
        public final String getPath() {
          return this.path;
        }
        
        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FileDownloader.DownloadRequest) {
                    FileDownloader.DownloadRequest request = (FileDownloader.DownloadRequest) other;
                    if (Intrinsics.areEqual((Object) this.url, (Object) request.url)
                            && Intrinsics.areEqual((Object) this.path, (Object) request.path)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String url = this.url;
            int pathHash = 0;
            // Uses the usual 31-multiplier combination. For example, url "a" (hash 97) with a null
            // path gives 97 * 31 + 0 = 3007.
            int urlHash = (url != null ? url.hashCode() : 0) * 31;
            String path = this.path;
            if (path != null) {
                pathHash = path.hashCode();
            }

            return urlHash + pathHash;
        }

        @Override
        public String toString() {
            return "GetInfo(url=" + this.url + ", path=" + this.path + ")";
        }

        public DownloadRequest(String url, String path) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            this.url = url;
            this.path = path;
        }
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1, overwriting any existing file at
     * filePath. The finally block closes both streams whether or not the copy finished, and any
     * Throwable is then rethrown unchanged.
     */
    private final String writeBody(ResponseBody body, String filePath) {
        try {
            InputStream inputStream = body.byteStream();
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(new File(filePath));
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                return filePath;
            } finally {
                inputStream.close();
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns at once; the Rx subscription is not kept, and the CheckResult lint warning is
     * suppressed. Callbacks run on the main thread and may be null, in which case the consumers
     * skip them.
     */
    @SuppressLint("CheckResult")
    public final DownloadTask download(DownloadRequest info, Function1<? super String, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        // Request.Builder defaults to a GET with no extra headers.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(info.getUrl());
        Request request = requestBuilder.build();
        Call call = getHttpClient().newCall(request);
        Single.create(new DownloadEmitter(call, info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<String>(successCallback), new ErrorConsumer<Throwable>(errorCallback));
        Intrinsics.checkExpressionValueIsNotNull((Object)call, "call");
        return new DownloadTask(call);
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so a checked exception escapes without being declared
        // or wrapped. The RuntimeException return type lets callers write throw rethrow(t), so the
        // compiler sees the method end there.
        throw (T) thrown;
    }
}

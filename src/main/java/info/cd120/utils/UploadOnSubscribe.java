/*
 * Bridges the blocking OssUploader.upload into Single.create: each subscription runs one upload
 * and emits its URL, and an exception thrown by upload becomes the Single's error.
 */
package info.cd120.utils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class UploadOnSubscribe implements SingleOnSubscribe<String> {
    final OssUploader.PutInfo info;
    final OssUploader uploader;

    UploadOnSubscribe(OssUploader ossUploader, OssUploader.PutInfo putInfo) {
        this.uploader = ossUploader;
        this.info = putInfo;
    }

    @Override
    public final void subscribe(SingleEmitter<String> it) throws Exception {
        it.onSuccess(this.uploader.upload(this.info));
    }
}

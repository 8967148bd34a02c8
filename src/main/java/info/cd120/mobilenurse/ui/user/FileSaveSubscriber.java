/*
 * Observable source that compresses the image at path, using the ProfileActivity as context, and
 * emits the resulting File through onNext on each subscription.
 */
package info.cd120.mobilenurse.ui.user;

import info.cd120.utils.image.FileUtils;

import java.io.File;
import java.io.IOException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class FileSaveSubscriber<T> implements ObservableOnSubscribe<File> {
    final ProfileActivity host;
    final String path;

    FileSaveSubscriber(ProfileActivity profileActivity, String string2) {
        this.host = profileActivity;
        this.path = string2;
    }

    /**
     * When this source is used with RxJava's Observable.create, a thrown IOException is caught
     * there and reaches the subscriber as onError.
     */
    @Override
    public final void subscribe(ObservableEmitter<File> emitter) throws IOException {
        // An IOException from compression is thrown out of subscribe().
        emitter.onNext(FileUtils.INSTANCE.compressImage(this.host, this.path));
    }
}

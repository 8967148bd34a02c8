package info.cd120.mobilenurse.ui.user;

import java.io.File;
import java.io.IOException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import info.cd120.utils.image.FileUtils;
import kotlin.jvm.internal.Intrinsics;

final class FileCompressSource<T> implements ObservableOnSubscribe<File> {
    FileCompressSource(EditProfileActivity editProfileActivity, String s) {
        this.activity = editProfileActivity;
        this.path = s;
    }

    @Override
    public final void subscribe(ObservableEmitter<File> it) throws IOException {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Emits exactly one item and calls neither onComplete nor onError here. With
        // Observable.create, an exception thrown from subscribe is delivered to onError.
        it.onNext(FileUtils.INSTANCE.compressImage(activity, path));
    }

    final EditProfileActivity activity;

    final String path;

}

/*
 * An Observable source that, on subscribe, emits one File named fileName inside the cache
 * directory of the fragment's host activity. It calls only onNext, so downstream sees that single
 * item and no completion.
 */
package info.cd120.mobilenurse.ui.nurse;

import java.io.File;
import java.io.IOException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import info.cd120.utils.FileUtils;

final class CacheFileEmitter<T> implements ObservableOnSubscribe<File> {
    final AcceptFragment activity;
    final String fileName;

    CacheFileEmitter(AcceptFragment fragment, String fileName) {
        this.activity = fragment;
        this.fileName = fileName;
    }

    @Override
    public final void subscribe(ObservableEmitter<File> it) throws IOException {
        it.onNext(new File(FileUtils.getCacheDirectory(this.activity.requireActivity()), this.fileName));
    }
}

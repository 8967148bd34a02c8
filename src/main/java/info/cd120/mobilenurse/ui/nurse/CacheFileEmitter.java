package info.cd120.mobilenurse.ui.nurse;

import java.io.File;
import java.io.IOException;

import g.a.l_2;
import g.a.m_2;
import info.cd120.utils.image.FileUtils;

/**
 * Produces the cache file named fileName, resolved against the fragment's activity context.
 */
final class CacheFileEmitter<T> implements m_2<File> {
    final NurseFragment activity;
    final String fileName;

    CacheFileEmitter(NurseFragment fragment, String fileName) {
        this.activity = fragment;
        this.fileName = fileName;
    }

    @Override
    public final void a(l_2<File> it) throws IOException {
        // The file is resolved anew on every call, not once at construction.
        it.a(FileUtils.getCacheFile(NurseFragment.getActivityContext(this.activity), this.fileName));
    }
}

package info.cd120.mobilenurse.ui.user;

import info.cd120.utils.image.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Compresses the image at path and emits the resulting file.
 */
final class FileSaveSubscriber<T> implements g.a.m_2<T> {
    final ProfileActivity host;
    final String path;

    FileSaveSubscriber(ProfileActivity profileActivity, String string2) {
        this.host = profileActivity;
        this.path = string2;
    }

    @Override
    public final void a(g.a.l_2<File> emitter) throws IOException {
        // An IOException from compression is thrown out of a().
        emitter.a(FileUtils.compress(ProfileActivity.getActivityContext(this.host), this.path));
    }
}

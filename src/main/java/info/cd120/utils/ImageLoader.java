package info.cd120.utils;

import android.content.Context;

import java.io.File;

/**
 * Static entry points that cast d.b.a.e_2 results to ImageRequestManager. A manager of any other
 * type fails with ClassCastException.
 */
public final class ImageLoader {

    public static ImageRequestManager withFragment(androidx.fragment.app.k_2 fragment) {
        return (ImageRequestManager) d.b.a.e_2.a(fragment);
    }

    public static File getPhotoCacheDir(Context context) {
        return d.b.a.e_2.b(context);
    }

    public static ImageRequestManager withContext(Context context) {
        return (ImageRequestManager) d.b.a.e_2.c(context);
    }
}

package info.cd120.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Static entry points that cast Glide results to ImageRequestManager. A manager of any other
 * type fails with ClassCastException.
 */
public final class ImageLoader {

    public static ImageRequestManager withFragment(androidx.fragment.app.FragmentActivity fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static ImageRequestManager withContext(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}

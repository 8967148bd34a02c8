/*
 * Makes Glide's ViewTarget keep its request under a library resource id instead of the view's
 * plain tag, leaving setTag free for app code.
 */
package info.cd120.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.ViewTarget;

public class GlideConfigModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ViewTarget.setTagId(R.id.utils_lib_glide_image_tag);
    }
}

package info.cd120.utils;

import android.content.Context;

public class GlideConfigModule extends d.b.a.e.a_2 {
    @Override
    public void a(Context context, d.b.a.f_2 builder) {
        d.b.a.g.a.i_2.a(R.id.utils_lib_glide_image_tag);
    }
}

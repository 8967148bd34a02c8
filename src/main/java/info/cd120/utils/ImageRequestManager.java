package info.cd120.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageRequestManager extends d.b.a.o {
    public ImageRequestManager(d.b.a.e_2 glide, d.b.a.d.i_2 lifecycle, d.b.a.d.o treeNode) {
        super(glide, lifecycle, treeNode);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every builder from this manager is an ImageRequestBuilder. The casts in loadImage, b()
        // and c() depend on that.
        return new ImageRequestBuilder<ResourceType>(this.d_6, this, resourceClass);
    }

    /**
     * Entry point for loading any model object into a Drawable builder.
     */
    public ImageRequestBuilder<Drawable> loadImage(Object resourceId) {
        return (ImageRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    protected void a(d.b.a.g.d_2 requestOptions) {
        // Options reaching super are always ImageRequestOptions; any other type is wrapped first.
        super.a(requestOptions instanceof ImageRequestOptions
                ? requestOptions
                : new ImageRequestOptions().a(requestOptions));
    }

    @Override
    public ImageRequestBuilder<Bitmap> b() {
        return (ImageRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public ImageRequestBuilder<Drawable> c() {
        return (ImageRequestBuilder<Drawable>) super.c();
    }


}

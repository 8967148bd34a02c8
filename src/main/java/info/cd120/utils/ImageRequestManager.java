/*
 * Glide RequestManager whose builders and stored default options use this package's subclasses, so
 * callers get ImageRequestBuilder and ImageRequestOptions chains without casting.
 */
package info.cd120.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder from this manager is an ImageRequestBuilder. The casts in loadImage,
        // asBitmap() and asDrawable() depend on that.
        return new ImageRequestBuilder<ResourceType>(this.glide, this, resourceClass, this.context);
    }

    /**
     * Loads as a Drawable: Glide's load goes through asDrawable, which ends in the overridden as.
     */
    public ImageRequestBuilder<Drawable> loadImage(Object resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Plain RequestOptions are copied onto a fresh ImageRequestOptions with apply, so the
        // stored defaults always have the subclass type; an ImageRequestOptions instance is stored
        // as given.
        super.setRequestOptions(requestOptions instanceof ImageRequestOptions
                ? requestOptions
                : new ImageRequestOptions().apply(requestOptions));
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }


}

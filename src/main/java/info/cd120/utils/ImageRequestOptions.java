/*
 * Glide RequestOptions subclass that only narrows return types, so chained option calls keep the
 * ImageRequestOptions type. Each override delegates to RequestOptions and casts the result. Each
 * cast relies on the base method returning this object or a clone of it, since Object.clone keeps
 * the runtime class. ImageRequestManager turns any plain options it receives into this class.
 */
package info.cd120.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions {
    @Override
    public ImageRequestOptions sizeMultiplier(float thumbSizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(thumbSizeMultiplier);
    }

    @Override
    public ImageRequestOptions error(Drawable drawable) {
        // Only the Drawable forms of error and placeholder are narrowed here; the other
        // RequestOptions overloads still return the base type.
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    /**
     * Unlike the other overrides, this one discards the value from super.lock() and returns this.
     */
    @Override
    public ImageRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public ImageRequestOptions format(DecodeFormat decodeFormat) {
        return (ImageRequestOptions) super.format(decodeFormat);
    }

    @Override
    public ImageRequestOptions clone() {
        // The copy keeps this class, so the cast holds; later changes to the copy leave the
        // original untouched.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        // Applies the bitmap transformation as required, whereas optionalTransform below applies
        // it only to decoded types that support it.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public <T> ImageRequestOptions transform(Class<T> decodeType, Transformation<T> transformation) {
        return (ImageRequestOptions) super.transform(decodeType, transformation);
    }

    @Override
    public ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        // Fixes the target size in pixels instead of taking it from the target view.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public <T> ImageRequestOptions set(Option<T> option, T value) {
        // Stores a typed Option value; the generic T ties the value to its Option.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> other) {
        // Merges another options object into this one; ImageRequestManager uses this to convert
        // plain RequestOptions.
        return (ImageRequestOptions) super.apply(other);
    }
}

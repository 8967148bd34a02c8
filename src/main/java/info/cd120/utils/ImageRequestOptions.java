package info.cd120.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Each override only narrows the return type, so chained option calls stay typed as
 * ImageRequestOptions without casts at call sites. Each cast holds only if super returns an
 * instance of this class.
 */
public final class ImageRequestOptions extends d.b.a.g.d_2 {
    @Override
    public ImageRequestOptions a(float thumbSizeMultiplier) {
        return (ImageRequestOptions) super.a(thumbSizeMultiplier);
    }

    @Override
    public ImageRequestOptions b(Drawable drawable) {
        return (ImageRequestOptions) super.b(drawable);
    }

    @Override
    public ImageRequestOptions E() {
        return (ImageRequestOptions) super.E();
    }

    @Override
    public ImageRequestOptions D() {
        return (ImageRequestOptions) super.D();
    }

    @Override
    public ImageRequestOptions C() {
        return (ImageRequestOptions) super.C();
    }

    /**
     * Unlike the other overrides, this one discards the value from super.B() and returns this.
     */
    @Override
    public ImageRequestOptions B() {
        super.B();
        return this;
    }

    @Override
    public ImageRequestOptions a(d.b.a.i_2 priority) {
        return (ImageRequestOptions) super.a(priority);
    }

    @Override
    public ImageRequestOptions a(d.b.a.c.h_2 decodeFormat) {
        return (ImageRequestOptions) super.a(decodeFormat);
    }

    /**
     * The copy keeps the subclass type, so it can still be chained as ImageRequestOptions.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions a(boolean skip) {
        return (ImageRequestOptions) super.a(skip);
    }

    @Override
    public ImageRequestOptions a(d.b.a.c.n<Bitmap> transformation) {
        return (ImageRequestOptions) super.a(transformation);
    }

    @Override
    public <T> ImageRequestOptions a(Class<T> decodeType, d.b.a.c.n<T> transformation) {
        return (ImageRequestOptions) super.a(decodeType, transformation);
    }

    @Override
    public ImageRequestOptions a() {
        return (ImageRequestOptions) super.a();
    }

    @Override
    public ImageRequestOptions b(d.b.a.c.n<Bitmap> transformation) {
        return (ImageRequestOptions) super.b(transformation);
    }

    @Override
    public ImageRequestOptions a(d.b.a.c.b.n strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    @Override
    public ImageRequestOptions a(d.b.a.c.d.a.k_2 downsampleStrategy) {
        return (ImageRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions a(Drawable drawable) {
        return (ImageRequestOptions) super.a(drawable);
    }

    @Override
    public ImageRequestOptions a(int width, int height) {
        return (ImageRequestOptions) super.a(width, height);
    }

    @Override
    public ImageRequestOptions a(Class<?> resourceClass) {
        return (ImageRequestOptions) super.a(resourceClass);
    }

    @Override
    public <T> ImageRequestOptions a(d.b.a.c.j_2<T> option, T value) {
        return (ImageRequestOptions) super.a(option, value);
    }

    @Override
    public ImageRequestOptions a(d.b.a.g.d_2 other) {
        return (ImageRequestOptions) super.a(other);
    }
}

package info.cd120.utils;

import android.graphics.drawable.Drawable;

/**
 * Builder produced by ImageRequestManager. It adds named placeholder, strategy and error setters
 * on top of d.b.a.l_2.
 */
public class ImageRequestBuilder<TranscodeType> extends d.b.a.l_2<TranscodeType> {
    ImageRequestBuilder(d.b.a.e_2 glide, d.b.a.o requestManager, Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    public ImageRequestBuilder<TranscodeType> placeholder(Drawable placeholderDrawable) {
        // Reuses the current options when they are already ImageRequestOptions. Otherwise it wraps
        // this.g in a new ImageRequestOptions so the typed setter can apply. The result replaces
        // this.g.
        this.g = (this.a() instanceof ImageRequestOptions
                        ? (ImageRequestOptions) this.a()
                        : new ImageRequestOptions().a(this.g)).a(placeholderDrawable);
        return this;
    }

    public ImageRequestBuilder<TranscodeType> strategy(d.b.a.c.b.n strategy) {
        this.g = (this.a() instanceof ImageRequestOptions
                        ? (ImageRequestOptions) this.a()
                        : new ImageRequestOptions().a(this.g)).a(strategy);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.b.a.g.d_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Object resourceId) {
        super.a(resourceId);
        return this;
    }

    public ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
        // error sets its drawable through b(Drawable), whereas placeholder uses a(Drawable).
        this.g = (this.a() instanceof ImageRequestOptions
                ? (ImageRequestOptions) this.a()
                : new ImageRequestOptions().a(this.g)).b(drawable);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

}

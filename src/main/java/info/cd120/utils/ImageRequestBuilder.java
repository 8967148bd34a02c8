package info.cd120.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Builder produced by ImageRequestManager. It adds named placeholder, strategy and error setters
 * on top of RequestBuilder.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    ImageRequestBuilder(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequestBuilder<TranscodeType> placeholder(Drawable placeholderDrawable) {
        // The builder holds its own options (RequestBuilder extends BaseRequestOptions in Glide
        // 4.11), so the typed setter applies to this builder directly.
        super.placeholder(placeholderDrawable);
        return this;
    }

    public ImageRequestBuilder<TranscodeType> strategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object resourceId) {
        super.load(resourceId);
        return this;
    }

    public ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
        // error sets its drawable through error(Drawable), whereas placeholder uses
        // placeholder(Drawable).
        super.error(drawable);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

}

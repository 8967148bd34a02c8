/*
 * Singleton facade over the request builder of info.cd120.utils.ImageLoader: every load overload
 * funnels into the five-argument load, which sets one drawable as both placeholder and error image
 * and applies a disk cache strategy. clearCache and getCacheSize act on the photo cache directory
 * from that same class.
 */
package info.cd120.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import info.cd120.utils.FileUtils;
import info.cd120.utils.ImageRequestBuilder;

/**
 * Description: 图片加载器
 */
public final class ImageLoader {

  public static final ImageLoader instance = new ImageLoader();

  private ImageLoader() {
  }

  public void clearCache(Context context) {
    FileUtils.deleteRecursively(
        info.cd120.utils.ImageLoader.getPhotoCacheDir(context));
  }

  /**
   * Resolves the drawable resource id and uses automatic disk caching.
   */
  public void load(Context ctx, Object url, int dra, ImageView iv) {
    load(ctx, url, ContextCompat.getDrawable(ctx, dra), iv,
        DiskCacheStrategy.AUTOMATIC);
  }

  /**
   * url is an Object so any model the builder accepts can be passed; the drawable shows while
   * loading and again if loading fails.
   */
  public void load(Context ctx, Object url, Drawable dra, ImageView iv, DiskCacheStrategy strategy) {
    ImageRequestBuilder<Drawable> req =
        info.cd120.utils.ImageLoader.withContext(ctx).loadImage(url);
    req.error(dra);
    req.placeholder(dra);
    req.diskCacheStrategy(strategy);
    req.into(iv);
  }

  /**
   * Passes null as the drawable, with automatic disk caching.
   */
  public void load(Context ctx, Object url, ImageView iv) {
    load(ctx, url, null, iv, DiskCacheStrategy.AUTOMATIC);
  }

  public long getCacheSize(Context context) {
    return FileUtils
        .getDirSize(info.cd120.utils.ImageLoader.getPhotoCacheDir(context));
  }

  /**
   * Same as the resource-id load but with DiskCacheStrategy.NONE, so the disk cache is neither
   * read nor written.
   */
  public void loadWithoutCache(Context ctx, Object url, int dra, ImageView iv) {
    Drawable drawable = ContextCompat.getDrawable(ctx, dra);
    DiskCacheStrategy DiskCacheStrategyNONE = DiskCacheStrategy.NONE;
    load(ctx, url, drawable, iv, DiskCacheStrategyNONE);
  }
}

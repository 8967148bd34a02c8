/*
 * Reads a local video's duration in milliseconds with MediaMetadataRetriever and converts it to
 * whole seconds. The retriever is released even when reading fails.
 */
package info.cd120.utils;

import android.media.MediaMetadataRetriever;

import kotlin.math.MathKt;

/**
 * 获取本地视频的时长
 */
public final class VideoDurationUtils {
    public static final VideoDurationUtils INSTANCE;

    public final int getDurationSeconds(String path) {
        // Locks on the single instance, so calls from different threads read files one at a time.
        synchronized(this) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                double duration = Double.parseDouble(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                double threshold = 500;
                byte noDuration = 0;
                // Durations under 500 ms return 0. Longer ones round to the nearest second: for
                // example, 1499 ms gives 1 and 1500 ms gives 2.
                if (duration < threshold) {
                    return noDuration;
                } else {
                    double seconds = duration / (double) 1000;
                    return MathKt.roundToInt(seconds);
                }
            } finally {
                try {
                    // Errors from release are swallowed so they cannot replace the method's result
                    // or its own exception.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private VideoDurationUtils() {
    }

    static {
        VideoDurationUtils utils = new VideoDurationUtils();
        INSTANCE = utils;
    }
}

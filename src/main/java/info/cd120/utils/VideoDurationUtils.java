package info.cd120.utils;

import android.media.MediaMetadataRetriever;

import kotlin.math.MathKt;

/**
 * 获取本地视频的时长
 */
public final class VideoDurationUtils {
    public static final VideoDurationUtils INSTANCE;

    public final int getDurationSeconds(String path) {
        synchronized(this) {
            MediaMetadataRetriever classDefinition = new MediaMetadataRetriever();
            try {
                classDefinition.setDataSource(path);
                double duration = Double.parseDouble(classDefinition.extractMetadata(9));
                double threshold = 500;
                byte noDuration = 0;
                if (duration < threshold) {
                    return noDuration;
                } else {
                    double seconds = duration / (double) 1000;
                    return MathKt.roundToInt(seconds);
                }
            } finally {
                try {
                    classDefinition.release();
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

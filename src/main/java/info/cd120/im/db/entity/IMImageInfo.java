package info.cd120.im.db.entity;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Pixel size of a chat picture, stored in the table "image_info" keyed by message id.
 */
public class IMImageInfo {
    public static final Companion Companion = new Companion();
    private int width;
    private int height;
    private String msgId;

    public IMImageInfo(int width, int height, String msgId) {
        this.width = width;
        this.height = height;
        this.msgId = msgId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMsgId() {
        return msgId;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Reads the picture's size from its file header (0 x 0 when it can't be decoded). */
        public final IMImageInfo getImageInfoFromFilePath(Context context, String msgId, String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return new IMImageInfo(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0), msgId);
        }
    }
}

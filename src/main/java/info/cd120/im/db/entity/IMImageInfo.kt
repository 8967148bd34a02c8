package info.cd120.im.db.entity

import android.content.Context
import android.graphics.BitmapFactory

/**
 * Pixel size of a chat picture, stored in the table "image_info" keyed by message id.
 */
class IMImageInfo(val width: Int, val height: Int, val msgId: String) {

    companion object {
        /**
         * Reads the picture's size from its file header (0 x 0 when it can't be decoded).
         */
        fun getImageInfoFromFilePath(context: Context?, msgId: String, path: String): IMImageInfo {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            return IMImageInfo(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0), msgId)
        }
    }
}

/*
 * Compresses an image to JPEG via Compressor, saving it beside the original under a suffixed name
 * and returning that file.
 */
package info.cd120.utils.image

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException

object FileUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun compressImage(appContext: Context, origin: String): File {
        val file = File(origin)
        val name = file.name
        // Inserts the suffix before the first dot, e.g. "a.b.png" becomes "a_compressed.b.png";
        // the name must contain a dot.
        val fileName = name.substring(0, name.indexOf('.')) + "_compressed" +  name.substring(name.indexOf('.'), name.length)

        return Compressor(appContext)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .setDestinationDirectoryPath(file.parent)
            .compressToFile(file, fileName)
    }
}

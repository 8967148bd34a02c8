/*
 * Compresses a picked image into a JPEG in the app's pictures directory, then emits the new file's
 * path for sending as a picture.
 */
package info.cd120.imui;

import android.graphics.Bitmap;

import id.zelory.compressor.Compressor;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import info.cd120.utils.FileUtils;

import java.io.File;
import java.io.IOException;

class ImageCompressTask implements SingleOnSubscribe<String> {
  final ChattingDelegate delegate;
  final String path;

  ImageCompressTask(ChattingDelegate delegate, String path) {
    this.delegate = delegate;
    this.path = path;
  }

  @Override
  public void subscribe(SingleEmitter<String> emitter) throws IOException {
    Compressor compressor = new Compressor(delegate.activity);
    compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
    compressor.setDestinationDirectoryPath(FileUtils.getPicturesDirectory(delegate.activity));
    File file = compressor.compressToFile(new File(path),
        System.currentTimeMillis() + ".jpg");
    emitter.onSuccess(file.getAbsolutePath());
  }
}

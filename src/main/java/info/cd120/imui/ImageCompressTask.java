package info.cd120.imui;

import android.graphics.Bitmap;

import e.a.a.a_2;

import g.a.s;
import g.a.u;

import info.cd120.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Compresses the picked image into the app pictures directory and emits the new file's absolute
 * path.
 */
class ImageCompressTask implements u<String> {
  final ChattingDelegate delegate;
  final String path;

  ImageCompressTask(ChattingDelegate delegate, String path) {
    this.delegate = delegate;
    this.path = path;
  }

  @Override
  public void a(s<String> emitter) throws IOException {
    a_2 compressor = new a_2(delegate.activity);
    compressor.a(Bitmap.CompressFormat.JPEG);
    compressor.a(FileUtils.getPicturesDirectory(delegate.activity));
    File file = compressor.a(new File(path),
        System.currentTimeMillis() + ".png");
    emitter.onSuccess(file.getAbsolutePath());
  }
}

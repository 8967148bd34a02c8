/*
 * Receives the compressed image's path on the main thread and sends it as a picture message.
 */
package info.cd120.imui;

import io.reactivex.functions.Consumer;

import info.cd120.im.MessageType;

class SendPictureConsumer implements Consumer<String> {
  final ChattingDelegate delegate;

  SendPictureConsumer(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(String path) {
    delegate.messageSender.sendFile(path, MessageType.PICTURE);
  }
}

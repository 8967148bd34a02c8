package info.cd120.imui;

import g.a.d.f_2;

import info.cd120.im.MessageType;

/**
 * Sends the compressed image path as a picture message.
 */
class SendPictureConsumer implements f_2<String> {
  final ChattingDelegate delegate;

  SendPictureConsumer(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(String path) {
    delegate.messageSender.sendFile(path, MessageType.PICTURE);
  }
}

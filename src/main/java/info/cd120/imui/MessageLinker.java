/*
 * Maps a stored message to one of the six row delegates registered in ChattingAdapter.
 */
package info.cd120.imui;

import info.cd120.im.db.entity.IMMessage;

import me.drakeet.multitype.Linker;

class MessageLinker implements Linker<IMMessage> {
  final ChattingAdapter adapter;

  MessageLinker(ChattingAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int index(int position, IMMessage message) {
    // Picture adds 2 and voice adds 4 to the direction ordinal; for example, ordinal 1 on a
    // picture gives 3, pictureReceive.
    int i = message.getDirection().ordinal();
    switch (message.getMessageType()) {
      case PICTURE:
        return i + 2;
      case SOUND:
        return i + 4;
      default:
        return i;
    }
  }
}

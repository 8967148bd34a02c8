/*
 * Adapter behind the chat list, kept in time order by the TimeOrderedList it shares with
 * ChattingDelegate. Stored messages go to one of six text, picture or voice row delegates, split
 * by direction. System messages use their own delegate. New rows are inserted where the list
 * places them, and sent messages only have their row refreshed.
 */
package info.cd120.imui;

import info.cd120.im.MessageDirection;
import info.cd120.im.callback.MessageActionHandler;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.entity.SystemMsg;
import info.cd120.imui.chat.BaseChatDelegate;
import info.cd120.imui.chat.ImageDelegate;
import info.cd120.imui.chat.SystemMsgDelegate;
import info.cd120.imui.chat.TextDelegate;
import info.cd120.imui.chat.VoiceDelegate;
import info.cd120.imui.audio.TimeOrderedList;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChattingAdapter extends MultiTypeAdapter {
  private TimeOrderedList messages;

  public ChattingAdapter(TimeOrderedList messages) {
    super(messages);
    this.messages = messages;
    TextDelegate textSend = new TextDelegate(MessageDirection.Send);
    TextDelegate textReceive = new TextDelegate(MessageDirection.Receive);
    ImageDelegate pictureSend = new ImageDelegate(MessageDirection.Send);
    ImageDelegate pictureReceive = new ImageDelegate(MessageDirection.Receive);
    VoiceDelegate soundSend = new VoiceDelegate(MessageDirection.Send);
    VoiceDelegate soundReceive = new VoiceDelegate(MessageDirection.Receive);
    // MessageLinker picks among these six by index, so this order is fixed: text, picture and
    // voice, each with Send before Receive.
    register(IMMessage.class).to(textSend, textReceive, pictureSend, pictureReceive, soundSend, soundReceive)
        .withLinker(new MessageLinker(this));
    register(SystemMsg.class, new SystemMsgDelegate());
  }

  public void setListener(MessageActionHandler listener) {
    // The handler is static on BaseChatDelegate, so it is shared by every adapter; passing null
    // clears it for all.
    BaseChatDelegate.setActionHandler(listener);
  }

  public void addMessage(OrderedMessage message) {
    // The list finds the slot by order time, so an older message loaded by pull-to-refresh lands
    // above newer rows instead of at the end.
    int index = messages.findInsertIndex(message);
    messages.add(index, message);
    notifyItemInserted(index);
  }

  public void updateMessage(OrderedMessage message) {
    // Only signals a change at the message's current position; the list's contents are left as
    // they are.
    int index = messages.indexOf(message);
    notifyItemChanged(index);
  }
}

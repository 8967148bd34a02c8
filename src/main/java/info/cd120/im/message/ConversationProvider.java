/*
 * Resolves the TIM SDK conversation for a ChatSession. Group chats map to the Group conversation
 * type and every other chat type maps to C2C, keyed by the session's peer. Type and peer are read
 * on each call, so the result follows the session's current values.
 */
package info.cd120.im.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import info.cd120.im.ChatType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConversationProvider extends Lambda<TIMConversation> implements Function0<TIMConversation> {
    final ChatSession owner;

    ConversationProvider(ChatSession chatSession) {
        super(0);
        this.owner = chatSession;
    }

    @Override
    public final TIMConversation invoke() {
        return TIMManager.getInstance().getConversation(owner.getChatType() == ChatType.Group ? TIMConversationType.Group : TIMConversationType.C2C, owner.getPeer());
    }
}

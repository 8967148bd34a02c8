package info.cd120.im.message;

import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMMessage;

import io.reactivex.functions.Consumer;

final class SendFailureConsumer<T> implements Consumer<Throwable> {
    final ChatSession owner;
    final IMMessage message;

    SendFailureConsumer(ChatSession chatSession, IMMessage message) {
        this.owner = chatSession;
        this.message = message;
    }

    @Override
    public final void accept(Throwable e) {
        f.a.a.a_2.a("IM消息发送失败");
        f.a.a.a_2.a(e);
        owner.updateStatus(message, SendState.Fail);
    }
}

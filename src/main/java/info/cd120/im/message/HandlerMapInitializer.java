package info.cd120.im.message;

import info.cd120.im.MessageType;
import info.cd120.im.callback.MessageConverter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerMapInitializer extends Lambda<b.b.b_2<MessageType, MessageConverter>> implements Function0<b.b.b_2<MessageType, MessageConverter>> {
    public static final HandlerMapInitializer INSTANCE = new HandlerMapInitializer();

    HandlerMapInitializer() {
        super(0);
    }

    @Override
    public final b.b.b_2<MessageType, MessageConverter> invoke() {
        b.b.b_2<MessageType, MessageConverter> map = new b.b.b_2<>();
        map.put(MessageType.SYSTEM, MessageConverters.SystemMessageConverter.INSTANCE);
        map.put(MessageType.OTHER, MessageConverters.OtherMessageConverter.INSTANCE);
        return map;
    }
}

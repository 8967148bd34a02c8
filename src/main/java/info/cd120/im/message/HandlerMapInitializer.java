/*
 * Builds the converter table that MessageConverters holds lazily, so it runs at most once, on the
 * first conversion. Only SYSTEM and OTHER get entries.
 */
package info.cd120.im.message;

import androidx.collection.ArrayMap;

import info.cd120.im.MessageType;
import info.cd120.im.callback.MessageConverter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerMapInitializer extends Lambda<ArrayMap<MessageType, MessageConverter>> implements Function0<ArrayMap<MessageType, MessageConverter>> {
    public static final HandlerMapInitializer INSTANCE = new HandlerMapInitializer();

    HandlerMapInitializer() {
        super(0);
    }

    @Override
    public final ArrayMap<MessageType, MessageConverter> invoke() {
        ArrayMap<MessageType, MessageConverter> map = new ArrayMap<>();
        // Every type without an entry is returned unchanged by MessageConverters.convert.
        map.put(MessageType.SYSTEM, MessageConverters.SystemMessageConverter.INSTANCE);
        map.put(MessageType.OTHER, MessageConverters.OtherMessageConverter.INSTANCE);
        return map;
    }
}

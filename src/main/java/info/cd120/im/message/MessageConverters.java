/*
 * Chooses a converter for each message type to turn stored messages into OrderedMessage values.
 * The map from type to converter is built lazily on the first convert call. Types without an entry
 * come back as the message itself. System messages become SystemMsg, built from their body and
 * date. OTHER messages go to the converter registered on ImManager.
 */
package info.cd120.im.message;

import androidx.collection.ArrayMap;

import info.cd120.im.MessageType;
import info.cd120.im.callback.MessageConverter;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.entity.SystemMsg;
import info.cd120.im.ImManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MessageConverters {
    public static final MessageConverters INSTANCE = new MessageConverters();
    private static final Lazy handlers = LazyKt.lazy(HandlerMapInitializer.INSTANCE);

    public static final class OtherMessageConverter implements MessageConverter {
        public static final OtherMessageConverter INSTANCE = new OtherMessageConverter();

        @Override
        public OrderedMessage convert(IMMessage msg) {
            MessageConverter convertHandler =
                    ImManager.INSTANCE.getDataCallback();

            // With no registered data callback the result is null, and ReplaceMessagesConsumer
            // drops null results.
            return convertHandler == null ? null : convertHandler.convert(msg);
        }

        private OtherMessageConverter() {
        }
    }

    public static final class SystemMessageConverter implements MessageConverter {
        public static final SystemMessageConverter INSTANCE = new SystemMessageConverter();

        @Override
        public OrderedMessage convert(IMMessage msg) {
            // The date is passed as epoch milliseconds from Date.getTime.
            return new SystemMsg(msg.getBody(), msg.getDate().getTime());
        }

        private SystemMessageConverter() {
        }
    }

    private MessageConverters() {
    }

    private final ArrayMap<MessageType, MessageConverter> getHandlers() {
        return (ArrayMap<MessageType, MessageConverter>) handlers.getValue();
    }

    public final OrderedMessage convert(IMMessage imMessage) {
        // A lookup miss, for example for TEXT, falls through to returning imMessage unchanged.
        MessageConverter messageConverter = (MessageConverter) getHandlers().get(imMessage.getMessageType());
        return messageConverter != null ? messageConverter.convert(imMessage) : imMessage;
    }
}

package info.cd120.im.entity;

import info.cd120.im.callback.OrderedMessage;

/**
 * A system notice shown in the chat list (converted from a SYSTEM message); time is in epoch ms.
 */
public class SystemMsg implements OrderedMessage {
    private final String content;
    private final long time;

    public SystemMsg(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    @Override
    public long timeForOrder() {
        return time;
    }
}

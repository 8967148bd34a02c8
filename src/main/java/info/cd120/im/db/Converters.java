package info.cd120.im.db;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.im.MessageDirection;
import info.cd120.im.MessageType;
import info.cd120.im.ReadState;
import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMExt;
import info.cd120.utils.JsonUtil;

import java.util.Date;

/**
 * Enums are stored by constant name, so renaming a constant makes valueOf throw
 * IllegalArgumentException for rows already on disk.
 */
public final class Converters {

    public final MessageDirection toMessageType(String value) {
        Intrinsics.d(value, "value");
        return MessageDirection.valueOf(value);
    }

    public final String fromMessageType(MessageDirection type) {
        Intrinsics.d(type, "type");
        return type.name();
    }

    /**
     * The round trip only holds if IMExt.toString yields JSON that this Gson can parse back into
     * IMExt.
     */
    public final String fromIMExt(IMExt ext) {
        Intrinsics.d(ext, "ext");
        return ext.toString();
    }

    public final IMExt toIMExt(String extData) {
        Intrinsics.d(extData, "extData");
        return JsonUtil.Companion.getGson().fromJson(extData, IMExt.class);
    }

    public final MessageType toDirection(String value) {
        Intrinsics.d(value, "value");
        return MessageType.valueOf(value);
    }

    public final String fromDirection(MessageType type) {
        Intrinsics.d(type, "type");
        return type.name();
    }

    /**
     * Null passes through in both directions because the two status columns are nullable.
     */
    public final ReadState toSendStatus(String value) {
        if (value != null) {
            return ReadState.valueOf(value);
        } else {
            return null;
        }
    }

    public final String fromSendStatus(ReadState state) {
        if (state != null) {
            return state.name();
        } else {
            return null;
        }
    }

    public final SendState toReadStatus(String value) {
        if (value != null) {
            return SendState.valueOf(value);
        } else {
            return null;
        }
    }

    public final String fromReadStatus(SendState state) {
        if (state != null) {
            return state.name();
        } else {
            return null;
        }
    }

    /**
     * Milliseconds since the epoch; 0 maps to 1970-01-01T00:00:00 UTC. The value lands in the NOT
     * NULL INTEGER date column.
     */
    public final Date fromTimestamp(long value) {
        return new Date(value);
    }

    public final long dateToTimestamp(Date date) {
        Intrinsics.d(date, "date");
        return date.getTime();
    }
}

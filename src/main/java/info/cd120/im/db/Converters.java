/*
 * Maps message fields to and from the TEXT and INTEGER values stored in the message table. Enums
 * are stored by constant name, the ext object as a string that is read back through the shared
 * Gson instance, and dates as epoch milliseconds. Each to-method undoes its from-method, so
 * renaming an enum constant leaves stored rows that valueOf can no longer read.
 */
package info.cd120.im.db;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.im.MessageDirection;
import info.cd120.im.MessageType;
import info.cd120.im.ReadState;
import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMExt;
import info.cd120.utils.GsonHolder;

import java.util.Date;

public final class Converters {

    /**
     * valueOf throws IllegalArgumentException for any text that is not an exact constant name,
     * including one that differs only in letter case.
     */
    public final MessageType toMessageType(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        return MessageType.valueOf(value);
    }

    public final String fromMessageType(MessageType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return type.name();
    }

    public final String fromExt(IMExt ext) {
        Intrinsics.checkParameterIsNotNull(ext, "ext");
        return ext.toString();
    }

    /**
     * Reading the value back depends on ext.toString() in fromExt producing text that Gson can
     * parse into IMExt, so the two methods must change together.
     */
    public final IMExt toExt(String extData) {
        Intrinsics.checkParameterIsNotNull(extData, "extData");
        return GsonHolder.INSTANCE.getGson().fromJson(extData, IMExt.class);
    }

    public final MessageDirection toDirection(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        return MessageDirection.valueOf(value);
    }

    public final String fromDirection(MessageDirection type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return type.name();
    }

    /**
     * Send and read status are nullable columns, so null passes through unchanged in both
     * directions. A non-null name that matches no constant still throws from valueOf.
     */
    public final SendState toSendStatus(String value) {
        if (value != null) {
            return SendState.valueOf(value);
        } else {
            return null;
        }
    }

    public final String fromSendStatus(SendState state) {
        if (state != null) {
            return state.name();
        } else {
            return null;
        }
    }

    public final ReadState toReadStatus(String value) {
        if (value != null) {
            return ReadState.valueOf(value);
        } else {
            return null;
        }
    }

    public final String fromReadStatus(ReadState state) {
        if (state != null) {
            return state.name();
        } else {
            return null;
        }
    }

    /**
     * The value is milliseconds since the epoch. For example, 1000 gives a Date one second after
     * the epoch, and fromDate turns it back into 1000.
     */
    public final Date toDate(long value) {
        return new Date(value);
    }

    public final Long fromDate(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        return date.getTime();
    }
}

/*
 * Comparator whose arguments are swapped in the comparison, which gives descending timestamps.
 * Every element must be a TIMMessage, or the cast throws ClassCastException.
 */
package info.cd120.im.call;

import com.tencent.imsdk.TIMMessage;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders messages by timestamp, newest first.
public final class MessageTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((TIMMessage) t2).timestamp(), ((TIMMessage) t1).timestamp());
    }
}

/*
 * A LinkedList of OrderedMessage kept ascending by timeForOrder; findInsertIndex only computes
 * where a new message belongs and leaves the list unchanged.
 */
package info.cd120.imui.audio;

import info.cd120.im.callback.OrderedMessage;

import java.util.LinkedList;

public class TimeOrderedList extends LinkedList<OrderedMessage> {
    /**
     * 确定插入新消息的位置（从0开始）
     *
     * @param fresh 要插入的新消息
     * @return 插入新消息的位置
     */
    public int findInsertIndex(OrderedMessage fresh) {
        if (isEmpty()) {
            return 0;
        }
        final long freshTime = fresh.timeForOrder();
        // A message equal in time to the first goes before it; one equal to or later than the last
        // goes at the end.
        if (getFirst().timeForOrder() >= freshTime) {
            return 0;
        } else if (getLast().timeForOrder() <= freshTime) {
            return size();
        }
        // After the early returns first < fresh < last, so index + 1 and index - 1 below stay
        // inside the list. E.g. times 10, 20, 30, 40 with fresh 25: middle index 1 holds 20 < 25,
        // the next holds 30 >= 25, so 2 is returned.
        int begin = 0;
        int end = size() - 1;
        int compare;
        while (begin <= end) {
            int index = (begin + end) / 2;
            OrderedMessage message = get(index);
            compare = Long.compare(message.timeForOrder(), freshTime);
            if (compare == 0) {
                // 发现相同时间的消息，直接在其下方插入
                return index + 1;
            }
            if (compare < 0) {
                // 要插入的消息较新
                if (get(++index).timeForOrder() >= freshTime) {
                    // 下方消息比要插入的消息新，停止
                    return index;
                }
                // 下方消息比要插入的消息旧，继续向下查找
                begin = index;
            } else {
                // 要插入的消息较旧
                if (get(--index).timeForOrder() <= freshTime) {
                    // 上方消息比要插入的消息旧，停止
                    return index + 1;
                }
                // 上方消息比要插入的消息新，继续向上查找
                end = index;
            }
        }
        return size() - 1;
    }
}

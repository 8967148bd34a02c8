/*
 * Predicate that decides whether a raw TIM SDK message is accepted.
 */
package info.cd120.im.callback;

import com.tencent.imsdk.TIMMessage;

public interface TimMessageFilter {

    boolean accept(TIMMessage message);
}

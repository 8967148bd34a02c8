/*
 * TIM SDK callback that ignores both success and error.
 */
package info.cd120.im.message;

import com.tencent.imsdk.TIMCallBack;

public final class EmptyTimCallback implements TIMCallBack {

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onSuccess() {
    }
}

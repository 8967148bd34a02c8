/*
 * Lets every IM message through; MainApplication installs it as the IM event handler.
 */
package info.cd120.mobilenurse;

import com.tencent.imsdk.TIMMessage;

import info.cd120.im.callback.TimMessageFilter;

final class AcceptAllMessageFilter implements TimMessageFilter {
    @Override
    public boolean accept(TIMMessage message) {
        return true;
    }
}

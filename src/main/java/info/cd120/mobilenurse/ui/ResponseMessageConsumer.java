/*
 * Shows each received response's message as a toast; MainActivity subscribes the single shared
 * instance to its HTTP responses.
 */
package info.cd120.mobilenurse.ui;

import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.common.ToastHelper;

final class ResponseMessageConsumer implements io.reactivex.functions.Consumer<BaseResponse> {
    public static final ResponseMessageConsumer INSTANCE = new ResponseMessageConsumer();

    ResponseMessageConsumer() {
    }

    @Override
    public final void accept(BaseResponse it) {
        ToastHelper.showToast(it.getMsg());
    }
}

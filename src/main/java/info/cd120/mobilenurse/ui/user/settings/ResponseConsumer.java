/*
 * Reacts to BaseResponse replies on the consult settings screen by toasting the message and, on
 * success, locking the fields and hiding the save item.
 */
package info.cd120.mobilenurse.ui.user.settings;

import io.reactivex.functions.Consumer;

import info.cd120.mobilenurse.data.model.BaseResponse;

final class ResponseConsumer implements Consumer<BaseResponse> {

    ResponseConsumer(ConsultSettingActivity activity, ConsultFieldsToggle toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    private final ConsultSettingActivity activity;

    private final ConsultFieldsToggle toggle;

    /**
     * Every BaseResponse reply shows its message; only a successful one locks the fields.
     */
    @Override
    public final void accept(BaseResponse it) {
        ConsultSettingActivity.toast(activity, it.getMsg());
        // Only a code of "1" counts as success; any other code, or null, leaves the fields as they
        // are.
        if ("1".equals(it.getCode())) toggle.setFieldsEnabled(false);
    }
}

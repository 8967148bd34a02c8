package info.cd120.mobilenurse.ui.user.settings;

import io.reactivex.functions.Consumer;

import info.cd120.mobilenurse.data.model.BaseResponse;

final class ResponseConsumer implements Consumer<BaseResponse<?>> {

    ResponseConsumer(ConsultSettingActivity activity, ConsultFieldsToggle toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    private final ConsultSettingActivity activity;

    private final ConsultFieldsToggle toggle;

    /**
     * Every BaseResponse reply shows its message and locks the fields, and its result is not
     * checked.
     */
    @Override
    public final void accept(BaseResponse<?> it) {
        ConsultSettingActivity.toast(activity, it.getMsg());
        toggle.setFieldsEnabled(false);
    }
}

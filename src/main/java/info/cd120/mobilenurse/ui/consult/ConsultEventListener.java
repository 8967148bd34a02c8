/*
 * Reacts to chat events for the consult screen. Custom actions open the delay screen or an end
 * confirmation, and the chat adapter gets a renderer for symptom items. Each successful send is
 * reported to the server.
 */
package info.cd120.mobilenurse.ui.consult;

import android.content.Intent;

import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.imui.ChattingAdapter;
import info.cd120.imui.ChattingCallback;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.adapter.SymptomAdapter;
import info.cd120.mobilenurse.data.model.ConsumeConsultReq;
import info.cd120.utils.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ConsultEventListener extends ChattingCallback {
    final ConsultChattingActivity activity;

    @Override
    public void onCustomAction(String tag) {
        // The equality check accepts null, so a null or unknown tag matches neither branch and is
        // ignored.
        if (Intrinsics.areEqual((Object) tag, (Object) ConsultChattingActivity.getDelayTag(this.activity))) {
            Intent intent = new Intent(ConsultChattingActivity.getThis(this.activity), DelayActivity.class);
            intent.putExtra("id", ConsultChattingActivity.getOrderId(this.activity));
            // The result comes back to ConsultChattingActivity.onActivityResult under its request
            // code.
            this.activity.startActivityForResult(intent, ConsultChattingActivity.getRequestCode(this.activity));
        } else if (Intrinsics.areEqual((Object) tag, (Object) ConsultChattingActivity.getEndTag(this.activity))) {
            BaseActivity host = ConsultChattingActivity.getThis(this.activity);
            String str2 = "确定要结束本次咨询？";
            // Only the confirm button does anything; EndConsultDialogListener sends the request.
            DialogUtils.showConfirmDialog(host, str2, new EndConsultDialogListener(this), null, true);
        }
    }

    ConsultEventListener(ConsultChattingActivity consultChattingActivity) {
        this.activity = consultChattingActivity;
    }

    @Override
    public void onAdapterCreated(ChattingAdapter chattingAdapter) {
        chattingAdapter.register(SymptomAdapter.Symptom.class, new SymptomAdapter());
    }

    @Override
    public void onMessageSent(IMMessage iMMessage) {
        // Failed or pending sends are not reported; successful ones go out without a loading
        // indicator and use the current consultId.
        if (iMMessage.getSendStatus() == SendState.Success) {
            this.activity.getHttp().callSkipLoading(new ConsumeConsultReq(1, ConsultChattingActivity.getConsultId(this.activity)));
        }
    }
}

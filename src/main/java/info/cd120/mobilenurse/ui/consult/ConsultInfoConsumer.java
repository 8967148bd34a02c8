/*
 * Applies a loaded consultation record to the chat screen. It sets the title from the patient
 * name, then uses the order status to pick a status label and a panel layout, and to decide
 * whether to show the chat footer and initialise the chat delegate. Status 2 shows the case
 * summary and the accept and reject buttons, then returns early. Every other status cancels any
 * running countdown, hides those panels and the footer, and shows the footer again only when a
 * record and a non-empty patient chat account exist. Each exit path sets the activity's
 * delay-applied flag back to false.
 */
package info.cd120.mobilenurse.ui.consult;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.cd120.im.db.entity.IMExt;
import info.cd120.im.ChatType;
import info.cd120.imui.ChattingDelegate;
import info.cd120.imui.view.ChattingFooter;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.ConsultListBean;
import info.cd120.view.ImagePreviewView;
import info.cd120.view.PowerListView;
import info.cd120.view.func.FuncPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import info.cd120.mobilenurse.UserSession;
import io.reactivex.functions.Consumer;

final class ConsultInfoConsumer<T> implements Consumer<ConsultListBean> {

    final ConsultChattingActivity consultActivity;

    ConsultInfoConsumer(ConsultChattingActivity activity) {
        this.consultActivity = activity;
    }

    @Override
    public final void accept(ConsultListBean it) {
        // When patient info is missing, the current title is left unchanged.
        ConsultListBean.PatientInfoBean patientInfo = it.getPatientInfo();
        if (patientInfo != null) {
            this.consultActivity.setTitle(patientInfo.getName());
        }
        if (it.getOrderStatus() == 2) {
            // Waiting for acceptance: show the case summary and the accept/reject buttons
            TextView hint = (TextView) this.consultActivity._$_findCachedViewById(R.id.hint);
            hint.setText("待接单");
            LinearLayout caseArea = (LinearLayout) this.consultActivity._$_findCachedViewById(R.id.case_area);
            caseArea.setVisibility(View.VISIBLE);
            ((LinearLayout) this.consultActivity._$_findCachedViewById(R.id.case_area)).setOnClickListener(new DiseaseInfoClickListener(this, it));
            TextView caseDesc = (TextView) this.consultActivity._$_findCachedViewById(R.id.case_desc);
            caseDesc.setText("病症描述：" + it.getPatientSymptom());
            LinearLayout operation = (LinearLayout) this.consultActivity._$_findCachedViewById(R.id.operation);
            operation.setVisibility(View.VISIBLE);
            ((TextView) this.consultActivity._$_findCachedViewById(R.id.left)).setOnClickListener(new RejectClickListener(this));
            ((TextView) this.consultActivity._$_findCachedViewById(R.id.right)).setOnClickListener(new AcceptClickListener(this));
            // Returning here skips the countdown and chat setup below while the order awaits
            // acceptance.
            ConsultChattingActivity.setDelayApplied(this.consultActivity, false);
            return;
        }
        // Cancelling the earlier timer first stops a countdown from a previous update from running
        // on into this one.
        CountDownTimer timerOf = ConsultChattingActivity.getCountDownTimer(this.consultActivity);
        if (timerOf != null) {
            timerOf.cancel();
        }
        ConsultListBean.RecordInfo recordInfo = it.getRecordInfo();
        // The callback is built for every status, but its countdown starts only in the cases
        // below, and recordInfo may be null here.
        ConsultCountdownCallback consultCountdownCallback = new ConsultCountdownCallback(this, recordInfo);
        // isMine is true only for order type 0, and it gates the countdown for statuses 5 and 11.
        boolean isMine = it.getOrderType() == 0;
        TextView hint = (TextView) this.consultActivity._$_findCachedViewById(R.id.hint);
        String status;
        // Example: status 5 with order type 0 shows the ended label and starts the countdown,
        // while 7 or 9 show the same label without it. Status 11 starts the countdown only when
        // isMine is true, and any unlisted code gets an empty label.
        switch (it.getOrderStatus()) {
            case 4:
                status = "咨询中";
                consultCountdownCallback.startCountdown();
                break;
            case 5:
            case 7:
            case 9:
                status = "已结束";
                if (isMine && it.getOrderStatus() == 5) {
                    consultCountdownCallback.startCountdown();
                }
                break;
            case 6:
                status = "已退款";
                break;
            case 8:
                status = "退款中";
                break;
            case 10:
                status = "已拒绝退款";
                break;
            case 11:
                status = "已完成";
                if (isMine) {
                    consultCountdownCallback.startCountdown();
                }
                break;
            default:
                status = "";
                break;
        }
        hint.setText(status);
        // Both panels and the footer are hidden up front, and only the chat branch below turns the
        // footer back on.
        LinearLayout caseArea = (LinearLayout) this.consultActivity._$_findCachedViewById(R.id.case_area);
        caseArea.setVisibility(View.GONE);
        LinearLayout operation = (LinearLayout) this.consultActivity._$_findCachedViewById(R.id.operation);
        operation.setVisibility(View.GONE);
        ChattingFooter footer = (ChattingFooter) this.consultActivity._$_findCachedViewById(R.id.footer);
        footer.setVisibility(View.GONE);
        // Statuses 4, 5, 7, 9 and 11 get a live chat, and all others, including 6, 8 and 10, take
        // the default branch.
        switch (it.getOrderStatus()) {
            case 4:
            case 5:
            case 7:
            case 9:
            case 11:
                ConsultListBean.IMBean patientIMInfo = it.getPatientIMInfo();
                // Both the record and a non-empty patient account are required. If either is
                // missing, control falls through to the message below and the footer stays hidden.
                if (recordInfo != null && patientIMInfo != null) {
                    String sdkAccount = patientIMInfo.getSdkAccount();
                    if (sdkAccount != null && sdkAccount.length() != 0) {
                        footer = (ChattingFooter) this.consultActivity._$_findCachedViewById(R.id.footer);
                        footer.setVisibility(View.VISIBLE);
                        // With no ability set, the footer is still shown but its function items
                        // are not replaced.
                        ConsultListBean.FuncStatus abilitySet = it.getAbilitySet();
                        if (abilitySet != null) {
                            // Example: when both abilities are true, the list holds two items,
                            // delay first and then end, each carrying the tag object the activity
                            // supplies for that action.
                            List<FuncPager.FuncItem> funcItems = new ArrayList<>();
                            if (abilitySet.isExpandAbility()) {
                                funcItems.add(new FuncPager.FuncItem("延时", 2131231100, ConsultChattingActivity.getDelayTag(this.consultActivity)));
                            }
                            if (abilitySet.isCompleteAbility()) {
                                funcItems.add(new FuncPager.FuncItem("结束", 2131231113, ConsultChattingActivity.getEndTag(this.consultActivity)));
                            }
                            ((ChattingFooter) this.consultActivity._$_findCachedViewById(R.id.footer)).setFuncItemsWithImage(funcItems);
                        }
                        ConsultChattingActivity consultChattingActivity = this.consultActivity;
                        String recordId = recordInfo.getRecordId();
                        // The record id goes to the activity before the delegate setup, whether or
                        // not that setup runs.
                        ConsultChattingActivity.setConsultId(consultChattingActivity, recordId);
                        // When the delay-applied flag is set, this update skips initialising the
                        // delegate again and only clears the flag afterwards.
                        if (!ConsultChattingActivity.isDelayApplied(this.consultActivity)) {
                            IMExt imExt = new IMExt();
                            imExt.setBusiCode("hxgy-hosplat-nurse-consultation");
                            imExt.setBusiId(recordInfo.getRecordId());
                            imExt.setEnvProfile("PRO");
                            // If building the JSON throws, the ext fields stay unset and init
                            // still runs.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("name", UserSession.INSTANCE.getLoginInfo().getName());
                                imExt.setExtFeilds(jSONObject.toString());
                            } catch (JSONException e) {
                            }
                            ChattingDelegate chattingDelegateOf = ConsultChattingActivity.getChattingDelegate(this.consultActivity);
                            // The delegate receives the patient account, a one-to-one chat type,
                            // the ext data, the record id and related treatment ids, and the list,
                            // preview and footer views.
                            chattingDelegateOf.init(patientIMInfo.getSdkAccount(), ChatType.C2C, imExt, recordInfo.getRecordId(), recordInfo.getRelatedTreatementIdList(), (PowerListView) this.consultActivity._$_findCachedViewById(R.id.list), (ImagePreviewView) this.consultActivity._$_findCachedViewById(R.id.preview), (ChattingFooter) this.consultActivity._$_findCachedViewById(R.id.footer));
                        }
                        ConsultChattingActivity.setDelayApplied(this.consultActivity, false);
                        return;
                    }
                }
                // Reached when either the record or the patient account is missing, and the user
                // is told the account is empty.
                ConsultChattingActivity.showMessage(this.consultActivity, "患者聊天账号为空");
                footer = (ChattingFooter) this.consultActivity._$_findCachedViewById(R.id.footer);
                footer.setVisibility(View.GONE);
                break;
            default:
                // Non-chat statuses still initialise the delegate as long as a record exists, with
                // an empty account and no env profile or ext fields. A null record id becomes an
                // empty string.
                if (recordInfo != null) {
                    IMExt imExt = new IMExt();
                    imExt.setBusiCode("hxgy-hosplat-nurse-consultation");
                    imExt.setBusiId(recordInfo.getRecordId());
                    ChattingDelegate chattingDelegateOf = ConsultChattingActivity.getChattingDelegate(this.consultActivity);
                    ChatType c2c = ChatType.C2C;
                    String recordId = recordInfo.getRecordId();
                    chattingDelegateOf.init("", c2c, imExt, recordId != null ? recordId : "", recordInfo.getRelatedTreatementIdList(), (PowerListView) this.consultActivity._$_findCachedViewById(R.id.list), (ImagePreviewView) this.consultActivity._$_findCachedViewById(R.id.preview), (ChattingFooter) this.consultActivity._$_findCachedViewById(R.id.footer));
                }
                break;
        }
        ConsultChattingActivity.setDelayApplied(this.consultActivity, false);
    }
}

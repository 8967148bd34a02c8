/*
 * Submits a nurse's review from CommentActivity. On click it reads four star ratings and the free
 * text into a NurseCommentBean, then builds a parameter map from the logged-in doctor and the
 * activity's order id. It stores the bean's JSON on the activity and sends a nurse_review
 * OrderActionReq with the activity's flow id through the activity's http helper, with loading
 * shown.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.NurseCommentBean;
import info.cd120.mobilenurse.data.model.OrderActionReq;
import info.cd120.mobilenurse.view.StarView;
import info.cd120.utils.GsonHolder;

import java.util.LinkedHashMap;
import java.util.Map;

final class CommentSubmitListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The four StarViews are found by id on every click, and each getSelection value goes
        // unchanged onto the bean.
        int patientFit = ((StarView) this.activity.findViewById(R.id.pat_ratio)).getSelection();
        int familyFit = ((StarView) this.activity.findViewById(R.id.relative_ratio)).getSelection();
        int homeEnvironment = ((StarView) this.activity.findViewById(R.id.env_ratio)).getSelection();
        int traffic = ((StarView) this.activity.findViewById(R.id.commute_ratio)).getSelection();
        EditText input = (EditText) this.activity.findViewById(R.id.input);
        Editable editable = input.getText();
        // An absent Editable gives a null comment text; an empty field gives an empty string.
        String value = editable != null ? editable.toString() : null;
        NurseCommentBean bean = new NurseCommentBean();
        bean.setComment(value);
        bean.setPatientFit(patientFit);
        bean.setFamilyFit(familyFit);
        bean.setHomeEnvironment(homeEnvironment);
        bean.setTraffic(traffic);
        String key = "nurseId";
        // LinkedHashMap keeps insertion order, so the keys go out as nurseId, name, reviewType,
        // relationId, commentJson.
        Map<String, Object> params = new LinkedHashMap<>();
        LoginRes.DoctorLoginInfoBean loginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        String fieldValue;
        // The four paths below cover every mix of present or missing doctor id and name. Each puts
        // the same five keys and sends the same request, with an empty string for any missing
        // value. For example, id D7 with no name gives nurseId D7 and an empty name.
        if (loginInfo != null) {
            String doctorId = loginInfo.getDoctorId();
            if (doctorId != null) {
                fieldValue = doctorId;
                params.put(key, fieldValue);
                key = "name";
                loginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
                if (loginInfo != null) {
                    // value is reused here for the doctor name; the bean already holds the comment
                    // text, so this does not change it.
                    value = loginInfo.getDoctorName();
                    if (value != null) {
                        fieldValue = value;
                        params.put(key, fieldValue);
                        // reviewType is 2 on every path.
                        params.put("reviewType", 2);
                        key = "relationId";
                        fieldValue = CommentActivity.access$getOrderId$PropertyReference1Impl(this.activity);
                        params.put(key, fieldValue);
                        // The JSON is written to the activity first and then read back from it
                        // into the map.
                        CommentActivity.access$setCommentJson$PropertyReference1Impl(this.activity, GsonHolder.INSTANCE.getGson().toJson(bean));
                        params.put("commentJson", CommentActivity.access$getCommentJson$PropertyReference1Impl(this.activity));
                        this.activity.getHttp().callWithLoading(new Object[]{new OrderActionReq("nurse_review", params, CommentActivity.access$getFlowId$PropertyReference1Impl(this.activity))});
                        return;
                    }
                }

                // Reached when the doctor id exists but the name does not. key is already name, so
                // this puts an empty name, and the lines below overwrite it with the re-read name
                // or an empty string.
                fieldValue = "";
                params.put(key, fieldValue);
                key = "name";
                loginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
                fieldValue = loginInfo != null ? loginInfo.getDoctorName() : null;
                if (fieldValue == null) {
                    fieldValue = "";
                }

                params.put(key, fieldValue);
                params.put("reviewType", 2);
                key = "relationId";
                fieldValue = CommentActivity.access$getOrderId$PropertyReference1Impl(this.activity);
                params.put(key, fieldValue);
                CommentActivity.access$setCommentJson$PropertyReference1Impl(this.activity, GsonHolder.INSTANCE.getGson().toJson(bean));
                params.put("commentJson", CommentActivity.access$getCommentJson$PropertyReference1Impl(this.activity));
                this.activity.getHttp().callWithLoading(new Object[]{new OrderActionReq("nurse_review", params, CommentActivity.access$getFlowId$PropertyReference1Impl(this.activity))});
                return;
            }
        }

        // Reached when login info or the doctor id is missing: nurseId gets an empty string and
        // the name is looked up separately.
        fieldValue = "";
        params.put(key, fieldValue);
        key = "name";
        loginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        if (loginInfo != null) {
            value = loginInfo.getDoctorName();
            if (value != null) {
                fieldValue = value;
                params.put(key, fieldValue);
                params.put("reviewType", 2);
                key = "relationId";
                fieldValue = CommentActivity.access$getOrderId$PropertyReference1Impl(this.activity);
                params.put(key, fieldValue);
                CommentActivity.access$setCommentJson$PropertyReference1Impl(this.activity, GsonHolder.INSTANCE.getGson().toJson(bean));
                params.put("commentJson", CommentActivity.access$getCommentJson$PropertyReference1Impl(this.activity));
                this.activity.getHttp().callWithLoading(new Object[]{new OrderActionReq("nurse_review", params, CommentActivity.access$getFlowId$PropertyReference1Impl(this.activity))});
                return;
            }
        }

        // Reached when login info or the doctor name is missing, so the name is empty as well.
        fieldValue = "";
        params.put(key, fieldValue);
        params.put("reviewType", 2);
        key = "relationId";
        fieldValue = CommentActivity.access$getOrderId$PropertyReference1Impl(this.activity);
        params.put(key, fieldValue);
        CommentActivity.access$setCommentJson$PropertyReference1Impl(this.activity, GsonHolder.INSTANCE.getGson().toJson(bean));
        params.put("commentJson", CommentActivity.access$getCommentJson$PropertyReference1Impl(this.activity));
        this.activity.getHttp().callWithLoading(new Object[]{new OrderActionReq("nurse_review", params, CommentActivity.access$getFlowId$PropertyReference1Impl(this.activity))});
    }

    CommentSubmitListener(CommentActivity activity) {
        this.activity = activity;
    }

    final CommentActivity activity;
}

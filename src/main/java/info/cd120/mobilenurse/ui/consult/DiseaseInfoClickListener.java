/*
 * Opens a web page with the disease info of the consult's patient, building the path from the
 * condition id and the patient id.
 */
package info.cd120.mobilenurse.ui.consult;

import android.view.View;

import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.ConsultListBean;
import info.cd120.mobilenurse.ui.GeneralWebActivity;

final class DiseaseInfoClickListener implements View.OnClickListener {
    final ConsultListBean consult;
    final ConsultInfoConsumer consumer;

    DiseaseInfoClickListener(ConsultInfoConsumer consultInfoConsumer, ConsultListBean consultListBean) {
        this.consumer = consultInfoConsumer;
        this.consult = consultListBean;
    }

    @Override
    public final void onClick(View v) {
        GeneralWebActivity.GeneralWebLauncher companion = GeneralWebActivity.Companion;
        BaseActivity host = ConsultChattingActivity.getThis(this.consumer.consultActivity);
        StringBuilder sb = new StringBuilder();
        // The result looks like nursing-h5/diseaseinfo?conditionId=12&patientId=34 and is handed
        // to startWithSuffix, with the values appended as they are.
        sb.append("nursing-h5/diseaseinfo?conditionId=");
        ConsultListBean consultListBean = this.consult;
        sb.append(consultListBean.getPatientConditionInfoId());
        sb.append("&patientId=");
        consultListBean = this.consult;
        ConsultListBean.PatientInfoBean patientInfo = consultListBean.getPatientInfo();
        // Without patient info, the text null is appended after patientId=, because a null
        // reference appends that way.
        sb.append(patientInfo != null ? patientInfo.getPatientId() : null);
        companion.startWithSuffix(host, sb.toString());
    }
}

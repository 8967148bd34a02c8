package info.cd120.mobilenurse.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.mobilenurse.ui.GeneralWebActivity;

/**
 * Opens the disease info web page for one symptom. conditionId comes from getDescription and
 * patientId from getDetail, appended to the URL percent-encoded.
 */
final class DiseaseInfoClickListener implements View.OnClickListener {
  final ViewHolder holder;

  final SymptomAdapter.Symptom symptom;

  DiseaseInfoClickListener(
      ViewHolder holder, SymptomAdapter.Symptom symptom) {
    this.holder = holder;
    this.symptom = symptom;
  }

  @Override
  public final void onClick(View view) {
    // The context comes from the holder's item view, so the page opens from whatever screen hosts
    // the list.
    GeneralWebActivity.Companion.startWithSuffix(holder.itemView.getContext(),
            "nursing-h5/diseaseinfo?conditionId=" + Uri.encode(symptom.getDescription()) + "&patientId=" + Uri.encode(symptom.getDetail()));
  }
}

package info.cd120.mobilenurse.adapter;

import android.content.Context;
import android.view.View;

import d.g.a.a.a.c_2;

import info.cd120.mobilenurse.ui.GeneralWebActivity;

/**
 * Opens the disease info web page for one symptom. conditionId comes from getDescription and
 * patientId from getDetail, appended to the URL as they are.
 */
final class DiseaseInfoClickListener implements View.OnClickListener {
  final c_2 holder;

  final SymptomAdapter.Symptom symptom;

  DiseaseInfoClickListener(
      c_2 holder, SymptomAdapter.Symptom symptom) {
    this.holder = holder;
    this.symptom = symptom;
  }

  @Override
  public final void onClick(View view) {
    // The context comes from the holder's item view, so the page opens from whatever screen hosts
    // the list.
    GeneralWebActivity.launcher.startWithSuffix(holder.itemView.getContext(),
            "nursing-h5/diseaseinfo?conditionId=" + symptom.getDescription() + "&patientId=" + symptom.getDetail());
  }
}

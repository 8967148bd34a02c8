/*
 * Opens the Flutter health-record page for an order's patient and passes the patient data as JSON
 * in the route.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Context;
import android.view.View;

import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.data.model.HealthRecordModel;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.utils.GsonHolder;

final class HealthRecordClickListener implements View.OnClickListener {
    final UnacceptFragment.OrderBinder holder;
    final NurseOrderListRes.Item item;

    HealthRecordClickListener(UnacceptFragment.OrderBinder holder, NurseOrderListRes.Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Patient id, name and age come from the create-task data and are null when it is absent;
        // userId always comes from the item itself.
        HealthRecordModel data = new HealthRecordModel(this.item.getCreateTaskData() != null ? this.item.getCreateTaskData().getPatientId() : null, this.item.getCreateTaskData() != null ? this.item.getCreateTaskData().getPatientName() : null, this.item.getCreateTaskData() != null ? this.item.getCreateTaskData().getAge() : null, this.item.getUserId());
        Context baseContext = it.getContext();
        String json = GsonHolder.INSTANCE.getGson().toJson(data);
        // The route is "heal_record?" followed by the raw JSON, with no URL encoding applied here.
        FlutterPage.launch(baseContext, "heal_record?" + json);
    }
}

/*
 * This click handler on an accepted order opens a Flutter health-record page for that order's
 * patient. It passes the patient and user details in the route as JSON.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.base.FragmentHostActivity;

import android.view.View;

import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.data.model.HealthRecordModel;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.utils.GsonHolder;

final class AcceptedHealthRecordClickListener
    implements View.OnClickListener {
  final AcceptFragment.OrderBinder holder;

  final NurseOrderListRes.Item item;

  AcceptedHealthRecordClickListener(AcceptFragment.OrderBinder holder, NurseOrderListRes.Item item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    // The patient id, name and age come from the order's task data, which is read again for each
    // field. Each of these is null when the order has no task data. The user id comes from the
    // order itself.
    NurseOrderListRes.Item.CreateTaskDataBean taskData;
    HealthRecordModel model = new HealthRecordModel((taskData = item.getCreateTaskData()) != null ?
        taskData.getPatientId() : null,
        (taskData = item.getCreateTaskData()) != null ?
            taskData.getPatientName() : null,
        (taskData = item.getCreateTaskData()) != null ?
            taskData.getAge() : null, item.getUserId());
    // The route is the page name followed by the model's JSON. The fragment's activity is cast to
    // FragmentHostActivity, so the cast fails on any other host.
    FlutterPage.launch(((FragmentHostActivity) holder.acceptFragment.requireActivity()), "heal_record?"
        + GsonHolder.INSTANCE.getGson().toJson(model));
  }
}

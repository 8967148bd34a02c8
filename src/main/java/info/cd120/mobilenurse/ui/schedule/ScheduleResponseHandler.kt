/*
 * Consumes network responses for the schedule management screen, switching on the request name and
 * writing each result into ScheduleManageActivity's lists, fields and views. Service-list replies
 * fill the activity's service and name lists and the picker, and pick the service automatically
 * when there is exactly one. Schedule-query replies attach saved entries to matching calendar
 * items before the adapter is refreshed. Both query branches check a login-expired errCode of 401
 * before the success code 1, and any other reply has its message shown as a toast.
 */
package info.cd120.mobilenurse.ui.schedule

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.UserSession
import info.cd120.mobilenurse.common.ToastHelper
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DocServiceRes
import info.cd120.mobilenurse.data.model.SaveScheduleReq
import info.cd120.mobilenurse.data.model.ScheduleBean
import info.cd120.utils.DialogUtils
import info.cd120.view.ShadowLayout

/**
 * Holds the activity and changes its public lists and views directly, so replies must be delivered
 * while that activity and its views still exist.
 */
internal class ScheduleResponseHandler(val activity: ScheduleManageActivity) : io.reactivex.functions.Consumer<BaseResponse<*>> {

    @Throws(Exception::class)
    override fun accept(response: BaseResponse<*>) {
        // Request names not listed here fall through the when and are ignored without any message.
        when (response.reqName) {
            "schedule", "syncSchedule" -> {
                ToastHelper.showToast(response.msg)
                // Save and sync replies only show the server message and recount the checked
                // total; nothing is reloaded here.
                activity.recountCheckedIndexSum()
            }
            "getDocService" -> if ("401" == response.errCode) {
                UserSession.INSTANCE.handleLoginExpired()
            } else if ("1" == response.code) {
                // The reply is appended rather than swapped in, so the empty check below sees
                // everything gathered so far.
                activity.mDocServiceDatas
                        .addAll(response.data as List<DocServiceRes>)
                // With no services, the business row and the save button are hidden, and a dialog
                // is shown whose button listener is DismissAndFinishListener.
                if (activity.mDocServiceDatas.isEmpty()) {
                    (activity.findViewById<View>(R.id.ll_business) as LinearLayout)
                            .visibility = View.GONE
                    (activity.findViewById<View>(R.id.save) as TextView)
                            .visibility = View.GONE
                    DialogUtils.showDialog(activity, "提示",
                            "当前暂未开通业务,请联系社区管理员",
                            "确定",
                            DismissAndFinishListener(this),
                            false)
                } else {
                    // Names are appended in the same order as the services, giving the picker one
                    // label per service.
                    for (res in activity.mDocServiceDatas) {
                        activity.mBusinessDatas.add(res.serviceName)
                    }
                    activity.optionsPicker?.setPicker(activity.mBusinessDatas)
                    // A service is selected automatically only when there is exactly one. Its name
                    // is shown in the normal text colour, its code becomes selectedBusinessId, and
                    // the week is shown again; with two or more, the user has to pick one.
                    if (activity.mDocServiceDatas.size == 1) {
                        (activity.findViewById<View>(R.id.tv_businessName) as TextView)
                                .setTextColor(ContextCompat.getColor(activity, R.color.default_text_color))
                        activity.findViewById<TextView>(R.id.tv_businessName)!!.text =
                                activity.mDocServiceDatas[0].serviceName
                        activity.selectedBusinessId =
                                activity.mDocServiceDatas[0].serviceCode
                        //需要先清空数据再重新显示
                        activity.mItems.clear()
                        activity.calendarDatas.clear()

                        activity.showWeek()
                    }
                }
            } else {
                ToastHelper.showToast(response.msg)
            }
            "querySchedule" -> if ("401" == response.errCode) {
                UserSession.INSTANCE.handleLoginExpired()
            } else if ("1" == response.code) {
                (activity.findViewById<View>(R.id.headWorkcl) as ConstraintLayout)
                        .visibility = View.VISIBLE
                (activity.findViewById<View>(R.id.sync) as ShadowLayout)
                        .visibility = View.VISIBLE
                (activity.findViewById<View>(R.id.save) as TextView)
                        .visibility = View.VISIBLE
                // Weeks before this one keep save and sync hidden
                activity.updateSyncVisibility()
                // Every returned entry is compared against every calendar item, so the work grows
                // as entries times items.
                for (scheduleBean in response.data as List<ScheduleBean>) {
                    var index = 0
                    for (item in activity.mItems) {
                        // Items at positions 0 to 6 match interval 0 and every later item matches
                        // interval 1. For example, the item at index 9 only accepts an entry whose
                        // scheduleTimeInterval is 1 and whose date equals that item's formatted
                        // date.
                        val timeInterval = if (index >= 7) 1 else 0
                        // Dates are matched as strings, so scheduleDate must use the same format
                        // as activity.mYMFormat.
                        if (scheduleBean.scheduleDate ==
                                        activity.mYMFormat.format(item.date.time)
                                && scheduleBean.scheduleTimeInterval == timeInterval) {
                            // On a match the item gets a new request bean copied from the entry;
                            // items without a match keep whatever bean they already had.
                            val bean = SaveScheduleReq.AddScheduleBean()
                            bean.scheduleDate = scheduleBean.scheduleDate
                            bean.timeInterval = timeInterval
                            bean.weekDay = scheduleBean.scheduleWeekDay
                            item.scheduleBean = bean
                        }
                        index++
                    }
                }
                // The checked total is recounted after all beans are attached and before the list
                // redraw, so both see the final state.
                activity.recountCheckedIndexSum()
                activity.mAdapter.notifyDataSetChanged()
            } else {
                ToastHelper.showToast(response.msg)
            }
        }
    }
}

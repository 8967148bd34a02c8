/*
 * Kotlin one-argument function object that, for each ScheduleFragment.DayItem it is given, copies
 * the date and time interval of the item's saved AddScheduleBean into a new ScheduleBean and
 * appends it to the list passed to the constructor. Items without a saved bean add nothing, and
 * the weekday is not copied.
 */
package info.cd120.mobilenurse.ui.schedule;

import info.cd120.mobilenurse.data.model.SaveScheduleReq;
import info.cd120.mobilenurse.data.model.ScheduleBean;

import java.util.List;

/**
 * Converts the saved bean of a day item into a ScheduleBean and adds it to the list.
 */
final class ScheduleBeanCollector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final List beans;

    ScheduleBeanCollector(List list) {
        super(1);
        this.beans = list;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a DayItem makes the cast throw ClassCastException.
        addScheduleBean((ScheduleFragment.DayItem) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void addScheduleBean(ScheduleFragment.DayItem it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        SaveScheduleReq.AddScheduleBean bean = it.getSavedBean();
        if (bean != null) {
            ScheduleBean scheduleBean = new ScheduleBean();
            scheduleBean.setScheduleDate(bean.getScheduleDate());
            scheduleBean.setScheduleTimeInterval(bean.getTimeInterval());
            this.beans.add(scheduleBean);
        }
    }
}

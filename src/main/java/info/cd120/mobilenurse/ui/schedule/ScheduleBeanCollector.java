package info.cd120.mobilenurse.ui.schedule;

import info.cd120.mobilenurse.data.model.SaveScheduleReq;
import info.cd120.mobilenurse.data.model.ScheduleBean;

import java.util.List;

/**
 * Converts the saved bean of a day item into a ScheduleBean and adds it to the list.
 */
final class ScheduleBeanCollector extends h.f.b.j_2 implements h.f.a.l_2 {
    final List beans;

    ScheduleBeanCollector(List list) {
        super(1);
        this.beans = list;
    }

    @Override
    public Object a(Object obj) {
        addScheduleBean((ScheduleFragment.DayItem) obj);
        return h.r.a;
    }

    public final void addScheduleBean(ScheduleFragment.DayItem it) {
        h.f.b.i_2.d(it, "it");
        // Items without a saved bean add nothing. Only the date and interval are copied; weekDay
        // is not.
        SaveScheduleReq.AddScheduleBean bean = it.getSavedBean();
        if (bean != null) {
            ScheduleBean scheduleBean = new ScheduleBean();
            scheduleBean.setScheduleDate(bean.getScheduleDate());
            scheduleBean.setScheduleTimeInterval(bean.getTimeInterval());
            this.beans.add(scheduleBean);
        }
    }
}

/*
 * Kotlin two-argument function object used by SelectAllClickListener that gives one DayItem a new
 * AddScheduleBean, taking its date text from the fragment's formatter and its interval and weekday
 * from the index passed in.
 */
package info.cd120.mobilenurse.ui.schedule;

import info.cd120.mobilenurse.data.model.SaveScheduleReq;

/**
 * Fills a day item with a new schedule bean when the user selects all.
 */
final class WeekItemUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final SelectAllClickListener listener;

    WeekItemUpdater(SelectAllClickListener selectAllClickListener) {
        super(2);
        this.listener = selectAllClickListener;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number and the second a DayItem, or the casts throw.
        fillItem(((Number) obj).intValue(), (ScheduleFragment.DayItem) obj2);
        return kotlin.Unit.INSTANCE;
    }

    public final void fillItem(int idx, ScheduleFragment.DayItem it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "item");
        SaveScheduleReq.AddScheduleBean bean = new SaveScheduleReq.AddScheduleBean();
        bean.setScheduleDate(this.listener.fragment.getDateFormat().format(it.getDate().getTime()));
        // Index 3 gives interval 0 and weekDay 4; index 10 gives interval 1 and weekDay 10 % 7 + 1
        // = 4.
        bean.setTimeInterval(idx < 7 ? 0 : 1);
        bean.setWeekDay((idx % 7) + 1);
        it.setSavedBean(bean);
    }
}

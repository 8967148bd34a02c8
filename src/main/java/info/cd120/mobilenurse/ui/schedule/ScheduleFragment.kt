/*
 * Displays a two-week schedule grid for one service code: a header row of seven dates per week
 * and, under it, 14 slots per week (seven mornings, then seven afternoons) laid out in a
 * seven-column grid. onResume builds the weeks through initWeeks, which attaches the adapters and
 * queries the backend for the range from this Monday to next Sunday. The httpDispatcher
 * subscription registered in initData receives the answer and sets each slot's selected and
 * savedBean state. firstWeek and secondWeek are the shared state read by both adapters, by
 * updateAllSelectState and by buildSaveRequest. buildSaveRequest turns saved slots into a save
 * request unless they match the last loaded scheduleList, and onDestroyView empties the weeks so
 * the next onResume rebuilds them.
 */
package info.cd120.mobilenurse.ui.schedule

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.common.GridSpacingDecoration
import info.cd120.mobilenurse.common.ToastHelper
import info.cd120.mobilenurse.data.model.QueryScheduleReq
import info.cd120.mobilenurse.data.model.SaveScheduleReq
import info.cd120.mobilenurse.data.model.ScheduleBean
import info.cd120.mobilenurse.data.network.DateUtil
import info.cd120.mobilenurse.view.CircleView
import kotlinx.android.synthetic.main.fragment_schedule.*
import java.util.Calendar

class ScheduleFragment : BaseFragment() {
    companion object Factory {
        /**
         * Stores the code under the "serviceCode" argument key that the lazy serviceCode property
         * reads; a fragment created without it throws on the cast the first time serviceCode is
         * read.
         */
        fun newInstance(serviceCode: String): ScheduleFragment {
            return ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString("serviceCode", serviceCode)
                }
            }
        }

    }

    val dateFormat = DateUtil.dateFormat
    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule
    }

    /**
     * Captured once, on first access, so every past-day and today check in this instance uses that
     * same moment for the fragment's whole lifetime.
     */
    private val today: Calendar by lazy { Calendar.getInstance() }
    private val serviceCode: String by lazy { arguments?.get("serviceCode") as String }

    override fun initData() {
        // 所有日期点击事件
        all_select.setOnClickListener(SelectAllClickListener(this))
        // Seven columns turn each week's 14 slot items into two rows, mornings above afternoons;
        // the header lists hold seven dates and fill a single row.
        week1.layoutManager = GridLayoutManager(host, 7)
        week1.addItemDecoration(GridSpacingDecoration(DensityUtils.instance.dpToPx(host, 9f)))
        week1_data.layoutManager = GridLayoutManager(host, 7)
        week1_data.addItemDecoration(GridSpacingDecoration(DensityUtils.instance.dpToPx(host, 9f)))
        week2.layoutManager = GridLayoutManager(host, 7)
        week2.addItemDecoration(GridSpacingDecoration(DensityUtils.instance.dpToPx(host, 9f)))
        week2_data.layoutManager = GridLayoutManager(host, 7)
        week2_data.addItemDecoration(GridSpacingDecoration(DensityUtils.instance.dpToPx(host, 9f)))
        // Each list response replaces scheduleList, first re-enables every slot that is not in the
        // past, and then applies the server entries on top.
        httpDispatcher.observe(List::class.java).subscribe {
            scheduleList = it as List<ScheduleBean>
            firstWeek.forEach {
                it.selected = !isBeforeToday(it.date)
            }
            secondWeek.forEach {
                it.selected = !isBeforeToday(it.date)
            }
            // 从接口返回的排班数据中加载默认值
            it@ for (bean in it as List<ScheduleBean>) {
                // Entries dated before next Monday go to firstWeek and the rest to secondWeek; an
                // unparsable date also goes to secondWeek and is placed only if its text equals
                // one of that week's formatted dates.
                var isNextWeek = try {
                    val firstWeekLast = Calendar.getInstance()
                    firstWeekLast.time = dateFormat.parse(bean.scheduleDate)
                    isBefore(firstWeekLast, secondWeek.get(0).date)
                } catch (e: Exception) {
                    false
                }
                var targetWeek: List<DayItem>
                if (isNextWeek) {
                    targetWeek = firstWeek
                } else {
                    targetWeek = secondWeek
                }
                var data: DayItem? = null
                var timeInterval = 0
                var dateIndex = 0
                // Indexes 0–6 are mornings (interval 0) and 7–13 are afternoons (interval 1); for
                // example, a Wednesday-afternoon entry matches index 9, because index 2 is
                // Wednesday morning with interval 0.
                for (day in targetWeek) {
                    var isDayWeek = dateIndex < 7
                    timeInterval = if (isDayWeek) 0 else 1
                    if (bean.scheduleDate == dateFormat.format(day.date.time) && bean.scheduleTimeInterval == timeInterval) {
                        data = day
                        break
                    }
                    dateIndex++
                }
                if (data == null) {
                    continue@it
                }
                // checkedTag为1的时段 不可选中并清除预设值
                if (bean.checkedTag == 1) {
                    data.selected = false
                    data.savedBean = null
                    continue@it
                }
                // Any other matched entry becomes the slot's saved choice, copying its date,
                // interval and weekday so buildSaveRequest can send it back.
                var newBean = SaveScheduleReq.AddScheduleBean()
                newBean.scheduleDate = bean.scheduleDate
                newBean.timeInterval = timeInterval
                newBean.weekDay = bean.scheduleWeekDay
                data.savedBean = newBean
            }
            // Runs only after all entries are applied, because the select-all colour depends on
            // every slot's final state.
            updateAllSelectState()
            week1_data.adapter?.notifyDataSetChanged()
            week2_data.adapter?.notifyDataSetChanged()
        }
    }


    /**
     * All slots count as selected only when no selectable slot is still unsaved; past days are
     * skipped only in the first week, since every second-week date falls after today; the result
     * colours cb and is stored as all_select.tag.
     */
    fun updateAllSelectState() {
        var allSelected = true
        for (day in firstWeek) {
            if (isBeforeToday(day.date)) continue
            if (day.selected && day.savedBean == null) {
                allSelected = false
                break
            }
        }
        if (allSelected) {
            for (day in secondWeek) {
                if (day.selected && day.savedBean == null) {
                    allSelected = false
                    break
                }
            }
        }
        cb.setTextColor(
            ContextCompat.getColor(
                host,
                if (allSelected) R.color.red_normal else R.color.color_777
            )
        )
        all_select.tag = allSelected
    }

    /**
     * Holds the last server list, or the list collectSchedules rebuilt from the saved slots;
     * validateChanges compares new saves against it.
     */
    private var scheduleList: List<ScheduleBean>? = null
    private fun initWeeks() {
        // 本周周一 当天为周日时回退六天
        var sunday = today.clone() as Calendar
        var weekday = sunday.get(Calendar.DAY_OF_WEEK)
        if (weekday == Calendar.SUNDAY) {
            sunday.add(Calendar.DATE, -6)
        } else {
            // Calendar.MONDAY is 2, so 2 - weekday steps back to Monday, e.g. Thursday (5) moves
            // -3 days; despite its name, sunday holds that Monday from here on.
            sunday.add(Calendar.DATE, 2 - weekday)
        }
        // 下周周一
        var monthDay = sunday.clone() as Calendar
        // 表头日期
        var titleList1: MutableList<Calendar> = mutableListOf()
        // 表头日期
        var titleList2: MutableList<Calendar> = mutableListOf()
        // The offset is applied after the clone, so sunday keeps this Monday and monthDay becomes
        // next Monday.
        monthDay.add(Calendar.DATE, 7)
        // 每周14个item 七天的上午和下午 表头只取前7个日期
        for (i in 0..13) {
            // 每周日期
            val monthDayClone = monthDay.clone() as Calendar
            // 每周日期
            val sundayClone = sunday.clone() as Calendar
            // i % 7 is the day offset, so items i and i+7 share one date and differ only in
            // half-day; the response loop and ScheduleAdapter both rely on this order.
            monthDayClone.add(Calendar.DATE, i % 7)
            sundayClone.add(Calendar.DATE, i % 7)
            if (i < 7) {
                titleList1.add(sundayClone)
                titleList2.add(monthDayClone)
            }
            firstWeek.add(DayItem(sundayClone))
            secondWeek.add(DayItem(monthDayClone))
        }
        week1.adapter = DayAdapter(titleList1)
        week2.adapter = DayAdapter(titleList2)
        week1_data.adapter = ScheduleAdapter(firstWeek)
        week2_data.adapter = ScheduleAdapter(secondWeek)
        // Queries from this Monday through the last header date of next week, which is next
        // Sunday.
        httpDispatcher.call(
            QueryScheduleReq(
                dateFormat.format(sunday.time),
                dateFormat.format(titleList2.last().time),
                serviceCode
            )
        )
    }

    /**
     * Compares calendar dates only and ignores the time of day: in the same year it compares
     * day-of-year, otherwise the earlier year wins; e.g. Dec 31 of last year against a today of
     * Jan 2 returns true.
     */
    fun isBeforeToday(calendar: Calendar): Boolean {
        var year = calendar.get(Calendar.YEAR)
        var currentYear = today.get(Calendar.YEAR)
        if (currentYear == year) {
            return calendar.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)
        } else {
            return currentYear > year
        }
    }

    /**
     * Same rule as isBeforeToday but against cal: true only when calendar's date is strictly
     * earlier, so the same day gives false.
     */
    fun isBefore(calendar: Calendar, cal: Calendar): Boolean {
        var year = calendar.get(Calendar.YEAR)
        var currentYear = cal.get(Calendar.YEAR)
        if (currentYear == year) {
            return calendar.get(Calendar.DAY_OF_YEAR) < cal.get(Calendar.DAY_OF_YEAR)
        } else {
            return currentYear > year
        }
    }

    fun isToday(calendar: Calendar): Boolean {
        // Matches year, month and day of month against the captured today, so times on the same
        // date still count as today.
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == today.get(
            Calendar.MONTH
        ) && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
    }

    // 以当前选中的排班作为已保存的排班数据
    fun collectSchedules() {
        // This local list shadows the field; only the final assignment replaces the field's
        // contents.
        var scheduleList = mutableListOf<ScheduleBean>()
        var collector: (DayItem) -> Unit = { day ->
            day.savedBean?.let { saved ->
                val bean = ScheduleBean()
                bean.scheduleDate = saved.scheduleDate
                bean.scheduleTimeInterval = saved.timeInterval
                bean.scheduleWeekDay = saved.weekDay
                scheduleList.add(bean)
            }
        }
        for (day in firstWeek) {
            collector(day)
        }
        for (day in secondWeek) {
            collector(day)
        }
        this.scheduleList = scheduleList
    }

    fun buildSaveRequest(): SaveScheduleReq? {
        // Empty weeks, for example after onDestroyView, give no request.
        if (firstWeek.isNullOrEmpty() || secondWeek.isNullOrEmpty()) {
            return null
        }
        val list = mutableListOf<SaveScheduleReq.AddScheduleBean>()
        // Saved slots are listed first week first, each week in morning-then-afternoon order;
        // unsaved slots are left out.
        list.addAll(firstWeek.mapNotNull { it.savedBean })
        list.addAll(secondWeek.mapNotNull { it.savedBean })
        if (!validateChanges(list)) {
            return null
        }
        // The range runs from firstWeek[0], this Monday, to secondWeek's last item, the
        // next-Sunday afternoon slot.
        return SaveScheduleReq(
            dateFormat.format(firstWeek[0].date.time),
            dateFormat.format(secondWeek.last().date.time),
            serviceCode,
            list
        )
    }

    /**
     * Returns true (changed) when no list is loaded or the counts differ; with equal counts it
     * shows a toast and returns false only when every checkedTag 0 entry has a saved slot with the
     * same date and interval, e.g. three loaded entries and three saved slots that all match.
     */
    private fun validateChanges(list: MutableList<SaveScheduleReq.AddScheduleBean>): Boolean {
        var cancelings = scheduleList?.filter { it.checkedTag == 0 }
        if (cancelings == null || list.size != cancelings.size) {
            return true
        }
        var anyMatched = cancelings.all { bean ->
            list.any {
                bean.scheduleDate == it.scheduleDate && bean.scheduleTimeInterval == it.timeInterval
            }
        }
        if (anyMatched) {
            ToastHelper.showToast("没有排班数据修改")
            return false
        }
        return true
    }

    /**
     * Once built, each list holds 14 DayItems, mornings then afternoons; an empty list means the
     * weeks are not built yet.
     */
    val firstWeek: MutableList<DayItem> = mutableListOf()
    val secondWeek: MutableList<DayItem> = mutableListOf()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing forces the next onResume to rebuild the items and attach fresh adapters to the
        // new view.
        firstWeek.clear()
        secondWeek.clear()
    }

    override fun onResume() {
        super.onResume()
        // When the weeks already exist, the same range is queried again so the response handler
        // refreshes every slot.
        if (firstWeek.isEmpty()) {
            initWeeks()
        } else {
            // 刷新查询的数据
            httpDispatcher.call(
                QueryScheduleReq(
                    dateFormat.format(firstWeek.first().date.time),
                    dateFormat.format(secondWeek.last().date.time),
                    serviceCode
                )
            )
        }
    }

    inner class DayAdapter(datas: List<Calendar>) :
        CommonAdapter<Calendar>(host, R.layout.item_schedule_date, datas) {
        override fun convert(holder: ViewHolder, calendar: Calendar, position: Int) {
            holder.setText(R.id.day, DateUtil.formatMonthDay(calendar))
            // Today's column gets the "今天" label and a highlighted background in place of its
            // weekday name.
            if (isToday(calendar)) {
                holder.setText(R.id.week, "今天")
                holder.setTextColorRes(R.id.week, R.color.color_007)
                holder.setTextColorRes(R.id.day, R.color.color_007)
                holder.convertView.setBackgroundColor(ContextCompat.getColor(host, R.color.color_eee))
            } else {
                // The else branch covers Calendar.SUNDAY, the only day-of-week value not listed.
                holder.setText(R.id.week, "周" + when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> "一"
                    Calendar.TUESDAY -> "二"
                    Calendar.WEDNESDAY -> "三"
                    Calendar.THURSDAY -> "四"
                    Calendar.FRIDAY -> "五"
                    Calendar.SATURDAY -> "六"
                    else -> "天"
                })
                holder.setTextColorRes(R.id.week, R.color.color_666)
                holder.setTextColorRes(R.id.day, R.color.color_888)
                holder.convertView.setBackgroundColor(ContextCompat.getColor(host, R.color.color_fff))
            }
        }
    }

    inner class ScheduleAdapter(datas: List<DayItem>) :
        CommonAdapter<DayItem>(host, R.layout.item_schedule_data, datas) {
        /**
         * Gives code that holds only the adapter a way to reach the enclosing fragment.
         */
        val fragment get() = this@ScheduleFragment

        override fun convert(holder: ViewHolder, data: DayItem, position: Int) {
            // Position % 7 == 0 is true only at positions 0 and 7, so the time label shows only in
            // the first cell of each row.
            holder.setVisible(
                R.id.time,
                (position % 7) == 0
            )
            var isDayWeek = position < 7
            holder.setText(
                R.id.time,
                if (isDayWeek) "上午" else "下午"
            )
            (holder.getView<View>(R.id.circleView) as CircleView).setColor(
                ContextCompat.getColor(
                    host,
                    if (!data.selected) R.color.color_nor else if (data.savedBean != null) R.color.red_normal else R.color.color_ccc
                )
            )
            holder.convertView.setOnClickListener(ScheduleItemClickListener(this, data, isDayWeek, position))
        }
    }

    /**
     * selected false marks a slot as unavailable, either a past day or an entry with checkedTag 1;
     * a non-null savedBean marks it as chosen and included in the save request.
     */
    class DayItem(val date: Calendar) {
        var savedBean: SaveScheduleReq.AddScheduleBean? = null
        var selected: Boolean = true
    }
}

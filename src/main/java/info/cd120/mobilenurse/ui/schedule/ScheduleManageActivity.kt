/*
 * Lets a user tick morning and afternoon slots for one Monday-to-Sunday week under a chosen
 * business, save them, and page between weeks. The shown week lives in
 * mCurrentMondayOfWeekOfMonth; showWeek derives its date range, builds 14 ScheduleItem slots (0–6
 * mornings, 7–13 afternoons), binds both grids and sends a querySchedule request. Ticking a slot
 * attaches an AddScheduleBean to it, and saveResult sends every attached bean with the week's
 * range. Unsaved edits are found by comparing a bitmask of ticked slots with checkedIndexSum, so
 * week changes and back presses ask before dropping them. All server responses reach one observer
 * registered in init.
 */
package info.cd120.mobilenurse.ui.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.adapter.recyclerview.CommonAdapter
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivityV2
import info.cd120.mobilenurse.data.model.BaseRequest
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DocServiceRes
import info.cd120.mobilenurse.data.model.QueryScheduleReq
import info.cd120.mobilenurse.data.model.SaveScheduleReq
import info.cd120.mobilenurse.data.model.SyncScheduleReq
import info.cd120.mobilenurse.data.network.DateUtil
import info.cd120.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_schedule_manage.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScheduleManageActivity : BaseActivityV2() {

    /**
     * Recreated on each showWeek over mItems; its click handlers toggle beans and redraw the grid.
     */
    lateinit var mAdapter: BusinessAdapter
    var optionsPicker: OptionsPickerView<String>? = null

    // 记录已保存的排班项（每项一位），用于后续对比
    var checkedIndexSum = 0

    /**
     * Both are set only by showWeek as yyyy-MM-dd strings for the shown Monday and Sunday;
     * saveResult and syncSchedule read them, so either throws if called before showWeek has run.
     */
    private lateinit var mStartDate: String
    private lateinit var mEndDate: String

    /**
     * Shared by the date range label, the request dates and each new bean's scheduleDate.
     */
    val mYMFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    // 默认从周一开始
    val mCurrentMondayOfWeekOfMonth: Calendar by lazy {
        // With Monday as first day of week, setting DAY_OF_WEEK to MONDAY lands on this week's
        // Monday, so on a Sunday it goes back six days; the time of day is kept. Paging changes
        // this one instance in place by seven days.
        Calendar.getInstance().also { cal ->
            cal.firstDayOfWeek = Calendar.MONDAY
            cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        }
    }

    private val columnCount = 7


    /**
     * Holds 14 slots after a showWeek that starts from an empty list; each slot's index is its bit
     * in the checksum.
     */
    val mItems: MutableList<ScheduleItem> by lazy { mutableListOf<ScheduleItem>() }
    /**
     * Only the seven morning calendars, one per weekday, which feed the header grid.
     */
    val calendarDatas: MutableList<Calendar> by lazy { mutableListOf<Calendar>() }

    val mBusinessDatas: ArrayList<String> by lazy { arrayListOf<String>() }
    val mDocServiceDatas: ArrayList<DocServiceRes> by lazy { arrayListOf<DocServiceRes>() }
    /**
     * Empty until a business is chosen; saveResult will not send while it is empty.
     */
    var selectedBusinessId = ""

    override fun init(savedInstanceState: Bundle?) {
        setTitle("排班管理")

        // Seven columns wrap the 14 slots into a morning row and an afternoon row under the
        // weekday header.
        schedule_title.layoutManager = GridLayoutManager(this, columnCount)
        schedule.layoutManager = GridLayoutManager(this, columnCount)

        last_week.setOnClickListener {
            // With nothing changed the week moves at once; otherwise the dialog's discard button
            // runs this same sequence, and its save button saves and leaves the week in place.
            if (confirmUnsavedChanges(DialogInterface.OnClickListener { dialog, _ ->
                    // 不保存
                    dialog.dismiss()
                    // 显示上一周
                    mCurrentMondayOfWeekOfMonth.add(Calendar.DAY_OF_MONTH, -7)
                    updateSyncVisibility()
                    calendarDatas.clear()
                    mItems.clear()
                    showWeek()
                })) {
                mCurrentMondayOfWeekOfMonth.add(Calendar.DAY_OF_MONTH, -7)
                updateSyncVisibility()
                // Clearing first matters because showWeek appends; without it the lists would keep
                // last week's slots ahead of the new ones and the bit indices would no longer
                // match.
                calendarDatas.clear()
                mItems.clear()
                showWeek()
            }
        }

        next_week.setOnClickListener {
            if (confirmUnsavedChanges(DialogInterface.OnClickListener { dialog, _ ->
                    // 不保存
                    dialog.dismiss()
                    // 显示下一周
                    mCurrentMondayOfWeekOfMonth.add(Calendar.DAY_OF_MONTH, 7)
                    updateSyncVisibility()
                    calendarDatas.clear()
                    mItems.clear()
                    showWeek()
                })) {
                // Mirrors the previous-week handler with a step of plus seven days.
                mCurrentMondayOfWeekOfMonth.add(Calendar.DAY_OF_MONTH, 7)
                updateSyncVisibility()
                calendarDatas.clear()
                mItems.clear()
                showWeek()
            }
        }

        save.setOnClickListener {
            saveResult()
        }

        // 不能对未保存的内容执行同步
        sync.setOnClickListener(SubmitScheduleClickListener(this))

        // 初始化业务选择器
        ll_business.setOnClickListener { optionsPicker?.show() }
        optionsPicker = OptionsPickerBuilder(this, ServiceSelectListener(this))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.black))
            .setSubmitColor(ContextCompat.getColor(this, 2131099762))
            .setContentTextSize(17)
            .setTextColorOut(ContextCompat.getColor(this, 2131099704))
            .setLineSpacingMultiplier(2.5f)
            .setSelectOptions(0)
            .build()

        // One observer receives every BaseResponse; it is registered before the first request,
        // getDocService, goes out.
        mHttp.observe(BaseResponse::class.java).subscribe(ScheduleResponseHandler(this))

        mHttp.callNamedWithLoading("getDocService", BaseRequest())
    }

    override fun getLayoutId(): Int = R.layout.activity_schedule_manage

    override fun onBackPressed() {
        // 返回之前检查是否有未保存的内容
        var recountCheckSum = 0
        // Same check as confirmUnsavedChanges. The screen closes only when the checked slots
        // match or the discard button is pressed.
        mItems.forEachIndexed { index, scheduleItem ->
            if (scheduleItem.scheduleBean != null) {
                recountCheckSum += 1 shl index
            }
        }
        // Ticking or unticking any slot changes the sum, since each index owns a distinct bit.
        if (recountCheckSum != checkedIndexSum) {
            // 有未保存的内容
            DialogUtils.showDialog(this,
                "提示", "当前排班未保存,是否丢弃",
                "确认", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Calls the base back handling from inside the dialog, skipping this
                    // override's check.
                    super.onBackPressed()
                },
                "取消", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                },
                true)
            return
        }
        super.onBackPressed()
    }

    /**
     * Returns true when the checked slots equal the saved baseline, and the caller
     * then acts at once. Otherwise it shows a dialog and returns false. One button saves and the
     * other runs listener, so the caller must do nothing more.
     */
    fun confirmUnsavedChanges(listener: DialogInterface.OnClickListener?): Boolean {
        var currentCheckedSum = 0
        mItems.forEachIndexed { index, scheduleItem ->
            if (scheduleItem.scheduleBean != null) {
                currentCheckedSum += 1 shl index
            }
        }
        return if (currentCheckedSum != checkedIndexSum) {
            DialogUtils.showConfirmDialog(this, "有未保存的内容，是否保存？",
                DialogInterface.OnClickListener { _, _ ->
                    saveResult()
                },
                listener, true)
            false
        }else {
            true
        }
    }

    private fun isCalendarBefore(requestCal: Calendar, targetCal: Calendar): Boolean {
        // Compares calendar days only and ignores time of day, so a date is never before itself;
        // today's slots therefore count as not before now.
        return requestCal[Calendar.YEAR] < targetCal[Calendar.YEAR] ||
                (requestCal[Calendar.YEAR] == targetCal[Calendar.YEAR] &&
                        requestCal[Calendar.DAY_OF_YEAR] < targetCal[Calendar.DAY_OF_YEAR])
    }

    /**
     * 设置是否显示同步按钮
     *
     */
    fun updateSyncVisibility() {
        // Starts from the current moment; only its date matters, since isCalendarBefore compares
        // days.
        val mondayCal = Calendar.getInstance()
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2. On a Wednesday (4) this adds -2 to reach
        // Monday; on a Sunday it adds -6.
        mondayCal.add(Calendar.DATE, -((mondayCal[Calendar.DAY_OF_WEEK] + 5) % 7))
        // Weeks whose Monday is earlier than this week's Monday lose both buttons; the current
        // week keeps them even though some of its days are past.
        if (isCalendarBefore(mCurrentMondayOfWeekOfMonth, mondayCal)) {
            // 早于本周
            sync.visibility = View.GONE
            // 隐藏保存按钮
            save.visibility = View.GONE
        } else {
            // 本周或之后的周
            sync.visibility = View.VISIBLE
            save.visibility = View.VISIBLE
        }
    }

    /**
     * The baseline has one bit per slot holding a bean. For example, Monday AM (0) plus
     * Wednesday PM (9) gives 1 + 512. Later values are compared with it to detect unsaved edits.
     * It is reset after each save, query and sync.
     */
    fun recountCheckedIndexSum() {
        checkedIndexSum = 0
        mItems.forEachIndexed { index, scheduleItem ->
            if (scheduleItem.scheduleBean != null) {
                checkedIndexSum += 1 shl index
            }
        }
    }

    /**
     * 收集已选的排班项
     */
    fun buildAddScheduleBeans(): List<SaveScheduleReq.AddScheduleBean> =
        mItems.mapNotNull { it.scheduleBean }

    fun saveResult() {
        // A blank business id stops the save with a toast before any request is built.
        if (selectedBusinessId.isEmpty()) {
            showToast("请选择需要排班的业务")
            return
        }
        // The request lists only slots holding a bean; unticked slots appear nowhere in it.
        with(mHttp) {
            // 保存排班的接口参数
            val reqInput =
                SaveScheduleReq(
                    mStartDate,
                    mEndDate,
                    selectedBusinessId,
                    buildAddScheduleBeans()
                )
            callNamedWithLoading("schedule", reqInput)
        }
    }

    /**
     * 显示一周的安排要点
     */
    fun showWeek() {
        // Cloning leaves the shared Monday untouched while adding six days to reach Sunday.
        val mCondaySunday =
            (mCurrentMondayOfWeekOfMonth.clone() as Calendar).apply {
                add(Calendar.DATE, 6)
            }
        mStartDate = mYMFormat.format(mCurrentMondayOfWeekOfMonth.time)
        mEndDate = mYMFormat.format(mCondaySunday.time)

        date_range.text = "$mStartDate ~ $mEndDate"
        // 生成7天上午、下午共14个排班项
        for (i in 0..13) {
            // Index i maps to day offset i % 7, so i = 9 is Wednesday (offset 2) in the afternoon
            // row; each slot gets its own clone.
            val cal = (mCurrentMondayOfWeekOfMonth.clone() as Calendar).apply {
                add(Calendar.DATE, i % 7)
            }
            // Only the first pass through the week feeds the header, giving seven day calendars.
            if (i < 7) {
                calendarDatas += cal
            }
            this.mItems += ScheduleItem(cal)
        }

        // 显示日期
        schedule_title.adapter = WeekdayAdapter(calendarDatas)

        // 上下午安排
        mAdapter = BusinessAdapter(mItems)
        schedule.adapter = mAdapter

        // 查询排班
        val inputModel = QueryScheduleReq(mStartDate, mEndDate, selectedBusinessId)
        // The new slots start with no beans; the query for the same range and business is sent
        // after both grids are bound.
        mHttp.callNamedWithLoading("querySchedule", inputModel)
    }


    /**
     * 同步全科排班
     */
    fun syncSchedule() {
        // Sends the shown week's range and business id with no slot data.
        val inputModel =
            SyncScheduleReq(
                mStartDate,
                mEndDate,
                selectedBusinessId
            )

        mHttp.callNamedWithLoading("syncSchedule", inputModel)
    }

    /**
     * One half-day slot; a non-null bean means ticked, and only those are saved and counted in the
     * checksum.
     */
    class ScheduleItem(val date: Calendar) {
        // 该天的排班软件中的数据模型
        var scheduleBean: SaveScheduleReq.AddScheduleBean? = null
    }

    inner class BusinessAdapter(data: MutableList<ScheduleItem>) :
        CommonAdapter<ScheduleItem>(this@ScheduleManageActivity, R.layout.schedule_manage_item, data) {
        val activity get() = this@ScheduleManageActivity

        override fun convert(
            holder: ViewHolder,
            t: ScheduleItem,
            position: Int
        ) {
            val scheduleDate = t.date
            val nowDate = Calendar.getInstance()
            // Worked out when the row is bound and captured by the click handler below.
            val isBefore = isCalendarBefore(scheduleDate, nowDate)
            // Positions 0–6 are mornings and 7–13 afternoons, matching the order in which showWeek
            // builds them.
            val isAM = position < 7
            holder.setText(R.id.schedule_manage_section,
                if (isAM) "上午" else "下午")

            // Ticked slots get the active background with white text; unticked ones switch to
            // black with the active colour as text.
            if (t.scheduleBean != null) {
                holder.setBackgroundRes(R.id.schedule_manage_section, R.color.schedule_manage_active_bg)
                holder.setTextColorRes(R.id.schedule_manage_section, R.color.full_white)
            }else {
                holder.setBackgroundRes(R.id.schedule_manage_section, R.color.black)
                holder.setTextColorRes(R.id.schedule_manage_section, R.color.schedule_manage_active_bg)
            }

            holder.convertView.setOnClickListener {
                // Past days cannot be toggled; today and later can, since the check is by calendar
                // day.
                if (isBefore) {
                    showToast("不能排查今天之前的班")
                    return@setOnClickListener
                }

                // 切换该时段的排班状态
                if (t.scheduleBean != null) {
                    t.scheduleBean = null
                } else {
                    // A newly ticked slot carries its date, in yyyy-MM-dd form, its half-day and
                    // its weekday (Monday is 1).
                    t.scheduleBean = SaveScheduleReq.AddScheduleBean().apply {
                        this.scheduleDate = mYMFormat.format(t.date.time)
                        timeInterval = if (isAM) 0 else 1
                        // For example, position 9 gives timeInterval 1 and weekDay 3, Wednesday
                        // afternoon.
                        weekDay = position % 7 + 1
                    }
                }
                // Rebinds every slot to repaint its colours; the checksum baseline is not touched,
                // so the edit now counts as unsaved.
                notifyDataSetChanged()
            }
        }
    }

    inner class WeekdayAdapter(datas: List<Calendar>) :
        CommonAdapter<Calendar>(this@ScheduleManageActivity, R.layout.schedule_day_title_item, datas) {
        override fun convert(
            holder: ViewHolder,
            t: Calendar,
            position: Int
        ) {
            holder.setText(R.id.weekday,
                "周" + when (t[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> "一"
                    Calendar.TUESDAY -> "二"
                    Calendar.WEDNESDAY -> "三"
                    Calendar.THURSDAY -> "四"
                    Calendar.FRIDAY -> "五"
                    Calendar.SATURDAY -> "六"
                    else -> "天"
                })
            // The second line shows the same calendar's month and day as formatted by DateUtil.
            holder.setText(R.id.monthDay,
                DateUtil.formatMonthDay(t))
        }
    }
}

package info.cd120.mobilenurse.ui.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.b.a_2
import com.bigkoo.pickerview.f.h_2
import d.g.a.a.a.c_2
import d.g.a.a.b_2
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivityV2
import info.cd120.mobilenurse.common.DialogHelper
import info.cd120.mobilenurse.data.model.BaseRequest
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DocServiceRes
import info.cd120.mobilenurse.data.model.QueryScheduleReq
import info.cd120.mobilenurse.data.model.SaveScheduleReq
import info.cd120.mobilenurse.data.model.SyncScheduleReq
import info.cd120.mobilenurse.data.network.DateUtil
import kotlinx.android.synthetic.main.activity_schedule_manage.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScheduleManageActivity : BaseActivityV2() {

    private lateinit var mAdapter: BusinessAdapter
    private var optionsPicker: h_2<String>? = null

    // 记录已保存的排班项下标之和，用于后续对比
    private var checkedIndexSum = 0

    /**
     * lateinit: first set in showWeek, and read by saveResult and syncSchedule.
     */
    private lateinit var mStartDate: String
    private lateinit var mEndDate: String

    private val mYMFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    // 默认从周一开始
    private val mCurrentMondayOfWeekOfMonth: Calendar by lazy {
        Calendar.getInstance().also { cal ->
            cal.firstDayOfWeek = Calendar.MONDAY
            // firstDayOfWeek is set before DAY_OF_WEEK, so the day resolves within a Monday-start
            // week. On a Sunday it moves back six days, not forward one. The time of day comes
            // from getInstance.
            cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        }
    }

    private val columnCount = 7


    private val mItems: MutableList<ScheduleItem> by lazy { mutableListOf<ScheduleItem>() }
    private val calendarDatas: MutableList<Calendar> by lazy { mutableListOf<Calendar>() }

    private val mBusinessDatas: ArrayList<String> by lazy { arrayListOf<String>() }
    private val mDocServiceDatas: ArrayList<DocServiceRes> by lazy { arrayListOf<DocServiceRes>() }
    private var selectedBusinessId = ""

    override fun init(savedInstanceState: Bundle?) {
        setTitle("排班管理")

        schedule_title.layoutManager = GridLayoutManager(getActivity(), columnCount)
        schedule.layoutManager = GridLayoutManager(getActivity(), columnCount)

        last_week.setOnClickListener {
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
                // Same steps as the discard listener above. The Monday moves before showWeek so
                // the new range and query use it.
                mCurrentMondayOfWeekOfMonth.add(Calendar.DAY_OF_MONTH, -7)
                updateSyncVisibility()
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

        sync.setOnClickListener {
            // 不能对未保存的内容执行同步
            if (confirmUnsavedChanges(DialogInterface.OnClickListener { dialog, _ ->
                    // 不保存
                    dialog.dismiss()
                    // 同步
                    syncSchedule()
                })) {
                syncSchedule()
            }
        }

        // 初始化业务选择器
        ll_business.setOnClickListener { optionsPicker?.show() }
        optionsPicker = a_2(getActivity()) { options1, _, _, _ ->
            selectedBusinessId = mDocServiceDatas[options1].service_id
            tv_business!!.text = mBusinessDatas[options1]

            // 记录保存是选中的排班项
            recountCheckedIndexSum()


            // 显示对应的排班数据
            calendarDatas.clear()
            // The baseline is taken before the old slots are cleared, so switching business never
            // prompts. The querySchedule reply recounts it for the new slots.
            mItems.clear()
            showWeek()
        }
            .a(ContextCompat.getColor(getActivity(), R.color.black))
            .d(ContextCompat.getColor(getActivity(), 2131099762))
            .b(17)
            .e(ContextCompat.getColor(getActivity(), 2131099704))
            .a(2.5f)
            .c(0)
            .a()

        getHttp().observeWithJson(BaseResponse::class.java).subscribe {
            when (it.name) {
                "schedule" -> {
                    showToast("保存排班成功")
                    // A successful save makes the current selections the new baseline, so later
                    // navigation does not prompt.
                    recountCheckedIndexSum()
                }
                "querySchedule" -> {
                    // 已保存的排班
                    val oldSaveList = it.data<List<ManageScheduleBean>>()
                    // 回显到界面上
                    oldSaveList?.forEach { bean ->
                        // 年月日
                        val year = bean.date.substring(0, 4).toInt()
                        // Server dates are read as yyyyMMdd digits. Calendar.MONTH is zero-based,
                        // hence the +1 below.
                        val month = bean.date.substring(4, 6).toInt()
                        val day = bean.date.substring(6, 8).toInt()
                        for (item in mItems) {
                            if (item.date[Calendar.YEAR] == year &&
                                item.date[Calendar.MONTH] + 1 == month &&
                                item.date[Calendar.DAY_OF_MONTH] == day
                            ) {
                                item.scheduleBean = SaveScheduleReq.AddScheduleBean().apply {
                                    scheduleDate = bean.date
                                    serviceId = bean.serviceId.toInt()
                                    // 时间
                                    startingTime = bean.startingTime
                                    endingTime = bean.endingTime
                                    surplusNum = bean.number
                                    maxNum = bean.number
                                }
                                // Stops at the first slot of that day, which is always the morning
                                // one because mornings fill indices 0–6.
                                break
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()

                    // 记录保存是选中的排班项
                    recountCheckedIndexSum()
                }

                "getDocService" -> {
                    // 从服务器上获取到的列表
                    val list = it.data<List<DocServiceRes>>()
                    // The two lists are filled in parallel, so the picker's options1 index picks
                    // the matching entry in both. They are appended to, not replaced.
                    list?.let { source ->
                        mDocServiceDatas.addAll(source)
                        source.forEach { bean ->
                            mBusinessDatas.add(bean.service_name)
                        }
                        optionsPicker?.setPicker(mBusinessDatas)
                    }
                }

                "syncSchedule" -> {
                    // 同步全科的排班数据
                    val list = it.data<List<ScheduleRes>>()
                    val addScheduleBeans = arrayListOf<SaveScheduleReq.AddScheduleBean>()
                    list?.forEach { item ->
                        addScheduleBeans.add(SaveScheduleReq.AddScheduleBean().apply {
                            scheduleDate = item.date
                            serviceId = item.serviceId
                            timePeriods = item.timePeriods
                            startingTime = item.startingTime
                            endingTime = item.endingTime
                            maxNum = item.maxNum
                            surplusNum = item.surplusNum
                            hospitalSystemCode = item.hospitalSystemCode
                            depSystemCode = item.depSystemCode
                            docSystemCode = item.docSystemCode
                            docServiceId = item.docServiceId
                            showPos = item.showPos
                            regFee = item.regFee
                        })
                    }

                    // Every slot, morning and afternoon, takes the first synced bean with its
                    // date, so both slots of a day share one object. Slots with no match become
                    // null, which replaces all of the week's selections.
                    mItems.forEach { schedule ->
                        schedule.scheduleBean = addScheduleBeans.firstOrNull { targetSchedule ->
                            if (schedule.date[Calendar.YEAR] == targetSchedule.scheduleDate.substring(0, 4).toInt()
                                && schedule.date[Calendar.MONTH] + 1 == targetSchedule.scheduleDate.substring(4, 6).toInt() &&
                                schedule.date[Calendar.DAY_OF_MONTH] == targetSchedule.scheduleDate.substring(6, 8).toInt()
                            ) {
                                // 得到布尔值为 true, 退出回调
                                return@firstOrNull true
                            }
                            // 得到布尔值为 false, 继续遍历回调
                            return@firstOrNull false
                        }
                    }
                    mAdapter.notifyDataSetChanged()

                    // 记录保存是选中的排班项
                    recountCheckedIndexSum()
                }
            }
        }

        getHttp().callNamedWithLoading("getDocService", BaseRequest())
    }

    override fun getLayoutId(): Int = R.layout.activity_schedule_manage

    override fun onBackPressed() {
        // 返回之前检查是否有未保存的内容
        var recountCheckSum = 0
        // Same index-sum check as confirmUnsavedChanges. The screen closes only when the sums
        // match or the discard button is pressed.
        mItems.forEachIndexed { index, scheduleItem ->
            if (scheduleItem.scheduleBean != null) {
                recountCheckSum += index
            }
        }
        if (recountCheckSum != checkedIndexSum) {
            // 有未保存的内容
            DialogHelper.showTwoBtnsDialog(getActivity(),
                "提示", "当前排班未保存,是否丢弃",
                "确认", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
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
     * Returns true when the index sum of checked slots equals the saved baseline, and the caller
     * then acts at once. Otherwise it shows a dialog and returns false. One button saves and the
     * other runs listener, so the caller must do nothing more.
     */
    private fun confirmUnsavedChanges(listener: DialogInterface.OnClickListener): Boolean {
        var currentCheckedSum = 0
        mItems.forEachIndexed { index, scheduleItem ->
            if (scheduleItem.scheduleBean != null) {
                currentCheckedSum += index
            }
        }
        return if (currentCheckedSum != checkedIndexSum) {
            DialogHelper.showConfirmDialog(getActivity(), "有未保存的内容，是否保存？",
                DialogInterface.OnClickListener { _, _ ->
                    saveResult()
                },
                listener)
            false
        }else {
            true
        }
    }

    private fun isCalendarBefore(requestCal: Calendar, targetCal: Calendar): Boolean {
        // Compares calendar dates only and ignores the time, so a date equal to today is not
        // before it.
        return requestCal[Calendar.YEAR] < targetCal[Calendar.YEAR] ||
                (requestCal[Calendar.YEAR] == targetCal[Calendar.YEAR] &&
                        requestCal[Calendar.DAY_OF_YEAR] < targetCal[Calendar.DAY_OF_YEAR])
    }

    /**
     * 设置是否显示同步按钮
     *
     */
    private fun updateSyncVisibility() {
        val mondayCal = Calendar.getInstance()
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2. On a Wednesday (4) this adds -2 to reach
        // Monday; on a Sunday it adds +1.
        mondayCal.add(Calendar.DATE, Calendar.MONDAY - mondayCal[Calendar.DAY_OF_WEEK])
        // Weeks whose Monday is before this week's Monday lose both save and sync.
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
     * The baseline is the sum of indices of slots holding a bean. For example, Monday AM (0) plus
     * Wednesday PM (9) gives 9. Later sums are compared with it to detect unsaved edits. It is
     * reset after each save, query and sync.
     */
    private fun recountCheckedIndexSum() {
        checkedIndexSum = 0
        mItems.forEachIndexed { index, scheduleItem ->
            if (scheduleItem.scheduleBean != null) {
                checkedIndexSum += index
            }
        }
    }

    /**
     * 收集已选的排班项
     */
    private fun buildAddScheduleBeans(): List<SaveScheduleReq.AddScheduleBean> =
        mItems.mapNotNull { it.scheduleBean }

    private fun saveResult() {
        // Saving is refused until a business is picked, because the request and the slot beans
        // need its id.
        if (selectedBusinessId.isEmpty()) {
            showToast("请选择需要排班的业务")
            return
        }
        with(getHttp()) {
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
    private fun showWeek() {
        // Both lists are appended to, so every caller clears calendarDatas and mItems first.
        val mCondaySunday =
            (mCurrentMondayOfWeekOfMonth.clone() as Calendar).apply {
                add(Calendar.DATE, 6)
            }
        mStartDate = mYMFormat.format(mCurrentMondayOfWeekOfMonth.time)
        mEndDate = mYMFormat.format(mCondaySunday.time)

        date_range.text = "$mStartDate ~ $mEndDate"
        // 生成7天上午、下午共14个排班项
        for (i in 0..13) {
            // Slot i falls on day i % 7. So 0–6 are the Monday–Sunday mornings and 7–13 are the
            // same days' afternoons. Only the first seven calendars feed the title row.
            val cal = (mCurrentMondayOfWeekOfMonth.clone() as Calendar).apply {
                add(Calendar.DATE, i % 7)
            }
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
        getHttp().callNamedWithLoading("querySchedule", inputModel)
    }


    /**
     * 同步全科排班
     */
    private fun syncSchedule() {
        val inputModel =
            SyncScheduleReq(
                mStartDate,
                mEndDate,
                selectedBusinessId
            )

        getHttp().callNamedWithLoading("syncSchedule", inputModel)
    }

    class ScheduleItem(val date: Calendar) {
        // 该天的排班软件中的数据模型
        var scheduleBean: SaveScheduleReq.AddScheduleBean? = null
    }

    inner class BusinessAdapter(data: MutableList<ScheduleItem>) :
        b_2<ScheduleItem>(getActivity(), R.layout.schedule_manage_item, data) {

        override fun a(
            holder: c_2,
            t: ScheduleItem,
            position: Int
        ) {
            val scheduleDate = t.date
            val nowDate = Calendar.getInstance()
            // Today's slots stay editable; only earlier dates are rejected on tap.
            val isBefore = isCalendarBefore(scheduleDate, nowDate)
            // Positions 0–6 are mornings and 7–13 afternoons, matching the order built in
            // showWeek.
            val isAM = position < 7
            holder.a(R.id.schedule_manage_section,
                if (isAM) "上午" else "下午")

            if (t.scheduleBean != null) {
                holder.d(R.id.schedule_manage_section, R.color.schedule_manage_active_bg)
                holder.a(R.id.schedule_manage_section, R.color.full_white)
            }else {
                holder.d(R.id.schedule_manage_section, R.color.black)
                holder.a(R.id.schedule_manage_section, R.color.schedule_manage_active_bg)
            }

            holder.a().setOnClickListener {
                if (isBefore) {
                    showToast("不能排查今天之前的班")
                    return@setOnClickListener
                }

                // 切换该时段的排班状态
                if (t.scheduleBean != null) {
                    t.scheduleBean = null
                } else {
                    // A newly ticked slot carries only its date, in yyyy-MM-dd form, and the
                    // service id. Times and quotas stay unset.
                    t.scheduleBean = SaveScheduleReq.AddScheduleBean().apply {
                        this.scheduleDate = mYMFormat.format(t.date.time)
                        serviceId = selectedBusinessId.toInt()
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class WeekdayAdapter(datas: List<Calendar>) :
        b_2<Calendar>(getActivity(), R.layout.schedule_day_title_item, datas) {
        override fun a(
            holder: c_2,
            t: Calendar,
            position: Int
        ) {
            holder.a(R.id.weekday,
                "周" + when (t[Calendar.DAY_OF_WEEK]) {
                    // Calendar.SUNDAY falls through to the else branch.
                    Calendar.MONDAY -> "一"
                    Calendar.TUESDAY -> "二"
                    Calendar.WEDNESDAY -> "三"
                    Calendar.THURSDAY -> "四"
                    Calendar.FRIDAY -> "五"
                    Calendar.SATURDAY -> "六"
                    else -> "天"
                })
            holder.a(R.id.monthDay,
                DateUtil.formatMonthDay(t))
        }
    }
}

/*
 * Shows a paged list of the nurse's accepted orders and posts the actions a nurse takes on each
 * one. initData wires the list and subscribes to the dispatcher's result streams. loadOrders
 * requests a page, and OrderBinder draws each order by its status: it adds countdown timers, photo
 * grids, additional orders and up to three action buttons. A button, photo delete or picker upload
 * calls submitAction. That call first stores the request, and it may also set currentItem,
 * currentActionCode and pictures. handleResponse later reads them back, so it depends on
 * submitAction having run first.
 */
package info.cd120.mobilenurse.ui.nurse

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.data.model.AdditionOrderBean
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.CostSheetRes
import info.cd120.mobilenurse.data.model.NurseHistoryBean
import info.cd120.mobilenurse.data.model.NurseOrderListRes
import info.cd120.mobilenurse.data.model.OrderActionReq
import info.cd120.mobilenurse.data.model.QueryAcceptOrderReq
import info.cd120.mobilenurse.data.model.QueryCostSheetReq
import info.cd120.mobilenurse.data.ApiDispatcher
import info.cd120.mobilenurse.ui.agreement.CodeInputDialog
import info.cd120.mobilenurse.ui.agreement.ImagePickerDialog
import info.cd120.mobilenurse.common.CountdownTimer
import info.cd120.mobilenurse.common.CurrentLocationHolder
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.common.PermissionRequester
import info.cd120.mobilenurse.common.ThrottledClickListener
import info.cd120.mobilenurse.common.ToastHelper
import info.cd120.mobilenurse.view.ImageGridView
import info.cd120.utils.DialogUtils
import info.cd120.utils.SpanUtils
import info.cd120.utils.image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_nurse.*
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * Also a (String) -> Unit, so the fragment itself can be handed to ImagePickerDialog.setCallback
 * and receive the chosen picture path in invoke.
 */
class AcceptFragment : BaseFragment(), (String) -> Unit {

    // 当前页码
    var page = 1

    /**
     * Backing list of the adapter; handleResponse looks rows up in it by indexOf to redraw a
     * single order.
     */
    val items = Items()

    /**
     * Building ListAdapter registers orderBinder, so the first use of adapter also creates the
     * binder.
     */
    val adapter by lazy { ListAdapter(items) }

    // 首次可见时触发刷新
    private var firstResume = true

    /**
     * Its callback is this fragment, so a chosen picture path arrives in invoke and starts an
     * upload.
     */
    val pictureDialog by lazy {
        ImagePickerDialog(hostActivity).setCallback(this)
    }

    // 拨打电话所需权限
    private val permissionHelper by lazy {
        // dialPhone asks it for the call permission and passes a PhoneCallCallback that holds the
        // number.
        PermissionRequester(this)
    }

    /**
     * handleResponse dismisses it with !! after a successful nurse_start_service answer, so it
     * must be set before a check code is submitted.
     */
    var loadingDialog: CodeInputDialog? = null

    // 订单实体缓存
    var currentItem: NurseOrderListRes.Item? = null

    /**
     * handleResponse reads its actionCode with !!, so an action answer may only arrive after
     * submitAction has stored a request here.
     */
    private var actionRequest: OrderActionReq? = null

    /**
     * New photo list waiting for the server; handleResponse writes it into the order's executeData
     * and then clears it.
     */
    var pictures: MutableList<NurseOrderListRes.PictureData>? = null

    /**
     * Chooses which executeData photo field handleResponse fills with pictures.
     */
    var currentActionCode: String? = null

    var additionAdapter: AdditionAdapter? = null

    var selectedAddition: AdditionOrderBean? = null

    // 返回界面时是否需要刷新
    var needsRefresh = false

    /** The dispatcher, for the Java click listeners of the rows. */
    val viewModel: ApiDispatcher get() = httpDispatcher

    /**
     * One binder serves every row and keeps the timers of all rows, which is why ListAdapter and
     * onDestroyView cancel through it.
     */
    private val orderBinder by lazy { OrderBinder() }

    companion object {}

    override fun getLayoutId() = R.layout.fragment_nurse

    /**
     * Only NurseOrderListRes.Item rows are registered, all drawn by orderBinder.
     */
    inner class ListAdapter(private val orderItems: Items) : MultiTypeAdapter(orderItems) {

        init {
            register(NurseOrderListRes.Item::class.java, orderBinder)
        }

        /**
         * Empties the list without notifying; a caller must call refreshItems or another notify
         * after it.
         */
        fun clearItems() {
            orderItems.clear()
        }

        /**
         * 刷新全部内容
         */
        fun refreshItems() {
            // Running timers are stopped before the rebind, because each bind starts new ones; an
            // old timer would keep writing into a holder now showing another order.
            orderBinder.cancelTimers()
            notifyDataSetChanged()
        }
    }

    /**
     * Binds one order row: holders are reused, so each bind hides or resets the views before
     * showing what the order's status and actionInfos call for. Timers are kept per holder in
     * mTimer and mTimer2 and cancelled at the start of the next bind. Clicks go to listener
     * classes that receive this binder and reach the fragment through acceptFragment.
     */
    inner class OrderBinder : ItemViewBinder<NurseOrderListRes.Item, ViewHolder>() {
        /**
         * Plain field so the row listeners, which receive this binder, can call back into the
         * fragment.
         */
        @JvmField
        val acceptFragment = this@AcceptFragment

        /**
         * 当前操作的订单实体
         */
        private var currentItem: NurseOrderListRes.Item? = null

        /**
         * 由于Item视图会多次重复使用，所以只能让定时器缓存在类内部管理
         */
        val mTimer by lazy { ArrayMap<ViewHolder, CountDownTimer>() }
        /**
         * Same per-holder keying for the status 4 timers; mTimer holds the status 2 countdowns.
         */
        val mTimer2 by lazy { ArrayMap<ViewHolder, CountdownTimer>() }

        /**
         * Only the first action of the row matching one of these codes gets the single cancel-side
         * button.
         */
        private val cancelActions = arrayOf("nurse_cancel", "nurse_refuse_service", "nurse_opinion")
        /**
         * Matching actions fill btn1, btn2 and btn3 in actionInfos order; any beyond the third get
         * no button.
         */
        private val startActions = arrayOf("nurse_start_off", "nurse_start_service", "nurse_call_phone", "nurse_navigation",
                "nurse_finish_service", "nurse_review", "nurse_service_record", "nurse_sign",
                "nurse_finish_service_nursing", "nurse_finish_accompany")

        /**
         * Remembers the order being acted on, so the cost sheet query and a check code returned
         * later in onActivityResult apply to it.
         */
        fun setItem(item: NurseOrderListRes.Item?) {
            this.currentItem = item
        }

        /**
         * 以校验码开始服务
         */
        fun submitCheckCode(checkCode: String) {
            // Uses the order stored by setItem; with none stored the event flow id is sent as
            // null.
            submitAction("nurse_start_service", mapOf("checkCode" to checkCode), currentItem?.eventFlowId)
        }

        /**
         * Stops every timer of both maps; the maps keep their entries, and the next bind of a
         * holder replaces its own.
         */
        fun cancelTimers() {
            for (timer in mTimer.values) {
                timer?.cancel()
            }
            for (timer in mTimer2.values) {
                timer?.cancel()
            }
        }

        // 点击拨打电话
        fun dialPhone(phone: String?) {
            // A null or empty number only shows a toast and asks for no permission.
            if (phone.isNullOrEmpty()) {
                ToastHelper.showToast("患者手机号为空")
            } else {
                // The call itself happens in PhoneCallCallback once the CALL_PHONE permission is
                // answered.
                permissionHelper.requestPermissions(PhoneCallCallback(this, phone), "android.permission.CALL_PHONE")
            }
        }

        // 返回视图ID
        private fun getResourceId(idName: String) =
                this@AcceptFragment.resources.getIdentifier(idName, "id", hostActivity.packageName)

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder.createViewHolder(hostActivity, parent, 2131493142)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: NurseOrderListRes.Item) {
            // A reused holder may still run the timer of the order it showed before, so both are
            // stopped before anything is drawn.
            mTimer[holder]?.cancel()
            mTimer2[holder]?.cancel()
            ImageLoader.instance.load(hostActivity, item.headImg, 2131231401, holder.getView<ImageView>(R.id.icon))
            // True only when the task data exists and its patientId is neither null nor empty.
            val hasPatient = !item.createTaskData?.patientId.isNullOrEmpty()
            holder.setText(2131296935, item.flowName)
            holder.setVisible(2131296731, true)
            // Shown only for orders whose flowCode is make_day_nurseing.
            holder.setVisible(2131296819, item.flowCode == "make_day_nurseing")
            holder.setVisible(2131296744, hasPatient)
            holder.setVisible(2131296747, hasPatient)
            holder.setVisible(2131296742, hasPatient)
            holder.setVisible(2131296745, !hasPatient)
            // Shown only when there is no patient id and the status is 5.
            holder.setVisible(2131296746, !hasPatient && item.status == 5)
            holder.setVisible(2131297263, item.status == 5)
            // The click stores the order and asks for its cost sheet; the answer comes back
            // through CostSheetConsumer, subscribed in initData.
            holder.setOnClickListener(2131297263) {
                setItem(item)
                httpDispatcher.call(QueryCostSheetReq(item.orderId))
            }
            val hfItem = holder.getView<View>(2131296743)
            if (hasPatient) {
                hfItem.setBackgroundResource(2131231055)
                // The patient file is the Flutter health record page.
                holder.setOnClickListener(2131296743, AcceptedHealthRecordClickListener(this, item))
            } else {
                // A holder that showed a patient row may still carry its background, padding and
                // click listener, so all three are cleared here.
                hfItem.background = null
                hfItem.setPadding(0, 0, 0, 0)
                holder.setOnClickListener(2131296743, null)
            }
            item.createTaskData?.let { taskData ->
                holder.getView<View>(R.id.pat_name).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // With serviceDate D and timeSlice T this reads "D 至 T" for hospital nursing and
                // "D  T" otherwise.
                holder.setText(R.id.time, "${taskData.serviceDate} ${if (item.isHospitalNursing) "至" else ""} ${taskData.timeSlice}")
                holder.setText(2131296878, taskData.address)
                // Both distance views start hidden; the distance block below shows them only when
                // it computes a value.
                holder.setVisible(2131296763, false)
                holder.setVisible(2131296628, false)
                holder.setText(2131297262, "${taskData.totalAmount}元")
                holder.setText(R.id.pat_name, taskData.patientName ?: "")
                // A gender of 1 shows 男; any other value shows 女.
                holder.setText(R.id.info, "  |  ${if (taskData.gender == 1) "男" else "女"}  |  ${taskData.age}")
                if (hasPatient) {
                    // A non-numeric age throws here and is caught, and then the icon keeps
                    // whatever image the holder already had.
                    try {
                        // 年龄字段末位为单位
                        val age = taskData.age.substring(0, taskData.age.length - 1).toInt()
                        val gender = taskData.gender
                        // Age buckets are under 6, under 19, under 31, under 51 and the rest;
                        // gender 1 takes the first id of each pair. An age of "8岁" gives 8, which
                        // falls in the second bucket.
                        holder.setImageResource(2131296744, when {
                            age < 6 -> if (gender == 1) 2131231360 else 2131231050
                            age < 19 -> if (gender == 1) 2131231364 else 2131231054
                            age < 31 -> if (gender == 1) 2131231361 else 2131231051
                            age < 31 -> if (gender == 1) 2131231361 else 2131231051
                            age < 51 -> if (gender == 1) 2131231362 else 2131231052
                            else -> if (gender == 1) 2131231363 else 2131231053
                        })
                    } catch (e: Exception) {
                    }
                }
                // Distance is worked out only for status 2 or 3 and only when distanceDisplay is
                // not 0.
                if ((item.status == 2 || item.status == 3) && taskData.distanceDisplay != 0) {
                    try {
                        // lat and lon come as strings; a bad value throws, the catch below skips
                        // the block and both distance views stay hidden.
                        val target = LatLng(taskData.lat.toDouble(), taskData.lon.toDouble())
                        // getLatLng() is asserted non-null; with no current location this throws
                        // and the distance stays hidden. The distance in metres is rounded up, so
                        // 849.2 becomes 850.
                        val distance = ceil(DistanceUtil.getDistance(CurrentLocationHolder.INSTANCE.getLatLng()!!, target)).toInt()
                        // 850 m gives 0.85 km and the text "850米"; 1234 m gives 1.234 km and
                        // "1.2公里".
                        val km = distance.toFloat() / 1000
                        holder.setVisible(2131296763, true)
                        holder.setVisible(2131296628, true)
                        val distanceText = if (km < 1) {
                            "${distance}米"
                        } else {
                            String.format(Locale.getDefault(), "%.1f公里", km)
                        }
                        holder.setText(2131296628, distanceText)
                    } catch (e: Exception) {
                    }
                }
            }
            // The status view is reset to visible with plain statusDesc; the status branches below
            // add colours and timers.
            holder.setVisible(2131296818, true)
            holder.setVisible(2131297044, false)
            holder.setVisible(2131296613, false)
            holder.setText(2131296818, item.statusDesc)
            when (item.status) {
                2 -> {
                    holder.setBackgroundRes(2131296818, 2131231316)
                    // Counts down to endTimestamp in 1 s ticks, and a time already past becomes 0.
                    // With 90 s left the view first reads statusDesc plus " 01:30".
                    val timer = object : CountDownTimer(
                            (item.endTimestamp - System.currentTimeMillis()).coerceAtLeast(0L), 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            holder.setText(2131296818,
                                    item.statusDesc + " " + DateUtils.formatElapsedTime(millisUntilFinished / 1000))
                        }

                        override fun onFinish() {
                            // When the countdown runs out the list reloads one second later, so
                            // the server's new status replaces the expired one.
                            scheduleRefresh(item)
                        }
                    }
                    // Kept per holder, so the next bind of this holder or cancelTimers can stop
                    // it.
                    mTimer[holder] = timer
                    timer.start()
                }
                3 -> {
                    holder.setBackgroundRes(2131296818, 2131231312)
                }
                4 -> {
                    val startTime = item.startTime ?: ""
                    // An order without a startTime gets no timer, and its status view keeps plain
                    // statusDesc.
                    if (startTime.isNotEmpty()) {
                        val start = startTime.toLong()
                        // serverTime minus startTime, never below 0, and a missing serverTime
                        // counts as 0. For a serverTime of 1000000 and a startTime of 940000 this
                        // is 60000 ms. The timer writes each tick's millis as mm:ss after
                        // statusDesc.
                        val elapsed = ((item.serverTime ?: "0").toLong() - start).coerceAtLeast(0L)
                        val timer2 = object : CountdownTimer(elapsed, 1000L) {
                            override fun onTick(millis: Long) {
                                holder.setText(2131296818,
                                        item.statusDesc + " " + DateUtils.formatElapsedTime(millis / 1000))
                            }
                        }
                        mTimer2[holder] = timer2
                        timer2.start()
                    }
                    // Carries only the orderId and is handed to the form click listener.
                    val bean = NurseHistoryBean()
                    bean.orderId = item.orderId
                    holder.setBackgroundRes(2131296818, 2131231312)
                    holder.setVisible(2131297044, true)

                    // 护理表单
                    val formAction = item.actionInfos?.firstOrNull { it.actionCode == "nurse_form" }
                    if (formAction != null) {
                        // Without nurse_form data the form counts as unfinished; with data, only
                        // status 0 counts as unfinished.
                        val unfinished = if (formAction.executeData?.nurse_form != null) {
                            formAction.executeData?.nurse_form?.status == 0
                        } else {
                            true
                        }
                        holder.setVisible(2131297056, true)
                        holder.setText(2131297058, if (unfinished) "未完成" else "已完成")
                        holder.setTextColorRes(2131297058, if (unfinished) 2131099740 else 2131099701)
                        holder.setText(2131297057, formAction.actionName)
                        // A Flutter history page by flow, else the order's form page.
                        holder.setOnClickListener(2131297056, NurseHistoryClickListener(this, item, bean, formAction))
                    } else {
                        holder.setVisible(2131297056, false)
                    }

                    // 服务图片
                    val pictureAction = item.actionInfos?.firstOrNull {
                        // The first action with any of the three photo codes is used; its code
                        // later chooses the executeData field.
                        it.actionCode == "nurse_picture" || it.actionCode == "nurse_picture_nurseing"
                                || it.actionCode == "nurse_accompany_picture"
                    }
                    if (pictureAction != null) {
                        holder.setVisible(2131297007, true)
                        holder.setText(2131297003, pictureAction.actionName)
                        // An unknown code or a missing field both give an empty list, so the grid
                        // code below never sees null.
                        val pictureList: List<NurseOrderListRes.PictureData> = when (pictureAction.actionCode) {
                            "nurse_accompany_picture" -> pictureAction.executeData?.nurse_accompany_picture
                            "nurse_picture_nurseing" -> pictureAction.executeData?.nurse_picture_nurseing
                            "nurse_picture" -> pictureAction.executeData?.nurse_picture
                            else -> ArrayList()
                        } ?: ArrayList()
                        // At most 6 photos; an upload appends to the item's list and submits it
                        // (UploadResultConsumer).
                        holder.setOnClickListener(2131296330, AddPhotoClickListener(this, pictureList, pictureAction, item))
                        val grid = holder.getView<ImageGridView>(2131296773)
                        // With no photos the grid is hidden, and its delete listener is removed so
                        // a reused grid cannot delete from another order.
                        if (pictureList.isEmpty()) {
                            grid.setDeleteListener(null)
                            grid.visibility = View.GONE
                        } else {
                            grid.visibility = View.VISIBLE
                            // Deleting sends the whole remaining list as the new value: with 3
                            // photos, deleting position 1 submits the other 2. currentItem,
                            // currentActionCode and pictures are set first, because handleResponse
                            // reads them when the answer comes back.
                            grid.setDeleteListener { position ->
                                this@AcceptFragment.currentItem = item
                                currentActionCode = pictureAction.actionCode
                                // A copy is changed, so the shown list stays as it is until the
                                // server answers.
                                pictures = ArrayList(pictureList).apply { removeAt(position) }
                                submitAction(pictureAction.actionCode, mapOf(pictureAction.actionCode to pictures!!),
                                        item.eventFlowId)
                            }
                            // The grid gets only the url of each picture.
                            grid.setDatas(pictureList.map { it.url })
                        }
                    } else {
                        holder.setVisible(2131297007, false)
                    }

                    // 服务后图片
                    val afterAction = item.actionInfos?.firstOrNull { it.actionCode == "nurse_picture_after" }
                    if (afterAction != null) {
                        holder.setVisible(2131297005, true)
                        val afterPictures: List<NurseOrderListRes.PictureData> =
                                afterAction.executeData?.nurse_picture_after ?: ArrayList()
                        // The add button gets the current after-service list and the order.
                        holder.setOnClickListener(2131296331, AddAfterPhotoClickListener(this, afterPictures, item))
                        val grid = holder.getView<ImageGridView>(2131296774)
                        if (afterPictures.isEmpty()) {
                            grid.setDeleteListener(null)
                            grid.visibility = View.GONE
                        } else {
                            grid.visibility = View.VISIBLE
                            // Same delete flow as the service photos, with the action code fixed
                            // to nurse_picture_after.
                            grid.setDeleteListener { position ->
                                this@AcceptFragment.currentItem = item
                                currentActionCode = "nurse_picture_after"
                                pictures = ArrayList(afterPictures).apply { removeAt(position) }
                                submitAction("nurse_picture_after", mapOf("nurse_picture_after" to pictures!!),
                                        item.eventFlowId)
                            }
                            grid.setDatas(afterPictures.map { it.url })
                        }
                    } else {
                        holder.setVisible(2131297005, false)
                    }

                    // 附加订单
                    val addedAction = item.actionInfos?.firstOrNull { it.actionCode == "nurse_added" }
                    // Rows without a nurse_added action hide the whole additional-order block.
                    if (addedAction != null) {
                        holder.setVisible(2131296335, true)
                        holder.setOnClickListener(2131296328, AdditionClickListener(this, item))
                        val additionList = holder.getView<RecyclerView>(2131296789)
                        additionList.isFocusable = false
                        // The layout manager and the divider are added only once per reused view;
                        // adding the divider on every bind would stack another gap each time.
                        if (additionList.layoutManager == null) {
                            additionList.layoutManager = LinearLayoutManager(hostActivity)
                        }
                        if (additionList.itemDecorationCount == 0) {
                            additionList.addItemDecoration(DensityUtils.instance.createDivider(hostActivity, 0, 8f))
                        }
                        val added: List<AdditionOrderBean> = addedAction.executeData?.nurse_added ?: ArrayList()
                        if (added.isNotEmpty()) {
                            additionList.visibility = View.VISIBLE
                            // A new AdditionAdapter is built on every bind from that order's list.
                            additionList.adapter = AdditionAdapter(added)
                        } else {
                            additionList.visibility = View.GONE
                        }
                    } else {
                        holder.setVisible(2131296335, false)
                    }
                }
                // Statuses 5, 6 and 7 only change the background of the status view.
                5 -> holder.setBackgroundRes(2131296818, 2131231315)
                6, 7 -> holder.setBackgroundRes(2131296818, 2131231314)
            }
            // The action area shows whenever actionInfos is present, even if no button below
            // matches.
            holder.setVisible(2131296862, item.actionInfos != null)
            // These views are hidden on every bind, since the holder may carry what another order
            // showed.
            holder.setVisible(2131296507, false)
            holder.setVisible(2131296445, false)
            holder.setVisible(2131296448, false)
            holder.setVisible(2131296451, false)
            item.actionInfos?.let { actionInfos ->
                val cancelList = actionInfos.filter { cancelActions.contains(it.actionCode) }
                if (cancelList.isNotEmpty()) {
                    val actionData = cancelList[0]
                    holder.setVisible(2131296507, true)
                    holder.setText(2131296507, actionData.actionName)
                    // Refuse and cancel carry their reason.
                    holder.setOnClickListener(2131296507, ActionClickListener(actionData, this, holder, item))
                }
                val startList = actionInfos.filter { startActions.contains(it.actionCode) }
                if (startList.isNotEmpty()) {
                    // number runs 1, 2, 3 and picks btn1, btn2, btn3; with five matching actions
                    // the last two get no button.
                    startList.forEachIndexed { index, actionData ->
                        val number = index + 1
                        // 最多显示三个操作按钮
                        if (number <= 3) {
                            // 当天已签到则隐藏签到按钮
                            val visible = run {
                                // A nurse_sign button is hidden when any of its sign times falls
                                // on the same year, month and day as the order's serverTime. A
                                // parse error leaves it visible.
                                if (actionData.actionCode == "nurse_sign") {
                                    val signs = actionData.executeData?.nurse_sign
                                    if (signs != null) {
                                        try {
                                            for (signData in signs) {
                                                val date = info.cd120.utils.DateUtils.dateTimeFormat.parse(signData.signTime)
                                                // A missing serverTime compares the sign times
                                                // against the epoch.
                                                val now = Date(item.serverTime?.toLong() ?: 0L)
                                                val instance = Calendar.getInstance()
                                                instance.time = date
                                                val instance2 = Calendar.getInstance()
                                                instance2.time = now
                                                if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR)
                                                        && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH)
                                                        && instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH)) {
                                                    return@run false
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                true
                            }
                            // Default look for every code; the cases below change it for the
                            // service, record and start-off codes.
                            var background = 2131230985
                            var textColor = 2131099740
                            var iconColor = 2131099740
                            when (actionData.actionCode) {
                                "nurse_finish_service_nursing", "nurse_start_service", "nurse_finish_service",
                                "nurse_service_record", "nurse_finish_accompany" -> {
                                    textColor = 2131099971
                                    background = 2131230988
                                }
                                "nurse_start_off" -> {
                                    textColor = 2131099971
                                    iconColor = 2131099971
                                    background = 2131230978
                                }
                            }
                            // Ids are looked up by name, so the row layout must contain btn1 to
                            // btn3 with their _tv and _icon children. getIdentifier returns 0 for
                            // a missing name.
                            holder.setVisible(getResourceId("btn$number"), visible)
                            holder.setText(getResourceId("btn${number}_tv"), actionData.actionName)
                            holder.setBackgroundRes(getResourceId("btn$number"), background)
                            holder.setTextColor(getResourceId("btn${number}_tv"), ContextCompat.getColor(hostActivity, textColor))
                            holder.setTextColor(getResourceId("btn${number}_icon"), ContextCompat.getColor(hostActivity, iconColor))
                            val iconId = getResourceId("btn${number}_icon")
                            // Only these five codes get icon text from string resources; every
                            // other code gets an empty icon.
                            val iconText = when (actionData.actionCode) {
                                "nurse_review" -> this@AcceptFragment.resources.getText(2131755244).toString()
                                "nurse_start_off" -> this@AcceptFragment.resources.getText(2131755247).toString()
                                "nurse_navigation" -> this@AcceptFragment.resources.getText(2131755245).toString()
                                "nurse_sign" -> this@AcceptFragment.resources.getText(2131755239).toString()
                                "nurse_call_phone" -> this@AcceptFragment.resources.getText(2131755239).toString()
                                else -> ""
                            }
                            holder.setText(iconId, iconText)
                            // Phone, check code, navigation, review and service record open their
                            // page; other codes are posted as they are.
                            holder.setOnClickListener(getResourceId("btn$number"),
                                    ThrottledClickListener(ActionDispatchListener(actionData, this, holder, item)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists an order's additional orders. One whose status is above 0 shows its status and amount
     * with a toggle for its goods. Any other status offers payment by other means and a cancel
     * button.
     */
    inner class AdditionAdapter(datas: List<AdditionOrderBean>) :
            CommonAdapter<AdditionOrderBean>(hostActivity, R.layout.item_addition_order, datas) {
        /**
         * Plain field so the refund, offline pay and cancel listeners can reach the fragment.
         */
        @JvmField
        val acceptFragment = this@AcceptFragment

        /**
         * The goods list gets its layout manager and divider once, when the holder is created, not
         * on every bind.
         */
        override fun onViewHolderCreated(holder: ViewHolder, itemView: View) {
            super.onViewHolderCreated(holder, itemView)
            val goodsList = holder.getView<RecyclerView>(2131296850)
            goodsList.isFocusable = false
            goodsList.layoutManager = LinearLayoutManager(hostActivity)
            goodsList.addItemDecoration(DensityUtils.instance.createDivider(hostActivity, 0, 8f))
        }

        override fun convert(holder: ViewHolder, bean: AdditionOrderBean, position: Int) {
            val title = holder.getView<TextView>(R.id.title)
            // Codes without a case, such as 1, show no status text, so the title is just the
            // amount.
            val statusText = when (bean.status) {
                0 -> "待支付"
                10 -> "拒绝退款"
                14, 5 -> "已支付"
                6 -> "已退款"
                7 -> "已取消"
                8 -> "退款中"
                else -> ""
            }
            val indicator = holder.getView<View>(2131296782)
            val goodsList = holder.getView<RecyclerView>(2131296850)
            // Every status above 0 starts collapsed, with the goods hidden, the indicator at 180
            // degrees and the refund button hidden.
            if (bean.status > 0) {
                holder.setVisible(2131296608, false)
                holder.setVisible(2131296977, false)
                holder.setText(2131296977, "申请全额退款")
                // The refund button is set up while hidden; the indicator toggle below decides
                // when it shows.
                holder.setOnClickListener(2131296977, RefundOrderClickListener(this, bean))
                indicator.rotation = 180f
                indicator.visibility = View.VISIBLE
                goodsList.visibility = View.GONE
                // Only the status part is coloured: 已支付 with amountPayable 50 gives "已支付50", with
                // its first three characters coloured.
                title.text = SpanUtils.colorSubstring(statusText + bean.amountPayable, statusText,
                        ContextCompat.getColor(hostActivity, 2131099705))
                // 展开或收起商品列表
                indicator.setOnClickListener {
                    // Each click flips between shown and hidden and turns the indicator between 0
                    // and 180 degrees.
                    if (goodsList.visibility == View.VISIBLE) {
                        goodsList.visibility = View.GONE
                        indicator.rotation = 180f
                    } else {
                        goodsList.visibility = View.VISIBLE
                        indicator.rotation = 0f
                    }
                    // A paid order offers its refund while its goods are shown.
                    holder.setVisible(2131296977, bean.status == 5 && goodsList.visibility == View.VISIBLE)
                }
            } else {
                // A status of 0 or below offers payment by other means and a cancel button, and
                // its goods list has no toggle.
                holder.setVisible(2131296977, true)
                holder.setText(2131296977, "其他途径支付")
                holder.setOnClickListener(2131296977, OfflinePayClickListener(this, bean))
                holder.setVisible(2131296608, true)
                holder.setOnClickListener(2131296608, CancelAdditionListener(this, bean))
                indicator.visibility = View.GONE
                title.text = statusText + bean.amountPayable
            }
            val goodsInfos = bean.goodsInfos
            // A null or empty goods list removes the adapter, so a reused holder does not show the
            // goods of another order.
            if (goodsInfos.isNullOrEmpty()) {
                goodsList.adapter = null
            } else {
                goodsList.adapter = GoodsAdapter(goodsInfos)
            }
        }

        /**
         * Removes the order from the adapter's own list and redraws every row.
         */
        fun removeOrder(item: AdditionOrderBean) {
            mDatas.remove(item)
            notifyDataSetChanged()
        }

    }

    inner class GoodsAdapter(datas: List<AdditionOrderBean.GoodsInfosBean>) :
            CommonAdapter<AdditionOrderBean.GoodsInfosBean>(hostActivity, R.layout.item_good_order, datas) {

        override fun convert(holder: ViewHolder, bean: AdditionOrderBean.GoodsInfosBean, position: Int) {
            // For goodsName N and num 2 this reads "N X 2".
            holder.setText(2131296935, "${bean.goodsName} X ${bean.num}")
            holder.setText(2131297022, bean.total.toString())
        }
    }

    // 选择图片后的回调
    @SuppressLint("CheckResult")
    override fun invoke(path: String) {
        // doOnSubscribe sits above subscribeOn(mainThread), so showLoading runs on the main
        // thread. The path-to-File mapping and the upload run on io, and the result returns to
        // main.
        Observable.create<String> { emitter ->
            emitter.onNext(path)
            // One path and then completion, so each picker callback makes exactly one upload and
            // gets one result or one error.
            emitter.onComplete()
        }.map { File(it) }
                .flatMap(ImageUploadMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { hostActivity.mObserver.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UploadResultConsumer<Any>(this), UploadErrorConsumer<Any>(this))
    }

    /**
     * Views are wired first and the result streams after; each stream is subscribed once per call
     * of initData.
     */
    override fun initData() {
        list.setEmptyView(empty)
        list.addItemDecoration(DensityUtils.instance.createDivider(hostActivity, 0, 20f))
        list.setAdapter(adapter)
        // Pull to refresh always goes back to page 1.
        list.setRefreshListener { resetAndReload() }
        // The page moves on before loading; OrderListLoadCallback steps it back on an empty page.
        list.setLoadMoreListener {
            page++
            loadOrders()
        }
        // Stops the refresh and load-more indicators once the requests are done.
        httpDispatcher.loadingListener = RefreshCompleteCallback(this)

        // 订单列表结果: page 1 replaces the rows, and each order gets its countdown end time.
        httpDispatcher.observe(NurseOrderListRes::class.java).subscribe(OrderListLoadCallback<Any>(this))

        // 订单操作的服务器响应, routed by request name
        httpDispatcher.observe(BaseResponse::class.java).subscribe(ResponseConsumer<Any>(this))

        // 护理表单地址
        httpDispatcher.observe(String::class.java).subscribe(WebUrlConsumer<Any>(this))

        // 费用单结果
        httpDispatcher.observe(CostSheetRes::class.java).subscribe(CostSheetConsumer<Any>(this))
    }

    /**
     * Only RESULT_OK is handled; a cancelled or failed result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1 -> {
                    if (data != null) {
                        // The code from the "data" extra is sent as nurse_start_service for the
                        // order stored by setItem.
                        orderBinder.submitCheckCode(data.getStringExtra("data"))
                    }
                }

                // Request codes 2 and 3 both reload the list from page 1.
                2, 3 -> {
                    resetAndReload()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Timers are stopped before the view goes, so no tick writes into a view that is being
        // torn down.
        orderBinder.cancelTimers()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only starts the list's refresh; later resumes reload only when
        // needsRefresh is set.
        if (firstResume) {
            dismissRefresh()
            firstResume = false
        } else if (needsRefresh && !isParentHidden()) {
            resetAndReload()
            needsRefresh = false
        }
    }

    // 延迟一秒刷新列表
    fun scheduleRefresh(item: NurseOrderListRes.Item) {
        // Posted on the list view; after 1000 ms it resets to page 1 and loads.
        list.postDelayed({ resetAndReload() }, 1000)
    }

    fun resetAndReload() {
        // Page 1 tells OrderListLoadCallback to replace the rows, not append to them.
        page = 1
        loadOrders()
    }

    fun dismissRefresh() {
        // onResume and handleResponse call this after the first show and after a handled action
        // answer.
        list.startRefresh()
    }

    fun loadOrders() {
        // Always asks for 20 orders of the current page; with page 3 the request is for page 3 of
        // size 20.
        val request = QueryAcceptOrderReq(page, 20)
        // The answer reaches OrderListLoadCallback through the NurseOrderListRes stream.
        httpDispatcher.call(request)
    }

    /**
     * 提交订单操作
     */
    fun submitAction(actionCode: String, params: Map<String, Any>?, eventFlowId: String?) {
        // Only the latest request is remembered. handleResponse matches every orderAction answer
        // against this one action code. The request adds the location to its map, so it gets a
        // copy it may change.
        actionRequest = OrderActionReq(actionCode, params?.let { HashMap<String, Any>(it) }, eventFlowId)

        // Start service is sent quietly, so a refused code comes back too and the check-code
        // dialog stays open. That dialog is dismissed in handleResponse.
        if (actionCode == "nurse_start_service") {
            httpDispatcher.callQuietWithLoading(actionRequest!!)
        } else {
            httpDispatcher.callWithLoading(actionRequest!!)
        }
    }

    /**
     * 处理订单操作回调
     */
    fun handleResponse(response: BaseResponse<*>) {
        // The stored request decides the branch, so an answer is handled as the most recently
        // submitted action.
        when (actionRequest!!.actionCode) {
            "nurse_picture", "nurse_picture_after", "nurse_picture_nurseing", "nurse_accompany_picture" -> {
                // With no stored order the answer is dropped and no row is redrawn.
                val item = currentItem ?: return
                if (pictures != null) {
                    // 获取对应的图片信息对象
                    val executeData = item.actionInfos.firstOrNull {
                        it.actionCode == currentActionCode
                    }?.executeData
                    // The else branch takes nurse_picture_nurseing and any other value, null
                    // included.
                    when (currentActionCode) {
                        "nurse_accompany_picture" -> executeData?.nurse_accompany_picture = pictures
                        "nurse_picture_after" -> executeData?.nurse_picture_after = pictures
                        "nurse_picture" -> executeData?.nurse_picture = pictures
                        else -> executeData?.nurse_picture_nurseing = pictures
                    }
                    // Cleared so a later answer does not write the same list again.
                    pictures = null
                }
                val index = items.indexOf(item)
                // The row is redrawn only if the order is still in items; after a reload it may
                // not be.
                if (index != -1) {
                    adapter.notifyItemChanged(index)
                }
            }
            "nurse_start_service" -> {
                // 开始服务
                if (response.code != "1") {
                    // A refused code only shows the server message and leaves the dialog open for
                    // another try.
                    DialogUtils.showMessage(hostActivity, response.msg)
                    return
                }
                // Reached only with code "1", and loadingDialog must have been set by then.
                loadingDialog!!.dismiss()
                ToastHelper.showToast(response.msg)
                dismissRefresh()
            }

            // 通用的后台直接响应处理
            else -> {
                // Every other action only shows the server message and refreshes the list.
                ToastHelper.showToast(response.msg)
                dismissRefresh()
            }
        }
    }
}

/*
 * Shows the list of orders not yet accepted as a pull-to-refresh list built on a multi-type
 * adapter. Network answers come back through httpDispatcher observers that initData registers, and
 * those observers feed pages into ListAdapter. EventBus events remove rows or trigger refreshes as
 * orders are taken. Beside the orders, the item list holds placeholder rows: service and banner
 * rows, a header for doctors, and an empty row when no orders are present. Each bound order row
 * gets a countdown timer stored per ViewHolder, and refreshes asked for while hidden or paused
 * wait in pendingRefresh until the next visible resume.
 */
package info.cd120.mobilenurse.ui.nurse

import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.UserSession
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.common.CurrentLocationHolder
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.common.OrderEvents
import info.cd120.mobilenurse.data.ApiDispatcher
import info.cd120.mobilenurse.data.model.BaseRequest
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DocServiceRes
import info.cd120.mobilenurse.data.model.NurseOrderListRes
import info.cd120.mobilenurse.data.model.QueryNurseOrderReq
import info.cd120.mobilenurse.data.model.event.LocateEvent
import info.cd120.mobilenurse.ui.user.UserFragment
import info.cd120.mobilenurse.view.PointHintView
import info.cd120.mobilenurse.view.ReceiptionView
import info.cd120.mobilenurse.view.RefreshListView
import info.cd120.utils.ObjectCache
import info.cd120.utils.image.ImageLoader
import me.elvis.commonlib.decoration.DividerItemDecoration
import kotlinx.android.synthetic.main.fragment_order_tab.*
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class UnacceptFragment : BaseFragment() {
    /* Data */
    var selectedOrder: NurseOrderListRes.Item? = null
    /**
     * Page number sent with each order query; it starts at 1 and load-more bumps it.
     */
    var pageIndex = 1
    /**
     * Holds at most one deferred refresh: a later call while hidden replaces the earlier one, and
     * whichever of onResume or onParentVisibilityChanged runs it first also clears it.
     */
    private var pendingRefresh: Runnable? = null

    /**
     * Shared by the fragment and ListAdapter, so changes made by either are seen by the other.
     */
    val items by lazy { Items() }

    /* Adapters */
    val adapter: ListAdapter by lazy { ListAdapter(items) }
    /**
     * Created early so initData can hand it the cached service list before the adapter first binds
     * its row.
     */
    val serviceBinder: ServiceBinder by lazy { ServiceBinder() }
    private val emptyBinder: EmptyBinder by lazy { EmptyBinder() }

    /* Object as Item */
    object HeaderItem
    object EmptyItem
    object ServiceItem
    object BannerItem

    /**
     * Refreshes at once only when the parent tab is visible and the fragment is resumed; otherwise
     * the refresh is parked for later.
     */
    fun refreshList() {
        if (!isParentHidden && isResumed) {
            list.startRefresh()
        } else {
            pendingRefresh = Runnable {
                list.startRefresh()
            }
        }
    }

    fun requestOrders() {
        // Asks for 20 orders of the current page; answers arrive through the NurseOrderListRes
        // observer set up in initData.
        httpDispatcher.call(QueryNurseOrderReq(pageIndex, 20))
    }

    /** The dispatcher, for the Java click listeners of the rows. */
    val serviceClient: ApiDispatcher get() = httpDispatcher

    override fun getLayoutId() = R.layout.fragment_order_tab

    override fun initData() {
        // Registered here and unregistered in onDestroyView, so the onEvent handlers only fire
        // while the view exists.
        EventBus.getDefault().register(this)

        list.addItemDecoration(DensityUtils.instance.createDivider(host, 0, 20f))
        // Service rows are filled from the cached list saved under "service_data_key"; when
        // nothing is cached the service row binds without an adapter.
        ObjectCache.INSTANCE.getObject<ArrayList<DocServiceRes>>(host, "service_data_key")?.let { s ->
            serviceBinder.setServiceList(s)
        }
        // The adapter's init block has already added the placeholder rows, so the list shows them
        // before any order arrives.
        list.setAdapter(adapter)
        list.setRefreshListener(OrderRefreshListener(this))
        // Load-more asks for the next page; OrderListResponseConsumer steps back on an empty one.
        list.setLoadMoreListener {
            pageIndex++
            requestOrders()
        }
        // Loading state of dispatcher calls is reported to OrderRefreshCallback, which holds a
        // reference to this fragment.
        httpDispatcher.loadingListener = OrderRefreshCallback(this@UnacceptFragment)

        // Accept and refuse answers (loading calls deliver the whole response, named).
        httpDispatcher.observe(BaseResponse::class.java).subscribe(AcceptOrderResponseConsumer<Any>(this))

        // Order pages are handed to OrderListResponseConsumer, which works on this fragment.
        httpDispatcher.observe(NurseOrderListRes::class.java).subscribe(OrderListResponseConsumer<Any>(this))

        // Responses typed as a plain List go to ServiceListConsumer.
        httpDispatcher.observe(List::class.java).subscribe(ServiceListConsumer(this))

        // getDocService takes a plain BaseRequest, which other methods take too, so it is called
        // by name.
        httpDispatcher.callNamed("getDocService", BaseRequest())
        // Starts the first pull-to-refresh; the refresh listener set above handles it.
        list.startRefresh()
    }

    override fun onDestroyView() {
        // Timers are stopped before the view is torn down, so no tick writes into views of a
        // destroyed list.
        adapter.cancelTimers()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    //接单触发的事件
    @Subscribe
    fun onEvent(event: OrderEvents.OrderAcceptedEvent) {
        // Posted to the list so the refresh runs on its next message-loop turn, not inside the
        // event delivery.
        list.post {
            refreshList()
        }
    }

    //被其他人接单触发的事件
    @Subscribe
    fun onEvent(event: OrderEvents.OrderBeenAcceptedEvent) {
        // Finds the row whose eventFlowId matches the accepted flow; when no row matches, nothing
        // changes.
        val order = items.find {
            it is NurseOrderListRes.Item && it.eventFlowId == event.flowId
        }
        if (order != null) adapter.removeOrder(order as NurseOrderListRes.Item)
    }

    @Subscribe
    fun onEvent(event: LocateEvent) {
        // A new fix rebinds every row so OrderBinder can recompute the distance tags from the
        // updated location.
        if (event.success) adapter.notifyDataSetChanged()
    }

    override fun onParentVisibilityChanged(hidden: Boolean) {
        super.onParentVisibilityChanged(hidden)
        // Runs the parked refresh only when the parent is shown and the fragment is resumed;
        // onResume checks the same pair from the other side.
        if (!hidden && isResumed) {
            pendingRefresh?.run()
            pendingRefresh = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isParentHidden && isResumed) {
            pendingRefresh?.run()
            pendingRefresh = null
        }
    }

    /**
     * Owns the row list and the per-holder timers; every change to orders goes through
     * refreshItems, which repaints.
     */
    inner class ListAdapter(private val items: Items) : MultiTypeAdapter(items) {
        inner class NurseOrderCountDownTimer(
            val hasHospitalService: Boolean,
            val holder: ViewHolder,
            val adapter: ListAdapter,
            val item: NurseOrderListRes.Item,
            millisInFuture: Long,
            countDownInterval: Long
        ) : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                // Ticks and finish are ignored once the order has left the list, so a removed
                // row's holder isn't written to.
                if (item in items) {
                    // Hospital orders disappear when time runs out; other orders stay, showing the
                    // finished text with the again button hidden.
                    if (hasHospitalService) adapter.removeOrder(item)
                    else {
                        holder.setText(R.id.again_timer, "抢单倒计时完成")
                        holder.setVisible(R.id.again_btn, false)
                    }
                }
            }

            /**
             * Remaining time is shown in elapsed-time form, e.g. 95000 ms becomes 95 s, formatted
             * as "01:35".
             */
            override fun onTick(restMillis: Long) {
                if (item in items) {
                    if (hasHospitalService)
                        holder.setText(
                            R.id.time_left,
                            "剩余抢单时间：" + DateUtils.formatElapsedTime(restMillis / 1000)
                        )
                    else {
                        holder.setText(R.id.again_timer, DateUtils.formatElapsedTime(restMillis / 1000))
                        holder.setVisible(R.id.again_btn, false)
                    }
                }
            }
        }

        init {
            // Doctors get a header row added first, ahead of the other placeholders.
            if (UserSession.INSTANCE.isDoctor()) {
                register(HeaderItem::class.java, HeaderBinder())
                items.add(HeaderItem)
            }
            register(NurseOrderListRes.Item::class.java, OrderBinder())
            register(EmptyItem::class.java, emptyBinder)
            register(ServiceItem::class.java, serviceBinder)
            register(BannerItem::class.java, BannerBinder())

            // Placeholders are added once here; EmptyItem is the only one that refreshItems later
            // removes or re-adds.
            items.add(EmptyItem)
            items.add(ServiceItem)
            items.add(BannerItem)
        }

        private fun refreshItems() {
            // Cancels all timers because the repaint below rebinds every order row, and each bind
            // starts a fresh timer.
            cancelTimers()

            val orders = items.filterIsInstance<NurseOrderListRes.Item>()
            // With orders present the empty row goes away; with none it comes back once, and the
            // membership check stops duplicates.
            if (orders.isNotEmpty()) items.remove(EmptyItem)
            else if (EmptyItem !in items) items.add(EmptyItem)

            // Sorting puts rows of the mixed list into the order ItemTypeComparator defines; a
            // single row needs no sort.
            if (items.size > 1) items.sortWith(ItemTypeComparator())

            notifyDataSetChanged()
        }

        fun removeOrder(item: NurseOrderListRes.Item) {
            // The row list can't be changed while RecyclerView is computing a layout, so in that
            // case the current page is fetched again instead of removing the row.
            if (list.recyclerView.isComputingLayout) this@UnacceptFragment.requestOrders()
            else {
                val idx = items.indexOf(item)
                // An order that is no longer present, e.g. one already removed by its timer,
                // leaves the list untouched.
                if (idx >= 0) {
                    items.removeAt(idx)
                    refreshItems()
                }
            }
        }

        fun addOrders(_datas: List<NurseOrderListRes.Item>) {
            // Appends a page after the existing rows, then refreshItems sorts and repaints.
            items.addAll(_datas)
            refreshItems()
        }

        fun removeOrders() {
            // Drops every order row but keeps the placeholders, and doesn't notify; the next
            // addOrders call repaints.
            items.removeAll(items.filterIsInstance<NurseOrderListRes.Item>())
        }

        /**
         * One timer per ViewHolder, so when a recycled holder is rebound its old timer can be
         * found and cancelled.
         */
        val mTimer by lazy {
            ArrayMap<ViewHolder, CountDownTimer>()
        }

        fun cancelTimers() {
            // Cancels without clearing the map; the entries are replaced the next time each holder
            // is bound.
            mTimer.values.forEach { t -> t?.cancel() }
        }
    }

    inner class HeaderBinder : ItemViewBinder<HeaderItem, ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder.createViewHolder(host, parent, R.layout.item_unaccept_header)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: HeaderItem) {
            // Schedule taps go to ScheduleClickListener, which receives this binder.
            holder.setOnClickListener(R.id.schedule, ScheduleClickListener(this))
        }
    }

    inner class TipPagerAdapter : PagerAdapter() {
        /**
         * Two fixed title/description pairs, one per page of the empty-state pager.
         */
        private val tips = arrayOf(
            "怎样才能提高接单率？" to "完成每次服务，鼓励被服务人线上进行评价，好评率越高接单机会越多哟～",
            "如何开启护理服务之旅？" to "接单前，先完成执业课程学习，提高服务规范，致力为用户提供更专业的服务～"
        )

        override fun getCount(): Int {
            return tips.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The page view is added to the container by hand and returned as the page key, which
            // isViewFromObject then compares by equality.
            val view = layoutInflater.inflate(R.layout.item_view_pager, container, false)
            view.findViewById<TextView>(R.id.title).text = tips[position].first
            view.findViewById<TextView>(R.id.desc).text = tips[position].second
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    inner class EmptyBinder : ItemViewBinder<EmptyItem, ViewHolder>() {
        /**
         * Evaluated once per binder on first use; when true the plain empty layout is used and
         * binding does nothing.
         */
        private val hgPerm by lazy { NurseTypeChecker.INSTANCE.isNotNurse() }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return if (hgPerm)
                ViewHolder.createViewHolder(host, parent, R.layout.item_list_unaccept_empty_binder)
            else
                ViewHolder.createViewHolder(host, parent, R.layout.page_unaccept_empty_layout).apply {
                    // Keeps the nested pager from taking focus inside the outer list.
                    getView<ViewPager>(R.id.empty_pager).isFocusable = false
                }
        }

        override fun onBindViewHolder(holder: ViewHolder, item: EmptyItem) {
            if (hgPerm) return

            // The current time is appended as a query value so each bind asks for a fresh image
            // rather than a cached one.
            ImageLoader.instance.loadWithoutCache(
                host,
                "https://cdn.app.example/hht/unaccept_empty_bg.png?" + System.currentTimeMillis(),
                R.mipmap.placeholder_200,
                holder.getView<ImageView>(R.id.bg_img)
            )

            val pager = holder.getView<ViewPager>(R.id.empty_pager)
            pager.pageMargin = DensityUtils.instance.dpToPx(host, 10f)
            pager.adapter = TipPagerAdapter()

            val hintView = holder.getView<PointHintView>(R.id.view_pager_hint)
            // The dot indicator follows the pager's page changes.
            hintView.bindViewPager(pager)
        }
    }

    inner class ServiceBinder : ItemViewBinder<ServiceItem, ViewHolder>() {
        /**
         * Stays null until setServiceList is called; until then binding leaves the inner list
         * without an adapter.
         */
        private var serviceList: List<DocServiceRes>? = null

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder.createViewHolder(
                host, parent,
                R.layout.item_list_order_service
            ).apply {
                getView<RecyclerView>(R.id.service_list).apply {
                    isFocusable = false
                    layoutManager = LinearLayoutManager(
                        host, LinearLayoutManager.HORIZONTAL, false
                    )

                    // A transparent drawable gives a 10 dp gap between service cards without
                    // drawing a line.
                    addItemDecoration(DividerItemDecoration(host, LinearLayoutManager.HORIZONTAL).apply {
                        setDivider(ColorDrawable(0), DensityUtils.instance.dpToPx(host, 10f))
                    })
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, item: ServiceItem) {
            var time = System.currentTimeMillis()
            ImageLoader.instance.loadWithoutCache(
                host,
                "https://cdn.app.example/hht/order_service_bg.png?$time",
                R.mipmap.placeholder_order_service,
                holder.getView<ImageView>(R.id.bg_img)
            )

            holder.getView<RecyclerView>(R.id.service_list).apply {
                // A new DocServiceAdapter is built on each bind from the current list, so a later
                // setServiceList shows up on the next rebind.
                serviceList?.let { services ->
                    adapter =
                        UserFragment.DocServiceAdapter(host, services)
                }
            }
        }

        fun setServiceList(list: List<DocServiceRes>) {
            serviceList = list
        }
    }

    inner class BannerBinder : ItemViewBinder<BannerItem, ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder.createViewHolder(host, parent, R.layout.item_list_order_banner)
        }

        /**
         * Loads a fresh banner on each bind and sends taps to TabSwitchClickListener.
         */
        override fun onBindViewHolder(p0: ViewHolder, p1: BannerItem) {
            ImageLoader.instance.loadWithoutCache(
                host,
                "https://cdn.app.example/hht/banner.png?" + System.currentTimeMillis(),
                R.drawable.placeholder_banner,
                p0.getView<ImageView>(R.id.img)
            )
            p0.setOnClickListener(R.id.img, TabSwitchClickListener(this))
        }
    }

    inner class OrderBinder : ItemViewBinder<NurseOrderListRes.Item, ViewHolder>() {
        /**
         * Exposed as a plain field so the click listeners, built with this binder, can reach the
         * fragment.
         */
        @JvmField
        val fragment = this@UnacceptFragment

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder.createViewHolder(host, parent, R.layout.item_receipt_item2)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: NurseOrderListRes.Item) {
            ImageLoader.instance.load(
                host,
                item.headImg,
                R.mipmap.placeholder_100,
                holder.getView<ImageView>(R.id.icon)
            )

            val customer = item.createTaskData
            // A non-empty patientId decides which layout applies: the health-record block and
            // patient info show, or only the address icon does.
            val customerExists = !customer?.patientId.isNullOrEmpty()
            holder.setText(R.id.order_name, item.flowName)
            // The remote marker shows only when flowCode equals "make_day_nurseing".
            holder.setVisible(R.id.is_remote, item.flowCode == "make_day_nurseing")
            holder.setVisible(R.id.info_icon, customerExists)
            holder.setVisible(R.id.hf_info, customerExists)
            holder.setVisible(R.id.info_bar, customerExists)
            holder.setVisible(R.id.address_icon, !customerExists)
            val infoPadding = holder.getView<View>(R.id.hf_item)
            var infoClick: View.OnClickListener? = null
            if (customerExists) {
                infoPadding.setBackgroundResource(R.drawable.divider_large)
                infoClick = HealthRecordClickListener(this, item)
            } else {
                // Without a customer the block's background and padding are removed, and its click
                // listener is set to null.
                infoPadding.background = null
                infoPadding.setPadding(0, 0, 0, 0)
            }
            holder.setOnClickListener(R.id.hf_item, infoClick)

            customer?.let {
                holder.getView<View>(R.id.pat_name).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.setText(R.id.time, it.serviceDate + "  " + it.timeSlice)
                holder.setText(R.id.address, it.address)
                holder.setVisible(R.id.is_old_customer, it.isOldCustomer)
                // Both tags are hidden first; the distance code below shows them again only when
                // it succeeds.
                holder.setVisible(R.id.is_free, false)
                holder.setVisible(R.id.old_tag, false)
                holder.setText(R.id.pat_name, it.patientName.orEmpty())
                holder.setText(R.id.info, buildString {
                    append("  |  ")
                    append(if (it.gender == 1) "男" else "女")
                    append("  |  ")
                    append(it.age)
                })
                if (customerExists)
                    try {
                        // Drops the last character of the age text and parses the rest, e.g. a
                        // 3-character age "35" plus a suffix gives 35, which picks the age < 51
                        // icon; text that fails to parse leaves the icon unchanged.
                        val age = it.age.substring(0, it.age.length - 1).toInt()
                        val icon = when {
                            age < 6 -> if (it.gender == 1) R.mipmap.ic_infant_boy else R.mipmap.ic_infant_girl
                            age < 19 -> if (it.gender == 1) R.mipmap.ic_child_boy else R.mipmap.ic_child_girl
                            age < 31 -> if (it.gender == 1) R.mipmap.ic_colleger_boy else R.mipmap.ic_colleger_girl
                            age < 51 -> if (it.gender == 1) R.mipmap.ic_mid_boy else R.mipmap.ic_mid_girl
                            else -> if (it.gender == 1) R.mipmap.ic_old_boy else R.mipmap.ic_old_girl
                        }
                        holder.setImageResource(R.id.info_icon, icon)
                    } catch (ignore: Exception) {
                    }
                // A zero distanceDisplay means no distance tag is shown.
                if (it.distanceDisplay != 0)
                    try {
                        val target = LatLng(
                            it.lat.toDouble(),
                            it.lon.toDouble()
                        )
                        // Distance in metres is rounded up, e.g. 850.2 m becomes 851 and shows in
                        // metres, while 2345 m becomes 2.345 km and shows as "2.3" in km.
                        val distance = Math.ceil(
                            DistanceUtil.getDistance(
                                CurrentLocationHolder.INSTANCE.getLatLng() ?: throw NullPointerException(),
                                target
                            )
                        ).toInt()
                        val km = distance.toFloat() / 1000
                        holder.setVisible(R.id.is_free, true)
                        holder.setVisible(R.id.old_tag, true)
                        holder.setText(
                            R.id.old_tag, if (km < 1) "$distance" + "米"
                            else String.format(Locale.getDefault(), "%.1f" + "公里", km)
                        )
                    } catch (ignore: Exception) {
                    }
            }

            // The binder's adapter is the ListAdapter that registered it, which gives access to
            // its timer map.
            val adapter = adapter as ListAdapter
            val timer = adapter.mTimer[holder]
            // Stops the timer left by this holder's previous order before a new one starts.
            timer?.cancel()
            val hasHsOrder = item.isHospitalNursing
            // Counts down to endTimestamp once a second; an order already past its end gets zero
            // milliseconds.
            val curTimer = info.cd120.mobilenurse.ui.nurse.NurseOrderCountDownTimer(
                hasHsOrder, holder, adapter, item,
                (item.endTimestamp - System.currentTimeMillis()).coerceAtLeast(0L), 1000L
            )
            adapter.mTimer[holder] = curTimer
            curTimer.start()

            // Hospital orders get separate accept and refuse buttons; other orders get the
            // slide-to-accept bar instead.
            if (hasHsOrder) {
                holder.setVisible(R.id.shower, true)
                holder.setVisible(R.id.time_left, false)
                holder.setVisible(R.id.again_bar, false)
                holder.setOnClickListener(R.id.refuse_btn, RefuseClickListener(this, item))
                holder.setOnClickListener(R.id.accept_btn, AcceptClickListener(this, item))
            } else {
                holder.setVisible(R.id.time_left, true)
                holder.setVisible(R.id.shower, false)
                holder.setVisible(R.id.again_bar, true)
                holder.getView<ReceiptionView>(R.id.again_bar).apply {
                    // The bar is reset because a recycled holder may still show the slider
                    // position from the previous order.
                    resetPosition()
                    setTriggerListener(AcceptOrderClickListener(this@OrderBinder, item))
                }
            }
        }
    }

    companion object
}

/*
 * Drives the nurse home screen. It builds a status-bar-aware header with a time-of-day greeting
 * and a two-page pager: unaccepted orders, then acceptFragment. It also has a hint overlay listing
 * study courses. Courses are requested in onResume, but the results only reach the list through
 * the subscription made in bindHintViews. Tab clicks and page swipes share one TabStyleUpdater.
 * showOrderItem lets other screens jump to an order on the second page.
 */
package info.cd120.mobilenurse.ui.nurse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.common.StatusBarUtils
import info.cd120.mobilenurse.data.model.NurseOrderListRes
import info.cd120.mobilenurse.data.model.QueryCourseReq
import info.cd120.mobilenurse.data.model.QueryCourseRes
import info.cd120.mobilenurse.view.FontIconView
import java.util.Calendar

class HomeFragment : BaseFragment() {
    /**
     * Each of these is computed once, on first access, by its supplier object.
     */
    private val isNurse: Boolean by lazy(FlagSupplier.INSTANCE)
    val acceptFragment: AcceptFragment by lazy(NurseLazy.INSTANCE)
    private val doctorName: String by lazy(DoctorNameLazy.INSTANCE)

    override fun getLayoutId() = R.layout.fragment_home_new

    override fun initData() {
        setupTabs()
        bindHintViews()
    }

    private fun setupTabs() {
        setupHeaderPadding()
        //消息
        requireView().findViewById<FontIconView>(R.id.header_msg).setOnClickListener(MessageClickListener(this))
        //绑定ViewPager
        val tabHost = TabStyleUpdater(this)
        requireView().findViewById<View>(R.id.tab1).setOnClickListener(FirstTabClickListener(this, tabHost))
        requireView().findViewById<View>(R.id.tab2).setOnClickListener(SecondTabClickListener(this, tabHost))
        requireView().findViewById<ViewPager>(R.id.pager)
            .addOnPageChangeListener(TabPageChangeListener(this, tabHost))
        requireView().findViewById<ViewPager>(R.id.pager).adapter = HomePagerAdapter()

        // 非护士显示已派单
        if (!isNurse) {
            (requireView().findViewById<View>(R.id.tab1) as TextView).text = "已派单"
        }
    }

    private fun setupHeaderPadding() {
        //适配状态栏高度
        val statusHeight = if (StatusBarUtils.isSupported()) {
            StatusBarUtils.getStatusBarHeight(host)
        } else {
            0
        }
        requireView().findViewById<View>(R.id.header_right).setPadding(0, statusHeight, 0, 0)
        val greeting = requireView().findViewById<TextView>(R.id.greeting)
        val glp = greeting.layoutParams as ViewGroup.MarginLayoutParams
        glp.topMargin = statusHeight + DensityUtils.instance.dpToPx(host, 11f)
        //适配导航框架布局
        requireView().findViewById<NestedScrollView>(R.id.hint_ll).post(HintMarginRunnable(this))
        //调整AppbarlayoutBehavior
        requireView().findViewById<AppBarLayout>(R.id.header).post(HeaderLayoutRunnable(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateGreeting()
        }
        // Light status-bar mode is used only while the hint overlay is not visible.
        val hintVisible = requireView().findViewById<NestedScrollView>(R.id.hint_ll).visibility == View.VISIBLE
        if (!hidden) {
            StatusBarUtils.setLightMode(host, !hintVisible)
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is refreshed while the fragment is hidden; onHiddenChanged updates the greeting
        // when it is shown again. Courses reload only while the hint overlay is visible.
        if (!isHidden) {
            updateGreeting()
            if (requireView().findViewById<NestedScrollView>(R.id.hint_ll).visibility == View.VISIBLE) {
                requestCourses()
            }
        }
    }

    //显示订单
    fun showOrderItem(item: NurseOrderListRes.Item) {
        // Page 1 is acceptFragment. The item is handed over only if that fragment is already
        // added, and it is posted so it runs after the page change; otherwise it is not forwarded.
        requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        if (acceptFragment.isAdded) {
            requireView().findViewById<ViewPager>(R.id.pager)
                .post(AcceptTaskRunnable(this, item))
        }
    }

    private fun bindHintViews() {
        // A no-op listener makes the overlay take clicks, so they do not fall through to the views
        // beneath it.
        requireView().findViewById<NestedScrollView>(R.id.hint_ll).setOnClickListener(
            NoOpClickListener.INSTANCE
        )
        (requireView().findViewById<View>(R.id.hint_name) as TextView).text = "$doctorName，您好"
        requireView().findViewById<RecyclerView>(R.id.lesson_list).setLayoutManager(LinearLayoutManager(host))
        //学习列表
        httpDispatcher.observe(QueryCourseRes::class.java).subscribe(CourseListConsumer<Any>(this))
        //开始学习
        requireView().findViewById<View>(R.id.start).setOnClickListener(HintToggleClickListener(this))
    }

    private fun updateGreeting() {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val typeName = if (isNurse) "护士" else "照护"
        (requireView().findViewById<View>(R.id.greeting) as TextView).text =
            (if (hour < 9) "早上好，"
            else if (hour < 11) "上午好，"
            else if (hour < 13) "中午好，"
            else if (hour < 18) "下午好，"
            else if (hour < 24) "晚上好，"
            else "您好，") + doctorName + typeName
    }

    fun adjustHeaderScroll() {
        //只保留滚动标志
        (requireView().findViewById<ConstraintLayout>(R.id.header_scroll_area).layoutParams as AppBarLayout.LayoutParams).setScrollFlags(
            1
        )
        requireView().findViewById<ConstraintLayout>(R.id.header_scroll_area).requestLayout()
    }

    /**
     * Behavior 1 resumes only the current page's fragment. Page 1 always returns the single lazy
     * acceptFragment, so showOrderItem reaches the same instance the pager shows.
     */
    inner class HomePagerAdapter : androidx.fragment.app.FragmentPagerAdapter(childFragmentManager, 1) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return if (position == 0) {
                UnacceptFragment()
            } else {
                acceptFragment
            }
        }
    }

    private fun requestCourses() {
        val req = QueryCourseReq()
        req.pageNum = 1
        req.pageSize = 10
        val bean = QueryCourseReq.QueryBean()
        // Asks for the first page of ten courses of type 3.
        bean.type = 3
        req.query = bean
        httpDispatcher.call(req)
    }

    inner class CourseAdapter(datas: List<QueryCourseRes.Course>) :
        com.zhy.adapter.recyclerview.CommonAdapter<QueryCourseRes.Course>(host, R.layout.item_home_lesson, datas) {
        override fun convert(holder: com.zhy.adapter.recyclerview.base.ViewHolder, data: QueryCourseRes.Course, position: Int) {
            // Rows are numbered from 1, so position 0 shows 1.
            holder.setText(R.id.index, (position + 1).toString())
            holder.setText(R.id.title, data.curriculumName)
            holder.setText(R.id.count, data.videoNum.toString() + "个视频")
            data.studyInfo?.let {
                holder.setText(
                    R.id.state,
                    when (it.studyStatus) {
                        1 -> "未开始"
                        2 -> "进行中"
                        3, 4 -> "已完成"
                        else -> ""
                    }
                )
                // The row gets a click listener only when studyInfo is present.
                holder.getConvertView().setOnClickListener(CourseFlutterClickListener(this, holder, data))
            }
        }
    }
}

/*
 * Sets up the discover screen's header and entry points. It makes the status bar translucent and
 * moves the right-hand header area down by the status bar height. It queues HeaderBackgroundTask
 * on the header, tints two header icons and attaches a click listener to each of three containers.
 * Translucency is applied again each time the fragment is shown after being hidden.
 */
package info.cd120.mobilenurse.ui.discover

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.common.StatusBarUtils
import info.cd120.mobilenurse.view.FontIconView

class DiscoverFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return 2131492974
    }

    override fun initData() {
        StatusBarUtils.setTranslucent(host, true)

        // 顶部右侧区域下移状态栏的高度
        val rContainer = requireView().findViewById<View>(R.id.header_right)
        // The cast assumes the header_right view's parent supplies MarginLayoutParams; any other
        // params type throws ClassCastException here.
        val rParams = rContainer.layoutParams as ViewGroup.MarginLayoutParams
        // The margin equals the status bar height only when translucency is supported; otherwise
        // it is 0, so the area is not pushed down.
        rParams.topMargin = if (StatusBarUtils.isTranslucentSupported()) StatusBarUtils.getStatusBarHeight(host) else 0

        val header = requireView().findViewById<FrameLayout>(R.id.header)
        // post() queues the task on the UI thread to run later instead of running it inside
        // initData.
        header.post(HeaderBackgroundTask(this))

        val clockView = requireView().findViewById<FontIconView>(R.id.header_clock)
        clockView.setTextColor(ContextCompat.getColor(host, 2131099705))
        val msgView = requireView().findViewById<FontIconView>(R.id.header_msg)
        msgView.setTextColor(ContextCompat.getColor(host, 2131099705))

        val cl_nurse = requireView().findViewById<ConstraintLayout>(R.id.cl_nurse)
        // Each listener receives this fragment as a reference back to the page.
        cl_nurse.setOnClickListener(HhtClickListener(this))
        val qa = requireView().findViewById<ConstraintLayout>(R.id.qa)
        qa.setOnClickListener(QaClickListener(this))
        val cl_pk = requireView().findViewById<ConstraintLayout>(R.id.cl_pk)
        cl_pk.setOnClickListener(PkClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible reapplies translucency; hiding does nothing.
        if (!hidden) {
            StatusBarUtils.setTranslucent(host, true)
        }
    }
}

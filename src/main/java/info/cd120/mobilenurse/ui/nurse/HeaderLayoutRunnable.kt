/*
 * Resizes the collapsible header from the measured heights of its child views, so it must run
 * after layout, when those heights are no longer zero. It computes one vertical offset from the
 * header_right, header_msg and tab1 heights. That offset sets a negative bottom margin on the
 * scroll area and the top padding of the order tab. It then posts HeaderBackgroundRunnable and
 * attaches a HeaderScrollListener to the AppBarLayout, handing both this runnable.
 */
package info.cd120.mobilenurse.ui.nurse

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.view.FontIconView
import android.view.View
import android.view.ViewGroup

/**
 * Adjusts the collapsible header geometry after the view has been laid out.
 */
internal class HeaderLayoutRunnable(@JvmField val fragment: HomeFragment) : Runnable {
    override fun run() {
        // Centers the tab row on the message icon, e.g. header_right 120px, header_msg 40px, tab1
        // 30px gives 120 - 20 - 15 = 85px.
        val topOffset = fragment.requireView().findViewById<View>(R.id.header_right).height -
            fragment.requireView().findViewById<FontIconView>(R.id.header_msg).height / 2 -
            fragment.requireView().findViewById<TextView>(R.id.tab1).height / 2
        val params = fragment.requireView().findViewById<ConstraintLayout>(R.id.header_scroll_area)
            .layoutParams as ViewGroup.MarginLayoutParams
        // Pulls later content up by the offset minus 40dp.
        params.bottomMargin = -(topOffset - DensityUtils.instance.dpToPx(fragment.requireActivity(), 40f))
        fragment.requireView().findViewById<ConstraintLayout>(R.id.order_tab)
            .setPadding(0, topOffset, 0, DensityUtils.instance.dpToPx(fragment.requireActivity(), 22f))
        // The margin was changed in place on the existing params, so requestLayout is what applies
        // it.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.header_scroll_area).requestLayout()
        fragment.requireView().findViewById<AppBarLayout>(R.id.header).post(HeaderBackgroundRunnable(this))
        val scrollListener = HeaderScrollListener(this)
        fragment.requireView().findViewById<AppBarLayout>(R.id.header).addOnOffsetChangedListener(scrollListener)
    }
}

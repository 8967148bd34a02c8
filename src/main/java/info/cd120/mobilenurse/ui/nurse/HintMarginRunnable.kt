/*
 * Sets hint_ll's top margin to 9dp below the greeting's bottom edge, which is only known after
 * layout.
 */
package info.cd120.mobilenurse.ui.nurse

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.common.DensityUtils

/**
 * Positions the hint area below the greeting banner.
 */
internal class HintMarginRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        // For example, a greeting bottom of 200px plus 9dp (27px at density 3) gives 227px.
        val topGap: Int = fragment.requireView().findViewById<TextView>(R.id.greeting).bottom +
            DensityUtils.instance.dpToPx(fragment.requireActivity(), 9f)
        val hintLayout = fragment.requireView().findViewById<NestedScrollView>(R.id.hint_ll)
        val lp = hintLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topGap
        // Setting the params again triggers a new layout with the margin.
        hintLayout.layoutParams = lp
    }
}

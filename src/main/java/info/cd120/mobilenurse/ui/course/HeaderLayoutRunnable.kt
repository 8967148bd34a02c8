/*
 * Sets up the collapsing course header from measured view heights, so the views must already be
 * laid out. It pads the title, pulls the scroll container up with a negative bottom margin and
 * hides the title at alpha 0. Then it posts HeaderBgRunnable, moves the float layout down by the
 * fragment's floatLayoutHeight and shows it. Last, it registers an offset listener that drives
 * HeaderAlphaUpdater.
 */
package info.cd120.mobilenurse.ui.course

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.view.FontIconView
import info.cd120.view.ShadowLayout

class HeaderLayoutRunnable(@JvmField val fragment: CourseListFragment) : Runnable {

  override fun run() {
    val gap = DensityUtils.instance.dpToPx(fragment.requireActivity(), 5f)
    val topHeight = fragment.requireView().findViewById<View>(R.id.header_right).height
    // For example, header_right at 100px, header_msg at 40px and a 30px title give 100 - 20 - 15 =
    // 65px of top padding.
    val topPadding = topHeight - fragment.requireView().findViewById<FontIconView>(R.id.header_msg).height / 2 - fragment.requireView().findViewById<TextView>(R.id.title_tv).height / 2
    val offset = DensityUtils.instance.dpToPx(fragment.requireActivity(), 20f)
    // The title's measured height plus the top padding and bottom offset applied below; negated,
    // it becomes the scroll container's bottom margin.
    val titleMargin = fragment.requireView().findViewById<TextView>(R.id.title_tv).measuredHeight + offset + topPadding
    (fragment.requireView().findViewById<ConstraintLayout>(R.id.scroll_container).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = -titleMargin
    fragment.requireView().findViewById<TextView>(R.id.title_tv).setPadding(0, topPadding, 0, offset)
    fragment.requireView().findViewById<TextView>(R.id.title_tv).alpha = 0f
    fragment.requireView().findViewById<ConstraintLayout>(R.id.scroll_container).requestLayout()
    fragment.requireView().findViewById<AppBarLayout>(R.id.header).requestLayout()
    // Posted so the background step runs after the layout requested just above.
    fragment.requireView().findViewById<AppBarLayout>(R.id.header).post(HeaderBgRunnable(this))
    val updater = HeaderAlphaUpdater(this)
    val listener = OffsetChangedListener(this, updater)
    // Starts the float layout shifted down by floatLayoutHeight before making it visible.
    fragment.requireView().findViewById<ShadowLayout>(R.id.float_layout).translationY = fragment.floatLayoutHeight
    fragment.requireView().findViewById<ShadowLayout>(R.id.float_layout).visibility = View.VISIBLE
    fragment.requireView().findViewById<AppBarLayout>(R.id.header).addOnOffsetChangedListener(listener)
  }

}

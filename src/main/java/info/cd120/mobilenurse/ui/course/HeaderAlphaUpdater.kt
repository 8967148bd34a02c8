/*
 * Maps a collapse fraction from 0 to 1 onto the course header. The background alpha rises to 255,
 * the scroll container fades out while the title fades in, and the list's top margin moves toward
 * -10dp. The last fraction applied is kept in the header's tag, so a repeated value is skipped.
 * For example, 0.5 gives a background alpha of 127.
 */
package info.cd120.mobilenurse.ui.course

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.view.RefreshListView

class HeaderAlphaUpdater(private val box: HeaderLayoutRunnable) : (Float) -> Unit {

  override fun invoke(percent: Float) {
    val header = box.fragment.requireView().findViewById<AppBarLayout>(R.id.header)
    if (header.tag is Float && (header.tag as Float) == percent) {
      return
    }
    header.background.alpha = (255 * percent).toInt()
    box.fragment.requireView().findViewById<ConstraintLayout>(R.id.scroll_container).alpha = 1f - percent
    box.fragment.requireView().findViewById<TextView>(R.id.title_tv).alpha = percent
    (box.fragment.requireView().findViewById<RefreshListView>(R.id.list).layoutParams as ViewGroup.MarginLayoutParams)
        .topMargin = (-DensityUtils.instance.dpToPx(box.fragment.requireActivity(), 10f) * percent).toInt()
    box.fragment.requireView().findViewById<RefreshListView>(R.id.list).requestLayout()
    header.tag = percent
  }
}

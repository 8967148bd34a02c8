/*
 * Caps the cost sheet's root at 57% of screen height. If the root is taller, the list gets zero
 * height and weight 1, so it fills the capped space. For example, a 2000px screen caps the root at
 * 1140px.
 */
package info.cd120.mobilenurse.ui.agreement

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import info.cd120.mobilenurse.R

internal class ResizeRunnable(private val box: CostSheetDialog) : Runnable {
  override fun run() {
    val sh = box.context.resources.displayMetrics.heightPixels
    val maxHeight = sh * 0.57
    if (box.findViewById<LinearLayout>(R.id.root)!!.height > maxHeight) {
      val scroller = box.findViewById<RecyclerView>(R.id.list)!!
      (scroller.layoutParams as LinearLayout.LayoutParams).height = 0
      (scroller.layoutParams as LinearLayout.LayoutParams).weight = 1f
      box.findViewById<LinearLayout>(R.id.root)!!.layoutParams.height = maxHeight.toInt()
      box.findViewById<LinearLayout>(R.id.root)!!.requestLayout()
    }
  }
}

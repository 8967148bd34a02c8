/*
 * Caps the selected list's height to what remains of the root layout once the indicator row and
 * button container are taken out. It reads measured heights, so it only gives a real cap after
 * those views have been measured.
 */
package info.cd120.mobilenurse.ui.nurse

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import info.cd120.mobilenurse.R

class SelectedLayoutRunnable(
    private val activity: AdditionActivity
) : Runnable {
    override fun run() {
        val rcv = activity.findViewById<RecyclerView>(R.id.selected)
        val params = rcv.layoutParams as ConstraintLayout.LayoutParams
        val root = activity.findViewById<ConstraintLayout>(R.id.root)
        val rootHei = root.measuredHeight
        val ll =
            activity.findViewById<LinearLayout>(R.id.indicator_root)
        val llHei = ll.measuredHeight
        val rl = activity.findViewById<FrameLayout>(R.id.btn_container)
        val rlHei = rl.measuredHeight
        // With root 1800px, indicator 120px and buttons 150px, the list may grow to at most
        // 1530px.
        params.matchConstraintMaxHeight = rootHei - llHei - rlHei
        activity.findViewById<RecyclerView>(R.id.selected).requestLayout()
    }
}

/*
 * Bolds the label of whichever tab becomes selected and puts it back to the default typeface when
 * deselected; reselecting changes nothing. The label is taken as the tab view's second child.
 */
package info.cd120.mobilenurse.ui.schedule

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class BoldTabListener internal constructor() : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabText = tab.view.getChildAt(1) as TextView
        tabText.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabText = tab.view.getChildAt(1) as TextView
        tabText.typeface = Typeface.DEFAULT
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

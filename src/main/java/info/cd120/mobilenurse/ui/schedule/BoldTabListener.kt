package info.cd120.mobilenurse.ui.schedule

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class BoldTabListener internal constructor() : TabLayout.c_2 {
    override fun a(tab: TabLayout.f_2) {
        // Casts the tab view's child at index 1 to TextView. a sets it bold and b restores the
        // default typeface.
        val tabText = tab.i.getChildAt(1) as TextView
        tabText.typeface = Typeface.DEFAULT_BOLD
    }

    override fun b(tab: TabLayout.f_2) {
        val tabText = tab.i.getChildAt(1) as TextView
        tabText.typeface = Typeface.DEFAULT
    }

    override fun c(tab: TabLayout.f_2?) {}
}

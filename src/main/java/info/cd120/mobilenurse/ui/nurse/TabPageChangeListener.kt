package info.cd120.mobilenurse.ui.nurse

import androidx.viewpager.widget.ViewPager
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.ui.MainActivity
import info.cd120.mobilenurse.view.MainTabView

/**
 * Keeps the tab styling and the main tab view in sync with the selected page.
 */
class TabPageChangeListener internal constructor(
    private val fragment: HomeFragment,
    private val tabStyleUpdater: TabStyleUpdater,
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        tabStyleUpdater(position)
        // The cast throws unless the host activity is a MainActivity.
        val act = fragment.requireActivity() as MainActivity
        // The alarm on the main tab view is visible only while page 1 is selected.
        act.findViewById<MainTabView>(R.id.tabview).setAlarmVisible(position == 1)
    }
}

/*
 * Switches the main screen to its second tab when the view is clicked.
 */
package info.cd120.mobilenurse.ui.nurse

import android.view.View
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.ui.MainActivity
import info.cd120.mobilenurse.view.MainTabView

class TabSwitchClickListener(
    private val owner: UnacceptFragment.BannerBinder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view must be non-null and hosted by MainActivity.
        val act = v!!.context as MainActivity
        //切换到第二个标签页
        act.findViewById<MainTabView>(R.id.tabview).selectTab(1)
    }
}

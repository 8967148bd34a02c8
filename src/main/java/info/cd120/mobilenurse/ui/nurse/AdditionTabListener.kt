/*
 * Reacts to a tab being selected by requesting the goods of that tab's category; reselecting or
 * unselecting a tab does nothing.
 */
package info.cd120.mobilenurse.ui.nurse

import com.google.android.material.tabs.TabLayout
import info.cd120.mobilenurse.data.model.DicBean
import info.cd120.mobilenurse.data.model.QueryGoodsReq

class AdditionTabListener(
    private val activity: AdditionActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    //选中分类后查询该分类的商品
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tag must be the DicBean set when the tab was built, and its id becomes the only
        // category in the query.
        activity.mHttp.callWithLoading(
            QueryGoodsReq(
                2,
                listOf((tab.tag as DicBean).dictionaryId)
            )
        )
    }
}

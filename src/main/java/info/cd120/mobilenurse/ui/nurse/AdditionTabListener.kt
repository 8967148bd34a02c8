package info.cd120.mobilenurse.ui.nurse

import com.google.android.material.tabs.TabLayout
import info.cd120.mobilenurse.data.model.DicBean
import info.cd120.mobilenurse.data.model.QueryGoodsReq

class AdditionTabListener(
    private val activity: AdditionActivity
) : TabLayout.c_2 {
    override fun c(tab: TabLayout.f_2) {
    }

    override fun b(tab: TabLayout.f_2) {
    }

    //选中分类后查询该分类的商品
    override fun a(tab: TabLayout.f_2) {
        // The object returned by e() must be a DicBean, otherwise the cast throws; each query
        // carries exactly one category id.
        activity.http.callWithLoading(
            QueryGoodsReq(
                2,
                listOf((tab.e() as DicBean).dictionaryId)
            )
        )
    }
}

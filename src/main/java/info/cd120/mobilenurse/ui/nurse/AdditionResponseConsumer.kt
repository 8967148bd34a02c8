/*
 * Routes each server response for the addition screen by its reqName. A type list becomes one tab
 * per DicBean, with the DicBean kept as the tab's tag. A goods list replaces AdditionActivity's
 * item list and refreshes its adapter. Any other response shows its message, then closes the
 * activity with RESULT_OK.
 */
package info.cd120.mobilenurse.ui.nurse

import android.app.Activity
import android.view.ViewGroup
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DicBean
import info.cd120.mobilenurse.data.model.Goods
import info.cd120.mobilenurse.common.DensityUtils

class AdditionResponseConsumer(
    private val activity: AdditionActivity
) : io.reactivex.functions.Consumer<BaseResponse<*>> {
    override fun accept(res: BaseResponse<*>) {
        when (res.reqName) {
            "queryAdditionType" -> {
                // A null payload, or one that is not a List, gives an empty list, so no tabs are
                // added.
                val ab = res.data as? List<DicBean> ?: emptyList()
                for ((i, item) in ab.withIndex()) {
                    val tab = activity.tablayout.newTab()
                    tab.setText(item.dictionaryContent)
                    tab.setTag(item)
                    activity.tablayout.addTab(tab)
                    // Every tab after the first gets a 5dp left margin, so spacing appears only
                    // between tabs and the first stays flush.
                    if (i > 0) {
                        val tabView = tab.view
                        (tabView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                            DensityUtils.instance.dpToPx(activity, 5f)
                    }
                }
                activity.tablayout.selectTab(activity.tablayout.getTabAt(0))
            }
            "queryGoods" -> {
                val goods = res.data as? List<Goods> ?: emptyList<Goods>()
                // The list is refilled in place rather than replaced, so the adapter keeps reading
                // the same backing list.
                activity.additionDatas.clear()
                activity.additionDatas.addAll(goods)
                activity.adapter.notifyDataSetChanged()
            }
            else -> {
                AdditionActivity.`access$showToast`(activity, res.msg)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}

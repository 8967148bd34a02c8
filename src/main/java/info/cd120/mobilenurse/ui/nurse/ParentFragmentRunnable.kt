package info.cd120.mobilenurse.ui.nurse

import info.cd120.mobilenurse.data.model.NurseOrderListRes

class ParentFragmentRunnable(
    private val fragment: AcceptOrderResponseConsumer<*>,
    private val item: NurseOrderListRes.Item
) : Runnable {
    override fun run() {
        // The list sits on the home tab or on NurseOrderActivity's 待接单 tab.
        (fragment.fragment.parentFragment as? NurseOrderFragment)?.let { return it.showOrderItem(item) }
        val parentFragment = fragment.fragment.parentFragment as HomeFragment
        parentFragment.showOrderItem(item)
    }
}

package info.cd120.mobilenurse.ui.nurse

import info.cd120.mobilenurse.data.model.NurseOrderListRes

class ParentFragmentRunnable(
    private val fragment: AcceptOrderResponseConsumer<*>,
    private val item: NurseOrderListRes.Item
) : Runnable {
    override fun run() {
        // Throws if the parent is not a HomeFragment or if no order is selected.
        val parentFragment = fragment.fragment.parentFragment as HomeFragment
        parentFragment.showOrderItem(item)
    }
}

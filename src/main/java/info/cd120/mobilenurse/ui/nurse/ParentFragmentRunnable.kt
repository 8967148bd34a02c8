package info.cd120.mobilenurse.ui.nurse

class ParentFragmentRunnable(
    private val fragment: AcceptOrderResponseConsumer
) : Runnable {
    override fun run() {
        // Throws if the parent is not a HomeFragment or if no order is selected.
        val parentFragment = fragment.fragment.parentFragment as HomeFragment
        parentFragment.showOrderItem(
            fragment.fragment.selectedOrder!!
        )
    }
}

package info.cd120.mobilenurse.ui.nurse

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.data.model.NurseOrderListRes

/**
 * One tab of NurseOrderActivity: status 2 holds the to-accept list, any other status the accepted
 * list. The lists are nested, as they are on the home tab.
 */
class NurseOrderFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.nurse_fragment_order

    override fun initData() {
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            val page = if (requireArguments().getInt("status") == 2) UnacceptFragment() else AcceptFragment()
            childFragmentManager.beginTransaction().add(R.id.container, page).commit()
        }
    }

    /** Like HomeFragment.showOrderItem: an order accepted here is shown on the 进行中 tab. */
    fun showOrderItem(item: NurseOrderListRes.Item) {
        requireActivity().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        parentFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AcceptFragment>().firstOrNull()?.scheduleRefresh(item)
    }

    companion object {
        fun newInstance(status: Int) = NurseOrderFragment().apply {
            arguments = Bundle().apply { putInt("status", status) }
        }
    }
}

/*
 * Fragment that lists one patient's forms for one service. onViewCreated subscribes to
 * QueryRecordRes on a dispatcher of its own and then asks queryRecord for page 1, filtered by the
 * patId and serviceId arguments. Each answer replaces the list's adapter. Observers are cleared
 * when the view is destroyed.
 */
package info.cd120.mobilenurse.ui.nurse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.ApiDispatcher
import info.cd120.mobilenurse.data.model.QueryRecordReq
import info.cd120.mobilenurse.data.model.QueryRecordRes

/**
 * Page of PatRecordActivity for one service: the patient's filled forms of that service
 * (queryRecord, first page), one row each.
 */
class ServiceDetailFragmentHolder : Fragment() {
    /**
     * Built on first use, in onViewCreated; the host must be a BaseActivity, or the cast throws.
     */
    private val http by lazy { ApiDispatcher((requireActivity() as BaseActivity).mObserver) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nurse_fragment_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.list)
        // A null content gives an empty list; each row shows formName and createTime through
        // ServiceFragmentHolder's adapter.
        http.observe(QueryRecordRes::class.java).subscribe { res ->
            list.adapter = ServiceFragmentHolder.RecordAdapter(requireContext(), res.content.orEmpty().map { it.formName to it.createTime })
        }
        val args = requireArguments()
        http.call(QueryRecordReq(1, QueryRecordReq.QueryBean(args.getString("patId"), args.getString("serviceId"))))
    }

    override fun onDestroyView() {
        http.clearObservers()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(patId: String, serviceId: String) = ServiceDetailFragmentHolder().apply {
            arguments = Bundle().apply {
                putString("patId", patId)
                putString("serviceId", serviceId)
            }
        }
    }
}

package info.cd120.mobilenurse.ui.nurse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.ApiDispatcher
import info.cd120.mobilenurse.data.model.QueryCaseRecordReq
import info.cd120.mobilenurse.data.model.QueryCaseRecordRes

/**
 * Page of PatRecordActivity for a title without a service: the patient's case records
 * (queryCaseRecord, first page), one row each. It asks through its own dispatcher, so the pages
 * of the pager do not receive each other's answers.
 */
class ServiceFragmentHolder : Fragment() {
    private val http by lazy { ApiDispatcher((requireActivity() as BaseActivity).mObserver) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nurse_fragment_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.list)
        http.observe(QueryCaseRecordRes::class.java).subscribe { res ->
            list.adapter = RecordAdapter(requireContext(), res.content.orEmpty().map { it.conditionTypeDesc to it.createTime })
        }
        http.call(QueryCaseRecordReq(1, QueryCaseRecordReq.QueryBean(requireArguments().getString("patId"))))
    }

    override fun onDestroyView() {
        http.clearObservers()
        super.onDestroyView()
    }

    /** Rows of a record page: a title and its time. */
    class RecordAdapter(context: Context, datas: List<Pair<String?, String?>>) :
        CommonAdapter<Pair<String?, String?>>(context, R.layout.nurse_item_record, datas) {
        override fun convert(holder: ViewHolder, t: Pair<String?, String?>, position: Int) {
            holder.setText(R.id.title, t.first.orEmpty())
            holder.setText(R.id.time, t.second.orEmpty())
        }
    }

    companion object {
        fun newInstance(patId: String) = ServiceFragmentHolder().apply {
            arguments = Bundle().apply { putString("patId", patId) }
        }
    }
}

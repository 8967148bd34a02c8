/*
 * Shows the remarks for the id carried in the launching intent, each cut to three lines with a
 * toggle to expand it. start puts that id into the intent. init subscribes to List results from
 * mHttp before sending QueryRemarkReq with the id. Each delivered list becomes a new
 * RemarkAdapter. The adapter keeps each remark's expanded state in a map keyed by the bean, so a
 * recycled row is put back in the right state when it is bound again.
 */
package info.cd120.mobilenurse.ui.nurse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.widget.TextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.functions.Consumer
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.QueryRemarkReq
import info.cd120.mobilenurse.data.model.RemarkBean
import info.cd120.mobilenurse.common.DensityUtils
import kotlinx.android.synthetic.main.activity_nurse_remark.*

class NurseRemarkActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_nurse_remark

    override fun init(savedInstanceState: Bundle?) {
        title = "管理备注"
        list.setEmptyView(empty)
        list.addItemDecoration(DensityUtils.instance.createDivider(mThis, 0, 5f))
        // The subscriber is registered before the request on the next line is sent. Each delivered
        // List replaces the whole adapter, and its elements are cast unchecked to RemarkBean.
        mHttp.observe(List::class.java).subscribe(Consumer { list.setAdapter(RemarkAdapter(it as List<RemarkBean>)) })
        mHttp.call(QueryRemarkReq(intent.getStringExtra("id")))
    }

    inner class RemarkAdapter(datas: List<RemarkBean>) :
        CommonAdapter<RemarkBean>(mThis, R.layout.item_nurse_remark, datas) {
        override fun convert(holder: ViewHolder, item: RemarkBean, position: Int) {
            holder.setText(R.id.time, "备注时间：${item.xcreateTime}")
            val content = holder.getView<TextView>(R.id.content)
            content.text = item.xremark
            val expand = holder.getView<TextView>(R.id.expand)
            // Posting defers the check until the TextView has laid out the new text, because
            // lineCount is 0 before layout. The toggle is therefore hidden or shown only after the
            // row is first drawn.
            content.post {
                // only offer the toggle when the remark runs past three lines
                holder.setVisible(
                    R.id.expand,
                    content.lineCount > 3
                )
            }
            // A remark that has never been tapped has no entry and counts as collapsed. A stored
            // true restores the full text when the row is rebound.
            val isExpand = expanded[item] ?: false
            content.maxLines = if (isExpand) Int.MAX_VALUE else 3
            expand.text = if (isExpand) "收起更多" else "查看更多"
            expand.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isExpand) R.drawable.arrow_top else R.drawable.arrow_bottom,
                0
            )
            // The tap flips the stored state and updates this row's views directly without
            // rebinding. The map must be updated too, or a recycled row would reopen in its old
            // state.
            expand.setOnClickListener {
                if (expanded[item] == true) {
                    expand.text = "查看更多"
                    expand.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.arrow_bottom, 0
                    )
                    content.maxLines = 3
                    expanded[item] = false
                } else {
                    expand.text = "收起更多"
                    expand.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.arrow_top, 0
                    )
                    content.maxLines = Int.MAX_VALUE
                    expanded[item] = true
                }
            }
        }

        /**
         * The map lives as long as the adapter, so states are lost when init's subscriber installs
         * a new adapter. Beans that compare equal share one entry.
         */
        private val expanded = ArrayMap<RemarkBean, Boolean>()
    }

    companion object {
        /**
         * Only this launcher puts the "id" extra that init reads for the query.
         */
        fun start(context: Context, id: String) {
            context.startActivity(
                Intent(context, NurseRemarkActivity::class.java)
                    .putExtra("id", id)
            )
        }
    }
}

/*
 * Binds a symptom record into one chat-list row: the row shows a trimmed relative time and the
 * description after a fixed label, and tapping anywhere on it hands the holder and item to
 * DiseaseInfoClickListener.
 */
package info.cd120.mobilenurse.adapter

import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.im.callback.OrderedMessage
import info.cd120.imui.chat.BaseItemDelegate
import info.cd120.mobilenurse.R
import info.cd120.utils.DateUtils

class SymptomAdapter : BaseItemDelegate<SymptomAdapter.Symptom>() {
    override fun bind(holder: ViewHolder, item: Symptom) {
        holder.setText(R.id.time, DateUtils.formatRelativeTime(item.time).trim())
        holder.setText(R.id.disease_info, "病症描述：" + item.description)
        val listener = DiseaseInfoClickListener(holder, item)
        holder.convertView.setOnClickListener(listener)
    }

    override fun getLayoutId(): Int = R.layout.item_patient_symptom_v2

    class Symptom(
        val description: String?,
        val title: String?,
        val detail: String?,
        val time: Long
    ) : OrderedMessage {
        /**
         * The symptom's own timestamp is its sort key, so it is ordered among other ordered
         * messages by when it happened.
         */
        override fun timeForOrder(): Long {
            return time
        }
    }
}

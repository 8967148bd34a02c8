/*
 * Binds system notice rows from the system item layout, showing the message time as relative text
 * and the content as the tip.
 */
package info.cd120.imui.chat;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.im.entity.SystemMsg;
import info.cd120.imui.R;
import info.cd120.utils.DateUtils;

public class SystemMsgDelegate extends BaseMoldDelegate<SystemMsg> {

    @Override
    protected void onBindViewHolder(ViewHolder holder, SystemMsg message) {
        // Unlike chat rows, every system row shows its time, with no gap check and no trimming.
        holder.setText(R.id.time, DateUtils.formatRelativeTimeInZone(message.getTime()));
        holder.setText(R.id.system_tip, message.getContent());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.imui_lib_chatting_system_item;
    }

}

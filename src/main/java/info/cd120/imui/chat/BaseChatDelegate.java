/*
 * Binds one chat message row for one direction: onCreateViewHolder inflates the send or receive
 * frame and puts the subclass's content view into its content container once, and each bind runs
 * bindCommon for the shared parts before calling bindContent for the type-specific part. The
 * shared parts are the time header, sender name, portrait, send-state indicators and a long-press
 * listener. One static action handler serves every delegate and every listener they create, so it
 * must be set through setActionHandler before those callbacks can do anything.
 */
package info.cd120.imui.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.im.MessageDirection;
import info.cd120.im.SendState;
import info.cd120.im.callback.MessageActionHandler;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.imui.R;
import info.cd120.utils.DateUtils;
import info.cd120.utils.image.ImageLoader;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseChatDelegate extends ItemViewBinder {

    /**
     * Fixed at construction; picks the send or receive frame here, and subclasses read it through
     * isSend to pick their own styling.
     */
    protected MessageDirection direction;

    /**
     * Static, so one handler serves all delegate instances; the listeners read it when the event
     * fires and do nothing while it is still null.
     */
    protected static MessageActionHandler actionHandler;

    BaseChatDelegate(MessageDirection direction) {
        this.direction = direction;
    }

    public static void setActionHandler(MessageActionHandler actionHandler) {
        BaseChatDelegate.actionHandler = actionHandler;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewHolder holder = ViewHolder.createViewHolder(inflater.getContext(),
                parent,
                direction == MessageDirection.Send ?
                        R.layout.imui_lib_base_chatting_send
                        : R.layout.imui_lib_base_chatting_receive);


        final ViewGroup msgContainer = (ViewGroup) holder.getView(R.id.content);
        // Runs once per created holder, so bindContent only updates views inside this attached
        // content view and never adds views itself.
        msgContainer.addView(createContentView(inflater, msgContainer));

        return holder;
    }

    abstract void bindContent(ViewHolder holder, IMMessage message);

    abstract View createContentView(LayoutInflater inflater, ViewGroup parent);

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object message) {
        bindCommon((ViewHolder) holder, (IMMessage) message);
    }

    protected void bindCommon(ViewHolder holder, IMMessage message) {
        int position = getPosition(holder);
        // Hidden first because holders are recycled; it is shown again only for the first row or
        // after a long enough gap.
        holder.setVisible(R.id.time, false);
        if (position != 0) {
            // The item just before this row must implement OrderedMessage, whatever its row type,
            // or this cast fails.
            OrderedMessage preMessage = (OrderedMessage) getAdapter().getItems().get(position - 1);
            // 3 * 60 * 1000 is 180000 ms: after a message at 10:00:00, one at 10:02:59 gets no
            // header and one at 10:03:00 does.
            if (message.getDate().getTime() - preMessage.timeForOrder() >= 3 * 60 * 1000) { // 超过 3min 重新显示时间
                holder.setVisible(R.id.time, true);
                holder.setText(R.id.time, DateUtils.formatRelativeTimeInZone(message.getDate().getTime()).trim());
            }
        } else {
            // The first row always gets a time header because there is no earlier item to compare
            // with.
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, DateUtils.formatRelativeTimeInZone(message.getDate().getTime()).trim());
        }

        String name = message.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.setVisible(R.id.name, true);
            holder.setText(R.id.name, name);
        } else holder.setVisible(R.id.name, false);

        ImageLoader.instance.load(holder.getConvertView().getContext(),
                message.getPortrait(),
                R.drawable.imui_lib_im_default_portrait,
                (ImageView) holder.getView(R.id.portrait));

        // Only sent rows have their status views driven here; received rows keep what the layout
        // defines.
        if (isSend()) {
            SendState state = message.getSendStatus();
            // Sending shows only status, Success hides both, and Fail shows only send_status and
            // makes it clickable.
            switch (state) {
                case Sending:
                    holder.setVisible(R.id.status, true);
                    holder.setVisible(R.id.send_status, false);
                    break;
                case Success:
                    holder.setVisible(R.id.status, false);
                    holder.setVisible(R.id.send_status, false);
                    break;
                case Fail:
                    holder.setVisible(R.id.status, false);
                    holder.setVisible(R.id.send_status, true);
                    // The click hands this message to the shared action handler through
                    // ResendClickListener.
                    holder.setOnClickListener(R.id.send_status, new ResendClickListener(this, message));
                    break;
            }
        }

        // 信息长按
        holder.setOnLongClickListener(R.id.content, new ContentLongClickListener(this, message));

        // Runs last, so subclasses can rely on the common views already being set.
        bindContent(holder, message);
    }

    protected boolean isSend() {
        return direction == MessageDirection.Send;
    }
}

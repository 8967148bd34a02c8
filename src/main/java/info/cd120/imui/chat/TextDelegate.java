/*
 * Binds plain text message rows: the text view is styled once per holder by direction, and each
 * bind only sets the body text.
 */
package info.cd120.imui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.im.MessageDirection;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.imui.R;

public class TextDelegate extends BaseChatDelegate {

    public TextDelegate(MessageDirection direction) {
        super(direction);
    }

    @Override
    void bindContent(ViewHolder holder, IMMessage message) {
        holder.setText(R.id.chat_tv, message.getBody());
    }

    @Override
    View createContentView(LayoutInflater inflater, ViewGroup parent) {
        // Styling happens here and not in bindContent because a holder's direction never changes,
        // so it runs once per created holder.
        View itemView = inflater.inflate(R.layout.imui_lib_chatting_text_item, parent, false);
        TextView textView = itemView.findViewById(R.id.chat_tv);
        if(isSend()) {
            textView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.imui_lib_c6f));
        } else {
            // Only received rows get this background; sent rows keep the background their layout
            // defines.
            itemView.setBackgroundResource(R.drawable.imui_lib_chat_receive_bg);
            textView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.imui_lib_c60));
        }
        return itemView;
    }
}

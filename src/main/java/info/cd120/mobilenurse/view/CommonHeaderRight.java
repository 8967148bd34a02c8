/*
 * A header container that inflates its button layout and opens the message screen when the message
 * button is tapped.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.ui.MsgActivity;

/**
 * 头部右侧消息按钮
 */
public class CommonHeaderRight extends FrameLayout implements View.OnClickListener {
    public CommonHeaderRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added, so the inflated root gets this FrameLayout's
        // layout params.
        addView(LayoutInflater.from(context).inflate(R.layout.common_header_right_view,this,false));
        findViewById(R.id.btnMessage).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btnMessage is registered, so the clicked view is not checked.
        getContext().startActivity(new Intent(getContext(), MsgActivity.class));
    }
}

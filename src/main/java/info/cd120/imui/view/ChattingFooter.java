/*
 * Builds a chat input bar from an inflated row holding the voice toggle, text field, record
 * button, attach and send buttons, followed by a one-pixel divider and a hidden function pager.
 * Clicks go through onClick. Helper listeners in the same package read the package-private fields
 * to swap send and attach as text changes, to close the pager on focus and to forward pager
 * routes. Text sends, recorded voice paths and pager routes all reach the one ChattingListener,
 * which may be null. Voice mode and an open pager never coexist: opening the pager leaves voice
 * mode, and toggling voice mode closes the pager.
 */
package info.cd120.imui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import info.cd120.imui.R;
import info.cd120.imui.audio.VoiceRecorder;
import info.cd120.view.func.FuncPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     desc   : 应用通用聊天输入 Footer
 * </pre>
 */
public class ChattingFooter extends LinearLayout implements View.OnClickListener, VoiceRecorder.ResultListener {

    /**
     * True while the record button replaces the text field; only toggleVoiceMode flips it.
     */
    private boolean voiceMode;

    private Button voiceRecordButton;
    private ImageView voiceToggleView;
    Button sendButton;
    ImageView attachButton;
    private EditText contentEditText;
    private VoiceRecorder recordHelper;
    FuncPager funcPager;

    ChattingListener listener;

    public ChattingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChattingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Acts only when the context is an Activity. With no focused view it falls back to a new,
     * unattached View so that a window token can still be requested.
     */
    public void hideKeyboard() {

        if (getContext() instanceof Activity) {
            final InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            Activity activity = (Activity) getContext();
            View view = activity.getCurrentFocus();
            if (view == null) view = new View(activity);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initView() {

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View startPanel = inflater.inflate(R.layout.imui_lib_chatting_footer, this, false);
        voiceToggleView = startPanel.findViewById(R.id.chat_voice_toggle);
        attachButton = startPanel.findViewById(R.id.chatting_attach_btn);
        contentEditText = startPanel.findViewById(R.id.chatting_content_et);
        voiceRecordButton = startPanel.findViewById(R.id.voice_record_bt);
        sendButton = startPanel.findViewById(R.id.chatting_send_btn);

        addView(startPanel);

        // 添加底部添加按钮事件监听
        attachButton.setOnClickListener(this);

        // 添加发送按钮事件监听
        sendButton.setOnClickListener(this);

        // 添加录音语音按钮栏
        startPanel.findViewById(R.id.chat_voice_group).setOnClickListener(this);

        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.imui_lib_c6e));
        // Width -1 is MATCH_PARENT and the height is 1 pixel.
        addView(divider, new LayoutParams(-1, 1));

        funcPager = new FuncPager(getContext());
        funcPager.setVisibility(GONE);
        addView(funcPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 添加键盘内容监听事件
        contentEditText.addTextChangedListener(new TextChangeWatcher(this));

        // 输入框获取焦点时，隐藏功能区展示器
        contentEditText.setOnFocusChangeListener(new FooterFocusListener(this));

        // The recorder is bound to voiceRecordButton's touch events and reports finished
        // recordings back through onResult.
        recordHelper = VoiceRecorder.create(getContext(), voiceRecordButton);
        recordHelper.bindTouchListener();
        recordHelper.setResultListener(this);

        funcPager.setItemClickListener(new FuncItemClickListener(this));
        // Seeds the pager with the two default items, gallery and camera, before any caller
        // supplies its own.
        setFuncItemsWithImage(Collections.emptyList());
    }

    /**
     * Branches on the old voiceMode and flips it last. Leaving voice mode shows the text field,
     * and entering it shows the record button; in both cases the keyboard is hidden and the pager
     * is closed.
     */
    private void toggleVoiceMode() {
        if (voiceMode) {
            voiceToggleView.setImageResource(R.drawable.imui_lib_ic_voice);
            contentEditText.setVisibility(View.VISIBLE);
            voiceRecordButton.setVisibility(View.GONE);
        } else {
            voiceToggleView.setImageResource(R.drawable.imui_lib_ic_keyboard);
            contentEditText.setVisibility(View.GONE);
            voiceRecordButton.setVisibility(View.VISIBLE);
        }
        hideKeyboard();
        funcPager.setPanelVisible(false);
        voiceMode = !voiceMode;
    }

    @Override
    public void onResult(String absPath) {
        // A recording that finishes while no listener is set is dropped.
        if (listener != null)
            listener.onVoiceSend(absPath);
    }

    /**
     * Returns true when the back press was used up by closing the function pager, and false when
     * the caller should handle it.
     */
    public boolean handleBackPressed() {
        if (funcPager.isPanelVisible()) {
            funcPager.setPanelVisible(false);
            return true;
        }
        return false;
    }

    public boolean isFuncShowing() {
        return funcPager.isPanelVisible();
    }

    public String getText() {
        return contentEditText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.chat_voice_group) {
            toggleVoiceMode();
        } else if (id == R.id.chatting_attach_btn) {
            // Attach clicks are ignored while the recording popup is showing.
            if (recordHelper.isPopupShowing()) return;

            hideKeyboard();

            boolean show;
            if (!funcPager.isPanelVisible()) {
                // Opening the pager first leaves voice mode so the text field is visible. It also
                // clears the field's focus, so a later tap regains focus and FooterFocusListener
                // closes the pager.
                if (voiceMode) toggleVoiceMode();
                contentEditText.clearFocus();
                show = true;
            } else {
                show = false;
            }
            funcPager.setPanelVisible(show);

        } else if (id == R.id.chatting_send_btn) {
            String text = contentEditText.getText().toString();
            // Clearing the field before notifying fires TextChangeWatcher, which hides send and
            // shows attach again. The listener receives the raw text, untrimmed.
            contentEditText.setText("");

            if (listener != null)
                listener.onTextSend(text);
        }
    }

    /**
     * Passes the flag straight to the recorder's setUseDialog.
     */
    public void setAudioProbation(boolean probation) {
        recordHelper.setUseDialog(probation);
    }

    /**
     * Replaces the pager items as given, without the default gallery and camera entries.
     */
    public void setFuncItems(List<FuncPager.FuncItem> items) {
        funcPager.setData(items);
    }

    /**
     * Prepends the gallery and camera entries, whose routes are "gallery" and "camera", to the
     * caller's items; passing two items yields four.
     */
    public void setFuncItemsWithImage(List<FuncPager.FuncItem> items) {
        ArrayList<FuncPager.FuncItem> data = new ArrayList<>();
        data.add(new FuncPager.FuncItem("相册", R.drawable.imui_lib_ic_gallery, "gallery"));
        data.add(new FuncPager.FuncItem("拍照", R.drawable.imui_lib_ic_camera, "camera"));
        data.addAll(items);
        funcPager.setData(data);
    }

    public void setListener(ChattingListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        contentEditText.setText(text);
    }

    public interface ChattingListener {
        void onFuncItemClick(String route);
        void onVoiceSend(String path);
        void onTextSend(String content);
    }
}

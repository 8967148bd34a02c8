/*
 * Builds a chat input footer as a vertical stack: an inflated bar with a mode switch, text field,
 * voice button, send button and function button, then a one-pixel divider, then a function panel.
 * A text watcher shows either send or the function button, and clicks toggle voice mode, send and
 * clear the text, or open and close the panel. An InputModeController drives the voice button. Its
 * recognised text, panel item clicks and sends are all passed to a single ChattingListener, and
 * nothing is reported while no listener is set.
 */
package info.cd120.mobilenurse.im.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.widget.input.InputModeController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChattingFooter extends LinearLayout implements View.OnClickListener, InputModeController.InputModeListener{
	private ImageView funcButton;
	private EditText inputField;
	private Button sendButton;

	private ImageView modeIcon;
	private Button voiceButton;

	private InputModeController inputModeHelper;

	private FuncPanel funcPanel;

	/**
	 * True while the voice button replaces the text field; toggleVoiceMode flips it only after it
	 * has updated the views.
	 */
	private boolean voiceMode = false;

	private ChattingListener listener;

	public ChattingFooter(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChattingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void hideKeyboard() {
		// Only an Activity has a current focus to take a window token from; for any other context
		// the keyboard is left alone.
		if (getContext() instanceof Activity) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			Activity activity = (Activity) getContext();
			View curView = activity.getCurrentFocus();
			if (curView == null) {
				// With nothing focused, a new detached view is used so the call below still has a
				// view to take a token from.
				curView = new View(activity);
			}
			if (imm != null) {
				imm.hideSoftInputFromWindow(curView.getWindowToken(), 0);
			}
		}
	}

	private void initViews() {
		setOrientation(VERTICAL);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		View inputBar = inflater.inflate(R.layout.chatting_footer_bar, this, false);

		modeIcon = (ImageView) inputBar.findViewById(2131230833);
		funcButton = (ImageView) inputBar.findViewById(R.id.chat_func_button);
		inputField = (EditText) inputBar.findViewById(R.id.chat_input_text);
		voiceButton = (Button) inputBar.findViewById(R.id.chat_input_voice);
		sendButton = (Button) inputBar.findViewById(R.id.chat_send_button);

		addView(inputBar);

		funcButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// Looked up on this layout after addView, so the mode button inside the inflated bar is
		// found.
		findViewById(R.id.chat_input_mode_button).setOnClickListener(this);

		View line = new View(getContext());
		line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.JU));
		// -1 is MATCH_PARENT, so the divider spans the full width and is one pixel high.
		addView(line, new LinearLayout.LayoutParams(-1, 1));

		funcPanel = new FuncPanel(getContext());
		// Full width with WRAP_CONTENT height, so the panel takes only the room its items need.
		addView(funcPanel, new LinearLayout.LayoutParams(-1, -2));

		inputField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any character, even a space, shows send in place of the function button; an
				// empty field, as after a send, brings the function button back.
				if (s.toString().length() > 0) {
					sendButton.setVisibility(VISIBLE);
					funcButton.setVisibility(GONE);
				} else {
					sendButton.setVisibility(GONE);
					funcButton.setVisibility(VISIBLE);
				}
			}
		});

		inputField.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Gaining focus closes the panel, so the panel and the keyboard are not open
					// together.
					funcPanel.setShowing(false);
				}
			}
		});

		inputModeHelper = InputModeController.create(getContext(), voiceButton);
		inputModeHelper.init();
		inputModeHelper.setListener(this);

		funcPanel.setItemClickListener(new FuncMenu.FuncItemClickListener() {
			@Override
			public void onItemClick(String whatType) {
				if (listener != null) {
					listener.onFuncItemClick(whatType);
				}
			}
		});
		// Loads the panel with only the two built-in items until callers add their own.
		setFuncItems(Collections.<FuncMenu.FuncItem>emptyList());
	}

	private void toggleVoiceMode() {
		// The branch reads the old mode: leaving voice mode brings back the text field and the
		// voice icon, entering it shows the voice button and the keyboard icon.
		if (voiceMode) {
			modeIcon.setImageResource(R.drawable.toolbox_voice_icon);
			inputField.setVisibility(VISIBLE);
			voiceButton.setVisibility(GONE);
		} else {
			modeIcon.setImageResource(R.drawable.toolbox_key_icon);
			inputField.setVisibility(GONE);
			voiceButton.setVisibility(VISIBLE);
		}
		// The keyboard and the panel are closed whichever way the mode switches.
		hideKeyboard();
		funcPanel.setShowing(false);
		voiceMode = !voiceMode;
	}

	/**
	 * Forwards text delivered by the input mode controller to the listener as selected text.
	 */
	@Override
	public void onInputText(String text) {
		if (listener != null) {
			listener.onTextSelected(text);
		}
	}

	/**
	 * Returns true only when it closed an open panel, so a caller can tell whether anything was
	 * dismissed.
	 */
	public boolean dismissFuncPanel() {
		if (funcPanel.isShowing()) {
			funcPanel.setShowing(false);
			return true;
		}
		return false;
	}

	public String getText() {
		return inputField.getText().toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.chat_input_mode_button:
				toggleVoiceMode();
				break;
			case R.id.chat_send_button:
				// The text is read before the field is cleared; clearing also fires the watcher,
				// which swaps send back for the function button.
				String content = inputField.getText().toString();
				inputField.setText("");
				if (listener != null) {
					listener.onSend(content);
				}
				break;
			case R.id.chat_func_button:
				// Clicks on the function button are ignored while the controller reports a
				// recording.
				if (!inputModeHelper.isRecording()) {
					hideKeyboard();
					if (!funcPanel.isShowing()) {
						// Opening the panel leaves voice mode first, so the text field is showing
						// again when the panel closes.
						if (voiceMode) {
							toggleVoiceMode();
						}
						inputField.clearFocus();
						funcPanel.setShowing(true);
					} else {
						funcPanel.setShowing(false);
					}
				}
				break;
		}
	}

	/**
	 * 缺省功能列表添加后，由业务层添加
	 */
	public void setFuncItems(List<FuncMenu.FuncItem> items) {
		// Gallery and camera always come first, followed by the given items in order; an empty
		// list leaves only those two.
		List<FuncMenu.FuncItem> list = new ArrayList<>();
		list.add(new FuncMenu.FuncItem("相册", R.drawable.chatting_folder_icon, "gallery"));
		list.add(new FuncMenu.FuncItem("拍照", R.drawable.chatting_camera_icon, "camera"));
		list.addAll(items);
		funcPanel.setData(list);
	}

	public void setListener(ChattingListener listener) {
		this.listener = listener;
	}

	public void setText(String text) {
		inputField.setText(text);
	}

	public interface ChattingListener {
		void onSend(String content);

		void onTextSelected(String text);

		void onFuncItemClick(String whatType);
	}
}

package info.cd120.mobilenurse.ui.knowledge;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import cn.jzvd.Jzvd;

public final class VideoBackCallback extends OnBackPressedCallback {
    final OnBackPressedDispatcher dispatcher;

    VideoBackCallback(OnBackPressedDispatcher dispatcher, boolean enabled) {
        super(enabled);
        this.dispatcher = dispatcher;
    }

    // lets the video player handle the back press first; otherwise passes it on
    @Override
    public void handleOnBackPressed() {
        if (!Jzvd.backPress()) {
            // Disables itself before re-dispatching so the dispatcher skips this callback instead
            // of recursing, then re-enables it.
            setEnabled(false);
            dispatcher.onBackPressed();
            setEnabled(true);
        }
    }
}

package info.cd120.mobilenurse.ui.knowledge;

import androidx.activity.OnBackPressedDispatcher;

import cn.jzvd.Jzvd;

public final class VideoBackCallback extends androidx.activity.d_2 {
    final OnBackPressedDispatcher dispatcher;

    VideoBackCallback(OnBackPressedDispatcher dispatcher, boolean enabled) {
        super(enabled);
        this.dispatcher = dispatcher;
    }

    // lets the video player handle the back press first; otherwise passes it on
    @Override
    public void a() {
        if (!Jzvd.b()) {
            // Disables itself before re-dispatching so the dispatcher skips this callback instead
            // of recursing, then re-enables it.
            a(false);
            dispatcher.a();
            a(true);
        }
    }
}

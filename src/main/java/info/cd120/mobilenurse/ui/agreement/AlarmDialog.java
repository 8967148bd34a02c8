package info.cd120.mobilenurse.ui.agreement;

import android.widget.TextView;

import info.cd120.mobilenurse.R;

/**
 * Alarm dialog that closes itself after a 10-second countdown and then runs its callback. Back
 * presses cannot close it.
 */
public final class AlarmDialog extends BaseDialog {
    static final h.k.j_2[] delegatedProperties;
    private final h.e_2 timerLazy;
    private h.f.a.a_2<h.r> callback;
    private final androidx.fragment.app.k_2 context;

    /**
     * The timer is created lazily on first access, which is the start in initView.
     */
    private final AlarmCountdownTimer getTimer() {
        h.e_2 timerLazy = this.timerLazy;
        h.k.j_2 property = delegatedProperties[0];
        return (AlarmCountdownTimer) timerLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131492918;
    }

    public final void setCallback(h.f.a.a_2<h.r> callback) {
        this.callback = callback;
    }

    @Override
    public void initView() {
        this.setCancelable(false);
        ((TextView) this.findViewById(R.id.cancel)).setOnClickListener(new AlarmDismissListener(this));
        // Starts the countdown only once the view is set up. Detaching the dialog cancels it.
        this.getTimer().start();
    }

    public final h.f.a.a_2<h.r> getCallback() {
        return callback;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so onFinish never dismisses or calls back after the dialog has left
        // the window.
        this.getTimer().cancel();
    }

    public AlarmDialog(androidx.fragment.app.k_2 context) {
        super(context);
        h.f.b.i_2.d(context, "context");
        this.context = context;
        this.timerLazy = h.f_2.a(new AlarmTimerFactory(this));
    }

    static {
        h.f.b.p reference = new h.f.b.p(h.f.b.r.a(AlarmDialog.class), "timer",
                "getTimer()Linfo/cd120/mobilenurse/ui/dialog/AlarmDialog$timer$2$1;");
        h.f.b.r.a(reference);
        delegatedProperties = new h.k.j_2[]{reference};
    }
}

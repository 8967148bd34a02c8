/*
 * Runs the chat screen for one consult order. init hooks up the chat callback and subscribes three
 * consumers to the shared HTTP helper, one per response type. It then asks for the consult info by
 * order id. The consumers and listeners in this package reach the activity's private state through
 * the static accessors below. The order id comes from a lazy provider, while consultId, the served
 * count, the delay flag and the countdown timer are written later by those helpers. A successful
 * return from the delay screen reloads the info, and destroying the screen stops any running
 * countdown.
 */
package info.cd120.mobilenurse.ui.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import info.cd120.imui.ChattingDelegate;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.ConsultListBean;
import info.cd120.mobilenurse.data.model.QueryConsultInfoReq;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ConsultChattingActivity extends BaseActivity {
    /**
     * Property references built once in the static block; index 0 backs getMId and index 1 backs
     * getChattingDelegate.
     */
    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl mIdProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConsultChattingActivity.class), "mId", "getMId()Ljava/lang/String;");
        Reflection.property1(mIdProperty);
        properties[0] = mIdProperty;
        PropertyReference1Impl delegateProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConsultChattingActivity.class), "mDelegate",
                "getMDelegate()Linfo/cd120/imui/ChattingDelegate;");
        Reflection.property1(delegateProperty);
        properties[1] = delegateProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Holds no members; start is declared on the activity itself.
     */
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    /**
     * Request code that ConsultEventListener uses when opening DelayActivity and that
     * onActivityResult matches.
     */
    private final int REQUEST_CODE = 326;
    /**
     * Set to false by the accept tap and to true once a rejection reason is sent.
     */
    private boolean consultModified;
    /**
     * Current served count, written by the countdown callback and shown in the timer's hint text
     * on each tick.
     */
    private int consultedCount;
    /**
     * Null until a countdown with time left is started; kept here so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Custom action tags that ConsultEventListener compares against to open the delay screen or to
     * confirm ending the consult.
     */
    private final String delayTag = "delay";
    private final String endTag = "end";
    /**
     * Resolved by ConsultIdProvider on the first call to getMId and reused after that.
     */
    private final Lazy mIdLazy = LazyKt.lazy(new ConsultIdProvider(this));

    private final String getMId() {
        Lazy lazy = this.mIdLazy;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    /**
     * Starts empty and is set through setConsultId. End and consume requests send whatever
     * value it holds at that moment.
     */
    private String consultId = "";
    /**
     * Set to true after the delay screen returns success and when the end confirmation is
     * accepted.
     */
    private boolean delayApplied;
    /**
     * Built on first access, which happens in init when the chat callback is set.
     */
    private final Lazy chattingDelegateLazy = LazyKt.lazy(new ChattingDelegateProvider(this));

    private final ChattingDelegate getChattingDelegate() {
        Lazy lazy = this.chattingDelegateLazy;
        KProperty property = $$delegatedProperties[1];
        return (ChattingDelegate) lazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131492938;
    }

    @Override
    public void init(Bundle bundle) {
        // Custom chat actions, sent messages and adapter setup are routed to ConsultEventListener.
        getChattingDelegate().setCallback(new ConsultEventListener(this));
        // Each consumer is chosen by response class: consult details, plain responses and record
        // counts.
        getHttp().observe(ConsultListBean.class).subscribe(new ConsultInfoConsumer(this));
        getHttp().observe(BaseResponse.class).subscribe(new ConsultResponseConsumer(this));
        getHttp().observe(ConsultListBean.RecordInfo.class).subscribe(new ConsultNumConsumer(this));
        // Sent after the subscriptions exist, so the consult info response already has a consumer.
        requestConsultInfo();
    }

    private final void requestConsultInfo() {
        // Also called to refresh after a successful delay and through reloadConsultInfo.
        getHttp().call(new QueryConsultInfoReq(getMId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer exists only if a countdown was started; cancelling it stops further ticks from
        // writing into this screen's hint view.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A cancelled delay screen leaves delayApplied and the shown info unchanged.
        if (i == this.REQUEST_CODE && i2 == RESULT_OK) {
            this.delayApplied = true;
            requestConsultInfo();
        }
    }

    /**
     * Looks each view up once and serves repeats from a map created on the first call; an id with
     * no view yields null and is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // Accessors used by the listener classes of this package
    public static final void reloadConsultInfo(ConsultChattingActivity consultChattingActivity) {
        consultChattingActivity.requestConsultInfo();
    }

    public static final void showMessage(ConsultChattingActivity consultChattingActivity, String str) {
        consultChattingActivity.showToast(str);
    }

    public static final void setCountDownTimer(ConsultChattingActivity consultChattingActivity, CountDownTimer countDownTimer) {
        consultChattingActivity.countDownTimer = countDownTimer;
    }

    public static final void setConsultedCount(ConsultChattingActivity consultChattingActivity, int i) {
        consultChattingActivity.consultedCount = i;
    }

    public static final void setDelayApplied(ConsultChattingActivity consultChattingActivity, boolean z) {
        consultChattingActivity.delayApplied = z;
    }

    public static final int getRequestCode(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.REQUEST_CODE;
    }

    public static final void setConsultId(ConsultChattingActivity consultChattingActivity, String str) {
        consultChattingActivity.consultId = str;
    }

    public static final void setConsultModified(ConsultChattingActivity consultChattingActivity, boolean z) {
        consultChattingActivity.consultModified = z;
    }

    public static final String getDelayTag(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.delayTag;
    }

    public static final String getEndTag(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.endTag;
    }

    public static final int getConsultedCount(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.consultedCount;
    }

    public static final ChattingDelegate getChattingDelegate(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.getChattingDelegate();
    }

    public static final String getOrderId(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.getMId();
    }

    public static final boolean isDelayApplied(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.delayApplied;
    }

    public static final String getConsultId(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.consultId;
    }

    public static final boolean isConsultModified(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.consultModified;
    }

    /**
     * Returns the BaseActivity used as the host for dialogs and launched screens.
     */
    public static final BaseActivity getThis(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.getThis();
    }

    public static final CountDownTimer getCountDownTimer(ConsultChattingActivity consultChattingActivity) {
        return consultChattingActivity.countDownTimer;
    }

    /**
     * Opens the chat of one consult order; the order id goes in the "id" extra.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, ConsultChattingActivity.class).putExtra("id", id));
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

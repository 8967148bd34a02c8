/*
 * Screen for applying a delay to one consult order. The order id is resolved lazily from
 * DelayIdProvider. init wires the submit button, subscribes consumers for the delay times response
 * and for plain responses, then queries the delay times for the order. The static helpers let
 * those listener and consumer classes read the order id and show toasts.
 */
package info.cd120.mobilenurse.ui.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryDelayTImesReq;
import info.cd120.mobilenurse.data.model.QueryDelayTimesRes;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DelayActivity extends BaseActivity {
    /**
     * Single property reference backing getMId.
     */
    static final KProperty[] $$delegatedProperties;
    private HashMap _$_findViewCache;
    /**
     * Resolved on the first call to getMId, which init makes when it sends the query, and cached
     * afterwards.
     */
    private final Lazy mIdLazy = LazyKt.lazy(new DelayIdProvider(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl mIdProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DelayActivity.class), "mId", "getMId()Ljava/lang/String;");
        Reflection.property1(mIdProperty);
        properties[0] = mIdProperty;
        $$delegatedProperties = properties;
    }

    private final String getMId() {
        Lazy lazy = this.mIdLazy;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131492955;
    }

    @Override
    public void init(Bundle bundle) {
        setTitle("延时");
        ((TextView) _$_findCachedViewById(R.id.submit)).setOnClickListener(new DelayClickListener(this));
        // Both consumers are subscribed before the query below is sent.
        getHttp().observe(QueryDelayTimesRes.class).subscribe(new DelayTimesConsumer(this));
        getHttp().observe(BaseResponse.class).subscribe(new DelayResponseConsumer(this));
        getHttp().call(new QueryDelayTImesReq(getMId()));
    }

    /**
     * Same lookup cache as the chat screen: one map entry per id, filled on the first request; a
     * missing view is looked up again on each call.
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

    public static final String getOrderId(DelayActivity delayActivity) {
        return delayActivity.getMId();
    }

    public static final void showMessage(DelayActivity delayActivity, String str) {
        delayActivity.showToast(str);
    }
}

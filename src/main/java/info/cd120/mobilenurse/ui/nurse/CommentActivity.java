/*
 * Screen for rating a nursing order on four star scales with a free-text comment. init picks one
 * of three paths: a passed-in NurseCommentBean is shown read-only; with no bean but a true
 * "reviewed" extra, the saved review is requested by order id and shown read-only when it arrives;
 * otherwise the form stays editable and the submit button is wired. Launcher and IntentFactory
 * build the Intent that carries the flowId, orderId, data and reviewed extras. A per-id view cache
 * avoids repeated findViewById calls.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivityV2;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.NurseCommentBean;
import info.cd120.mobilenurse.data.model.QueryNurseCommentReq;
import info.cd120.mobilenurse.data.model.QueryNurseCommentRes;
import info.cd120.mobilenurse.view.StarView;

import java.util.HashMap;

public final class CommentActivity extends BaseActivityV2 {
    /**
     * Holds the property references for flowId, orderId and data in that order. The getters index
     * it 0, 1 and 2, so the static block must build it in the same order.
     */
    static final KProperty[] $$delegatedProperties;
    public static final IntentFactory Companion = new IntentFactory(null);
    public static final Launcher launcher = new Launcher();
    /**
     * Set only through postComment or the setter bridge; the getter bridge throws if it is read
     * before being set.
     */
    private String commentJson;
    /**
     * Map from view id to the view found for it, created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Each of these three values is computed once by its Lazy, on first access, and reused
     * afterwards.
     */
    private final Lazy flowId$delegate = LazyKt.lazy(new FlowIdLazy(this));
    private final Lazy orderId$delegate = LazyKt.lazy(new OrderIdLazy(this));
    private final Lazy data$delegate = LazyKt.lazy(new CommentBeanLazy(this));

    @Override
    public int getLayoutId() {
        return 2131492940;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("评价服务");
        // The submit-response handler is subscribed before the submit button can be pressed, so no
        // reply is missed.
        getHttp().observe(BaseResponse.class).subscribe(new CommentSubmitConsumer(this));
        NurseCommentBean data = getData();
        // A reviewed order without the data extra fetches its saved review and shows it read-only.
        if (data == null && getIntent().getBooleanExtra("reviewed", false)) {
            // Subscribing before the call on the next line ensures the reply reaches showComment.
            // Until it arrives, the submit button stays visible but has no listener.
            getHttp().observe(QueryNurseCommentRes.class).subscribe(res -> showComment(res.getComment()));
            getHttp().call(new QueryNurseCommentReq(getOrderId()));
            return;
        }
        // The submit listener is attached only when neither read-only path applies.
        if (data != null) {
            showComment(data);
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.submit)).setOnClickListener(new CommentSubmitListener(this));
    }

    /**
     * Disables all four star views and the text input and hides submit, then fills in the saved
     * scores and text. Both the passed-in path and the fetched path use it.
     */
    private void showComment(NurseCommentBean data) {
        String comment;
        // An existing comment is shown read-only
        TextView submit = (TextView) _$_findCachedViewById(R.id.submit);
        submit.setVisibility(View.GONE);
        StarView starView = (StarView) _$_findCachedViewById(R.id.pat_ratio);
        starView.setEnabled(false);
        StarView starView2 = (StarView) _$_findCachedViewById(R.id.relative_ratio);
        starView2.setEnabled(false);
        StarView starView3 = (StarView) _$_findCachedViewById(R.id.env_ratio);
        starView3.setEnabled(false);
        StarView starView4 = (StarView) _$_findCachedViewById(R.id.commute_ratio);
        starView4.setEnabled(false);
        EditText editText = (EditText) _$_findCachedViewById(R.id.input);
        editText.setEnabled(false);
        EditText editText2 = (EditText) _$_findCachedViewById(R.id.input);
        // The hint is cleared because the field always receives text below, either the saved
        // comment or a fixed fallback.
        editText2.setHint("");
        ((StarView) _$_findCachedViewById(R.id.pat_ratio)).setSelection(data.getPatientFit());
        ((StarView) _$_findCachedViewById(R.id.relative_ratio)).setSelection(data.getFamilyFit());
        ((StarView) _$_findCachedViewById(R.id.env_ratio)).setSelection(data.getHomeEnvironment());
        ((StarView) _$_findCachedViewById(R.id.commute_ratio)).setSelection(data.getTraffic());
        EditText editText3 = (EditText) _$_findCachedViewById(R.id.input);
        String savedComment = data.getComment();
        // A null saved comment is replaced by a fixed placeholder text.
        if (savedComment != null) {
            comment = savedComment;
        } else {
            comment = "无其他评价";
        }
        editText3.setText(comment);
    }

    /**
     * The value comes from the Lazy; the KProperty read only indexes the array and does not affect
     * the result.
     */
    private final String getFlowId() {
        Lazy lazy = this.flowId$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    private final String getOrderId() {
        Lazy lazy = this.orderId$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (String) lazy.getValue();
    }

    private final NurseCommentBean getData() {
        Lazy lazy = this.data$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (NurseCommentBean) lazy.getValue();
    }

    /**
     * Stores the given string as commentJson; other classes reach it through access$postComment.
     */
    private final void postComment(String event) {
        this.commentJson = event;
    }

    public static final class IntentFactory {
        private IntentFactory() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one so
         * that Companion can be created.
         */
        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * All three extras are put under the keys flowId, orderId and data, even when their values
         * are null.
         */
        public final Intent createIntent(Context context, String flowId, String orderId, NurseCommentBean data) {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("flowId", flowId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("data", data);
            return intent;
        }
    }

    /**
     * Opens this screen for an order. A reviewed order's saved review is fetched by the screen.
     */
    public static final class Launcher {
        /**
         * flowId and data are left null, and reviewed is set, which init uses to choose between
         * fetching the saved review and showing the editable form.
         */
        public final void start(Context context, String orderId, boolean reviewed) {
            context.startActivity(Companion.createIntent(context, null, orderId, null).putExtra("reviewed", reviewed));
        }
    }

    static {
        // Builds the reflective property references for the three lazy values and stores them in
        // $$delegatedProperties.
        PropertyReference1Impl flowIdProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentActivity.class), "flowId", "getFlowId()Ljava/lang/String;");
        Reflection.property1(flowIdProperty);
        PropertyReference1Impl orderIdProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentActivity.class), "orderId", "getOrderId()Ljava/lang/String;");
        Reflection.property1(orderIdProperty);
        PropertyReference1Impl dataProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentActivity.class), "data", "getData()Linfo/cd120/mobilenurse/data/model/NurseCommentBean;");
        Reflection.property1(dataProperty);
        $$delegatedProperties = new KProperty[]{flowIdProperty, orderIdProperty, dataProperty};
    }

    /**
     * Each found view is cached by id. A null from findViewById is stored too, but because get
     * then returns null, the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Returns commentJson, or throws UninitializedPropertyAccessException if it has not been set
     * yet.
     */
    public static final String access$getCommentJson$PropertyReference1Impl(CommentActivity activity) {
        String str = activity.commentJson;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentJson");
        throw null;
    }

    /**
     * Static bridges that give other classes in this package access to private members of this
     * activity.
     */
    public static final void access$postComment(CommentActivity activity, String event) {
        activity.postComment(event);
    }

    public static final String access$getFlowId$PropertyReference1Impl(CommentActivity activity) {
        return activity.getFlowId();
    }

    public static final void access$setCommentJson$PropertyReference1Impl(CommentActivity activity, String str) {
        activity.commentJson = str;
    }

    public static final String access$getOrderId$PropertyReference1Impl(CommentActivity activity) {
        return activity.getOrderId();
    }
}

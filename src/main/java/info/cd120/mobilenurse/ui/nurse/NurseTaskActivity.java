/*
 * Shows one nursing service task, identified by the "id" intent extra, and lets the nurse work
 * through its steps. Launcher.start puts the id into an Intent. init sets up the addition-order
 * list and the check button, then subscribes to NurseTaskRes and String results from getHttp().
 * onStart sends QueryNurseTaskReq each time the screen becomes visible. TaskDataConsumer repaints
 * the four step views (sign, check, evaluate, record), the progress counter, the addition-order
 * list and the end button from each response, and attaches listeners that open other screens or
 * send FinishTaskReq. A String result shows a success toast and queries again, so the screen
 * repaints after a finish.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.FinishTaskReq;
import info.cd120.mobilenurse.data.model.NurseTaskRes;
import info.cd120.mobilenurse.data.model.QueryNurseTaskReq;
import info.cd120.utils.DialogUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The layout comes from getLayoutId and setup runs in init, both overrides of BaseActivity. Every
 * view lookup goes through _$_findCachedViewById.
 */
public final class NurseTaskActivity extends BaseActivity {
    /**
     * Holds one property reference for mId, built in the static block; getMId reads index 0.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Shared entry point that other screens use to open this activity for a given task id.
     */
    public static final Launcher launcher;
    /**
     * Maps a view id to its View; it is created on the first lookup in _$_findCachedViewById and
     * lives as long as the activity.
     */
    private HashMap _$_findViewCache;
    /**
     * The Kotlin lazy delegate runs IdLoader on the first getMId call and keeps that value
     * afterwards, so later reads never consult the intent again.
     */
    private final Lazy mId$delegate = LazyKt.lazy(new IdLoader());

    /**
     * Adapter for the additional orders of the task. Each row shows the creation time and a
     * coloured status label, and tapping the row opens AdditionOrderInfoActivity for that order.
     */
    final class AdditionOrderAdapter extends CommonAdapter<NurseTaskRes.OrderBean> {
        public AdditionOrderAdapter(List<? extends NurseTaskRes.OrderBean> list) {
            // Each row is inflated from R.layout.nurse_item_task_addition; the cast only narrows
            // the generic element type for CommonAdapter.
            super(NurseTaskActivity.this.getThis(), R.layout.nurse_item_task_addition, (List<NurseTaskRes.OrderBean>) list);
            Intrinsics.checkParameterIsNotNull(list, "datas");
        }

        @Override
        protected void convert(ViewHolder baseViewHolder, final NurseTaskRes.OrderBean orderBean, int position) {
            String statusText;
            int colorRes;
            Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
            Intrinsics.checkParameterIsNotNull(orderBean, "t");
            // Maps the numeric order status to a label and colour. For example 0 gives "待支付" in
            // orange, 5 gives green, 6, 7 and 12 give gray, and 8 and 10 give red. Any other code,
            // such as 4, falls to default and shows an empty label in gray.
            switch (orderBean.getOrderStatus()) {
                case 0:
                    statusText = "待支付";
                    colorRes = R.color.nurse_text_orange;
                    break;
                case 5:
                    statusText = "已完成";
                    colorRes = R.color.nurse_text_green;
                    break;
                case 6:
                    statusText = "已退款";
                    colorRes = R.color.nurse_text_gray;
                    break;
                case 7:
                    statusText = "已取消";
                    colorRes = R.color.nurse_text_gray;
                    break;
                case 8:
                    statusText = "退款中";
                    colorRes = R.color.nurse_text_red;
                    break;
                case 10:
                    statusText = "已拒绝退款";
                    colorRes = R.color.nurse_text_red;
                    break;
                case 12:
                    statusText = "已过期";
                    colorRes = R.color.nurse_text_gray;
                    break;
                default:
                    statusText = "";
                    colorRes = R.color.nurse_text_gray;
                    break;
            }
            // The creation time is shown exactly as the response supplies it, with no formatting.
            baseViewHolder.setText(R.id.time, orderBean.getXCreateTime());
            baseViewHolder.setText(R.id.status, statusText);
            baseViewHolder.setTextColorRes(R.id.status, colorRes);
            // A new listener is set on every bind, so a recycled row always opens the order it was
            // bound to most recently.
            baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AdditionOrderInfoActivity.Launcher launcher = AdditionOrderInfoActivity.launcher;
                    BaseActivity baseActivity = NurseTaskActivity.this.getThis();
                    String orderId = orderBean.getOrderId();
                    // A null order id throws here, so navigation never starts without an id.
                    Intrinsics.checkExpressionValueIsNotNull(orderId, "t.orderId");
                    launcher.start(baseActivity, orderId);
                }
            });
        }
    }

    /**
     * Receives each NurseTaskRes result and rewrites the task screen from it. It runs again after
     * every query, including the refresh after finishing. A view keeps what the previous pass set
     * unless one of the branches below overwrites it.
     */
    static final class TaskDataConsumer<T> implements Consumer<NurseTaskRes> {
        /**
         * The activity whose views are edited; the nested listeners reach mId, getThis and getHttp
         * through this field.
         */
        final NurseTaskActivity activity;

        TaskDataConsumer(NurseTaskActivity nurseTaskActivity) {
            this.activity = nurseTaskActivity;
        }

        @Override
        public final void accept(NurseTaskRes nurseTaskRes) {
            TextView dateView = (TextView) this.activity._$_findCachedViewById(R.id.date);
            Intrinsics.checkExpressionValueIsNotNull(dateView, "date");
            Intrinsics.checkExpressionValueIsNotNull(nurseTaskRes, "it");
            // The appointment time is written into the date view as a plain string.
            dateView.setText(nurseTaskRes.getAppointmentTime());
            // map carries the step flags. The listeners created below hold this object, so a click
            // acts on the flags of the response that created it.
            NurseTaskRes.Status map = nurseTaskRes.getMap();
            ((TextView) this.activity._$_findCachedViewById(R.id.sign)).setOnClickListener(new SignClickListener(this, map));
            // In these order states the unfinished steps are cleared and the end button is hidden
            boolean isClosed = ArraysKt.contains(new Integer[]{6, 7, 8, 9, 10}, Integer.valueOf(nurseTaskRes.getOrderStatus()));
            // One shared stateless instance; it is called directly rather than as a function.
            ResetTextViewAction resetTextViewAction = ResetTextViewAction.INSTANCE;
            // Evaluate and record share one FormTypeAction and differ only in the form type string
            // they pass.
            FormTypeAction formTypeAction = new FormTypeAction(this, map);
            ((TextView) this.activity._$_findCachedViewById(R.id.evaluate)).setOnClickListener(new EstimateFormClickListener(formTypeAction));
            ((TextView) this.activity._$_findCachedViewById(R.id.record)).setOnClickListener(new NursingRecordsClickListener(formTypeAction));
            Intrinsics.checkExpressionValueIsNotNull(map, "map");
            // The sign step is the first of four counted steps. For example, with SIGN_IN and
            // CHECK true and the two forms false, doneCount ends at 2 and the header reads
            // "服务任务（2/4）".
            int doneCount = map.isSIGN_IN() ? 1 : 0;
            if (doneCount != 0) {
                TextView signView = (TextView) this.activity._$_findCachedViewById(R.id.sign);
                Intrinsics.checkExpressionValueIsNotNull(signView, "sign");
                // The sign listener set above stays in place, so a finished sign step can still
                // open SignActivity, which receives isSIGN_IN as true.
                signView.setText("已完成");
                ((TextView) this.activity._$_findCachedViewById(R.id.sign)).setTextColor(ContextCompat.getColor(this.activity.getThis(), R.color.nurse_text_blue));
            } else if (isClosed) {
                TextView signView = (TextView) this.activity._$_findCachedViewById(R.id.sign);
                Intrinsics.checkExpressionValueIsNotNull(signView, "sign");
                // Clears the label, removes the click listener and drops the compound icons, so
                // the step can no longer be tapped.
                resetTextViewAction.resetTextView(signView);
            }
            // Once CHECK is done, the listener installed in init, which opens CheckActivity, is
            // replaced by a notice dialog, and the step adds one to doneCount.
            if (map.isCHECK()) {
                TextView checkView = (TextView) this.activity._$_findCachedViewById(R.id.check);
                Intrinsics.checkExpressionValueIsNotNull(checkView, "check");
                checkView.setText("已完成");
                ((TextView) this.activity._$_findCachedViewById(R.id.check)).setTextColor(ContextCompat.getColor(this.activity.getThis(), R.color.nurse_text_blue));
                ((TextView) this.activity._$_findCachedViewById(R.id.check)).setOnClickListener(new CheckDoneClickListener(this));
                doneCount++;
            } else if (isClosed) {
                TextView checkView = (TextView) this.activity._$_findCachedViewById(R.id.check);
                Intrinsics.checkExpressionValueIsNotNull(checkView, "check");
                resetTextViewAction.resetTextView(checkView);
            }
            // The evaluate listener set earlier is kept, so a completed evaluation form can still
            // be opened through FormTypeAction.
            if (map.isEVALUATION_FORM()) {
                TextView evaluateView = (TextView) this.activity._$_findCachedViewById(R.id.evaluate);
                Intrinsics.checkExpressionValueIsNotNull(evaluateView, "evaluate");
                evaluateView.setText("已完成");
                ((TextView) this.activity._$_findCachedViewById(R.id.evaluate)).setTextColor(ContextCompat.getColor(this.activity.getThis(), R.color.nurse_text_blue));
                doneCount++;
            } else if (isClosed) {
                TextView evaluateView = (TextView) this.activity._$_findCachedViewById(R.id.evaluate);
                Intrinsics.checkExpressionValueIsNotNull(evaluateView, "evaluate");
                resetTextViewAction.resetTextView(evaluateView);
            }
            if (map.isRECORD_SHEET()) {
                TextView recordView = (TextView) this.activity._$_findCachedViewById(R.id.record);
                Intrinsics.checkExpressionValueIsNotNull(recordView, "record");
                recordView.setText("已完成");
                ((TextView) this.activity._$_findCachedViewById(R.id.record)).setTextColor(ContextCompat.getColor(this.activity.getThis(), R.color.nurse_text_blue));
                doneCount++;
            } else if (isClosed) {
                TextView recordView = (TextView) this.activity._$_findCachedViewById(R.id.record);
                Intrinsics.checkExpressionValueIsNotNull(recordView, "record");
                resetTextViewAction.resetTextView(recordView);
            }
            TextView serviceTaskView = (TextView) this.activity._$_findCachedViewById(R.id.service_task);
            Intrinsics.checkExpressionValueIsNotNull(serviceTaskView, "service_task");
            // The denominator is fixed at four: sign, check, evaluation form and record sheet. The
            // parentheses are full-width characters.
            serviceTaskView.setText("服务任务（" + doneCount + "/4）");
            // The adapter is replaced only when the response has a list; with a null list the
            // adapter from an earlier response stays on screen.
            if (nurseTaskRes.getAdditionalInfoList() != null) {
                RecyclerView recyclerView = (RecyclerView) this.activity._$_findCachedViewById(R.id.addtion_order_list);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "addtion_order_list");
                NurseTaskActivity nurseTaskActivity = this.activity;
                List<NurseTaskRes.OrderBean> additionalInfoList = nurseTaskRes.getAdditionalInfoList();
                Intrinsics.checkExpressionValueIsNotNull(additionalInfoList, "it.additionalInfoList");
                recyclerView.setAdapter(nurseTaskActivity.new AdditionOrderAdapter(additionalInfoList));
            }
            // This list may be null; OverClickListener treats null as having no unpaid orders.
            List<NurseTaskRes.OrderBean> additionalOrders = nurseTaskRes.getAdditionalInfoList();
            // Adding extra orders is allowed only when the order status is 4; any other status
            // shows a toast.
            if (nurseTaskRes.getOrderStatus() == 4) {
                ((TextView) this.activity._$_findCachedViewById(R.id.addition)).setOnClickListener(new AdditionClickListener(this));
            } else {
                ((TextView) this.activity._$_findCachedViewById(R.id.addition)).setOnClickListener(new AdditionDisabledClickListener(this));
            }
            TextView overView = (TextView) this.activity._$_findCachedViewById(R.id.over);
            Intrinsics.checkExpressionValueIsNotNull(overView, "over");
            // Made visible first because an earlier pass may have set it to GONE.
            overView.setVisibility(View.VISIBLE);
            // Branches: not completed and closed hides the button and returns. Not completed
            // otherwise ends the task through OverClickListener. Completed with reviewStatus 1
            // views the review. Completed and closed hides it. Any other completed case asks for a
            // review.
            if (!map.isCOMPLETED()) {
                if (isClosed) {
                    TextView hiddenView = (TextView) this.activity._$_findCachedViewById(R.id.over);
                    Intrinsics.checkExpressionValueIsNotNull(hiddenView, "over");
                    hiddenView.setVisibility(View.GONE);
                    return;
                }
                ((TextView) this.activity._$_findCachedViewById(R.id.over)).setOnClickListener(new OverClickListener(this, additionalOrders, map));
            } else if (nurseTaskRes.getReviewStatus() == 1) {
                ((TextView) this.activity._$_findCachedViewById(R.id.over)).setOnClickListener(new CommentClickListener(this, true));
                // Paired with reviewed = true, so CommentActivity opens the existing review.
                TextView labelView = (TextView) this.activity._$_findCachedViewById(R.id.over);
                Intrinsics.checkExpressionValueIsNotNull(labelView, "over");
                labelView.setText("查看评价");
            } else if (isClosed) {
                ((TextView) this.activity._$_findCachedViewById(R.id.over)).setOnClickListener(new CommentClickListener(this, false));
                TextView hiddenView = (TextView) this.activity._$_findCachedViewById(R.id.over);
                Intrinsics.checkExpressionValueIsNotNull(hiddenView, "over");
                hiddenView.setVisibility(View.GONE);
            } else {
                ((TextView) this.activity._$_findCachedViewById(R.id.over)).setOnClickListener(new CommentClickListener(this, false));
                // Paired with reviewed = false, so CommentActivity opens without an existing
                // review.
                TextView labelView = (TextView) this.activity._$_findCachedViewById(R.id.over);
                Intrinsics.checkExpressionValueIsNotNull(labelView, "over");
                labelView.setText("去评价");
            }
        }

        /**
         * A stateless one-argument Kotlin function over TextView; invoke and resetTextView do the
         * same thing.
         */
        static final class ResetTextViewAction extends Lambda<Unit> implements Function1<TextView, Unit> {
            public static final ResetTextViewAction INSTANCE = new ResetTextViewAction();

            ResetTextViewAction() {
                super(1);
            }

            @Override
            public Unit invoke(TextView textView) {
                resetTextView(textView);
                return Unit.INSTANCE;
            }

            public final void resetTextView(TextView textView) {
                Intrinsics.checkParameterIsNotNull(textView, "tv");
                textView.setText("");
                textView.setOnClickListener(null);
                // Zero resource ids clear the left, top, right and bottom drawables together.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        /**
         * Opens SignActivity with mId and the SIGN_IN flag taken from the response that built this
         * listener.
         */
        final class SignClickListener implements View.OnClickListener {
            final TaskDataConsumer consumer;
            final NurseTaskRes.Status status;

            SignClickListener(TaskDataConsumer taskDataConsumer, NurseTaskRes.Status status) {
                this.consumer = taskDataConsumer;
                this.status = status;
            }

            @Override
            public final void onClick(View view) {
                SignActivity.Companion launcher = SignActivity.Companion;
                BaseActivity baseActivity = this.consumer.activity.getThis();
                String mId = this.consumer.activity.getMId();
                Intrinsics.checkExpressionValueIsNotNull(mId, "mId");
                launcher.start(baseActivity, mId, this.status.isSIGN_IN());
            }
        }

        /**
         * Blocks both forms until SIGN_IN and CHECK are true; otherwise it shows a message dialog
         * instead of navigating.
         */
        final class FormTypeAction extends Lambda<Unit> implements Function1<String, Unit> {
            final TaskDataConsumer consumer;
            final NurseTaskRes.Status status;

            FormTypeAction(TaskDataConsumer taskDataConsumer, NurseTaskRes.Status status) {
                super(1);
                this.consumer = taskDataConsumer;
                this.status = status;
            }

            @Override
            public Unit invoke(String type) {
                openForm(type);
                return Unit.INSTANCE;
            }

            /**
             * Example: SIGN_IN true and CHECK false ends at the message dialog. With both flags
             * true, FormListActivity starts with mId and the given type, such as "ESTIMATE_FORM".
             */
            public final void openForm(String type) {
                Intrinsics.checkParameterIsNotNull(type, "type");
                NurseTaskRes.Status signStatus = this.status;
                Intrinsics.checkExpressionValueIsNotNull(signStatus, "map");
                if (signStatus.isSIGN_IN()) {
                    NurseTaskRes.Status checkStatus = this.status;
                    Intrinsics.checkExpressionValueIsNotNull(checkStatus, "map");
                    if (checkStatus.isCHECK()) {
                        FormListActivity.Launcher launcher = FormListActivity.Launcher;
                        BaseActivity baseActivity = this.consumer.activity.getThis();
                        String mId = this.consumer.activity.getMId();
                        Intrinsics.checkExpressionValueIsNotNull(mId, "mId");
                        launcher.start(baseActivity, mId, type);
                        return;
                    }
                }
                DialogUtils.showMessage(this.consumer.activity.getThis(), "请先完成【出发】与【到达】两项！");
            }
        }

        final class EstimateFormClickListener implements View.OnClickListener {
            final FormTypeAction action;

            EstimateFormClickListener(FormTypeAction formTypeAction) {
                this.action = formTypeAction;
            }

            @Override
            public final void onClick(View view) {
                // The string sent to FormListActivity as the form type for the evaluate step.
                this.action.openForm("ESTIMATE_FORM");
            }
        }

        final class NursingRecordsClickListener implements View.OnClickListener {
            final FormTypeAction action;

            NursingRecordsClickListener(FormTypeAction formTypeAction) {
                this.action = formTypeAction;
            }

            @Override
            public final void onClick(View view) {
                // The string sent to FormListActivity as the form type for the record step.
                this.action.openForm("NURSING_RECORDS_FORM");
            }
        }

        /**
         * Used only after CHECK is done, in place of the listener from init that opens
         * CheckActivity.
         */
        final class CheckDoneClickListener implements View.OnClickListener {
            final TaskDataConsumer consumer;

            CheckDoneClickListener(TaskDataConsumer taskDataConsumer) {
                this.consumer = taskDataConsumer;
            }

            @Override
            public final void onClick(View view) {
                DialogUtils.showDialog(this.consumer.activity.getThis(), "温馨提示", "您已完成过核对了！", "我知道了", null, false);
            }
        }

        /**
         * Built only for order status 4; it starts the Intent that AdditionActivity.Companion
         * creates for mId.
         */
        final class AdditionClickListener implements View.OnClickListener {
            final TaskDataConsumer consumer;

            AdditionClickListener(TaskDataConsumer taskDataConsumer) {
                this.consumer = taskDataConsumer;
            }

            @Override
            public final void onClick(View view) {
                BaseActivity baseActivity = this.consumer.activity.getThis();
                String mId = this.consumer.activity.getMId();
                Intrinsics.checkExpressionValueIsNotNull(mId, "mId");
                baseActivity.startActivity(AdditionActivity.Companion.createIntent(baseActivity, mId));
            }
        }

        /**
         * Used for every order status other than 4, so tapping the button only shows a toast.
         */
        final class AdditionDisabledClickListener implements View.OnClickListener {
            final TaskDataConsumer consumer;

            AdditionDisabledClickListener(TaskDataConsumer taskDataConsumer) {
                this.consumer = taskDataConsumer;
            }

            @Override
            public final void onClick(View view) {
                this.consumer.activity.showToast("无法添加增项订单");
            }
        }

        /**
         * Handles the end-task button while the task is not completed. An unpaid addition order
         * first triggers a confirmation dialog. Otherwise all four step flags must be true before
         * FinishTaskReq is sent.
         */
        static final class OverClickListener implements View.OnClickListener {
            final TaskDataConsumer consumer;
            final List orders;
            final NurseTaskRes.Status status;

            OverClickListener(TaskDataConsumer taskDataConsumer, List list, NurseTaskRes.Status status) {
                this.consumer = taskDataConsumer;
                this.orders = list;
                this.status = status;
            }

            @Override
            public final void onClick(View view) {
                List list = this.orders;
                // The scan stops at the first order with status 0. A null list leaves hasUnpaid
                // false.
                boolean hasUnpaid = false;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        NurseTaskRes.OrderBean orderBean = (NurseTaskRes.OrderBean) iterator.next();
                        Intrinsics.checkExpressionValueIsNotNull(orderBean, "item");
                        if (orderBean.getOrderStatus() == 0) {
                            hasUnpaid = true;
                            break;
                        }
                    }
                }
                if (hasUnpaid) {
                    // Confirming goes to FinishConfirmListener, which checks the flags again;
                    // cancelling only dismisses the dialog.
                    DialogUtils.showDialog(this.consumer.activity.getThis(), "", "用户有未支付增项订单！确认是否结束服务任务？", "确定", new FinishConfirmListener(this), "取消", DismissListener.INSTANCE, false);
                    return;
                }
                NurseTaskRes.Status signStatus = this.status;
                Intrinsics.checkExpressionValueIsNotNull(signStatus, "map");
                // All four flags are required. For example, a missing record sheet falls through
                // to the reminder dialog below.
                if (signStatus.isSIGN_IN()) {
                    NurseTaskRes.Status checkStatus = this.status;
                    Intrinsics.checkExpressionValueIsNotNull(checkStatus, "map");
                    if (checkStatus.isCHECK()) {
                        NurseTaskRes.Status recordStatus = this.status;
                        Intrinsics.checkExpressionValueIsNotNull(recordStatus, "map");
                        if (recordStatus.isRECORD_SHEET()) {
                            NurseTaskRes.Status evaluationStatus = this.status;
                            Intrinsics.checkExpressionValueIsNotNull(evaluationStatus, "map");
                            if (evaluationStatus.isEVALUATION_FORM()) {
                                // The String observer in init handles the result with a toast and
                                // a fresh query.
                                this.consumer.activity.getHttp().call(new FinishTaskReq(this.consumer.activity.getMId()));
                                return;
                            }
                        }
                    }
                }
                DialogUtils.showDialog(this.consumer.activity.getThis(), "温馨提示", "请完成所有任务后结束任务", "好的", null, false);
            }

            /**
             * Confirming past the unpaid-order warning does not skip the step check; all four
             * flags are still required.
             */
            final class FinishConfirmListener implements DialogInterface.OnClickListener {
                final OverClickListener listener;

                FinishConfirmListener(OverClickListener overClickListener) {
                    this.listener = overClickListener;
                }

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    NurseTaskRes.Status signStatus = this.listener.status;
                    Intrinsics.checkExpressionValueIsNotNull(signStatus, "map");
                    if (signStatus.isSIGN_IN()) {
                        NurseTaskRes.Status checkStatus = this.listener.status;
                        Intrinsics.checkExpressionValueIsNotNull(checkStatus, "map");
                        if (checkStatus.isCHECK()) {
                            NurseTaskRes.Status recordStatus = this.listener.status;
                            Intrinsics.checkExpressionValueIsNotNull(recordStatus, "map");
                            if (recordStatus.isRECORD_SHEET()) {
                                NurseTaskRes.Status evaluationStatus = this.listener.status;
                                Intrinsics.checkExpressionValueIsNotNull(evaluationStatus, "map");
                                if (evaluationStatus.isEVALUATION_FORM()) {
                                    // The dialog is closed before the request so it does not stay
                                    // over the refreshed screen.
                                    dialogInterface.dismiss();
                                    this.listener.consumer.activity.getHttp().call(new FinishTaskReq(this.listener.consumer.activity.getMId()));
                                    return;
                                }
                            }
                        }
                    }
                    DialogUtils.showDialog(this.listener.consumer.activity.getThis(), "温馨提示", "请完成所有任务后结束任务", "好的", null, false);
                }
            }

            /**
             * Shared instance whose only job is to close the dialog on cancel.
             */
            static final class DismissListener implements DialogInterface.OnClickListener {
                public static final DismissListener INSTANCE = new DismissListener();

                DismissListener() {
                }

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }
        }

        /**
         * Opens CommentActivity for this task; reviewed tells it whether a review already exists.
         */
        final class CommentClickListener implements View.OnClickListener {
            final TaskDataConsumer consumer;
            final boolean reviewed;

            CommentClickListener(TaskDataConsumer taskDataConsumer, boolean reviewed) {
                this.consumer = taskDataConsumer;
                this.reviewed = reviewed;
            }

            @Override
            public final void onClick(View view) {
                CommentActivity.Launcher launcher = CommentActivity.launcher;
                BaseActivity baseActivity = this.consumer.activity.getThis();
                String mId = this.consumer.activity.getMId();
                Intrinsics.checkExpressionValueIsNotNull(mId, "mId");
                launcher.start(baseActivity, mId, this.reviewed);
            }
        }
    }

    /**
     * The marker-taking constructor lets the static block create the single instance while the
     * no-argument constructor stays private.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, String id) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intent intent = new Intent(context, NurseTaskActivity.class);
            // The "id" key must match the extra that IdLoader reads.
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    static {
        // Builds the single mId property reference that getMId indexes, then creates the shared
        // launcher.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NurseTaskActivity.class), "mId", "getMId()Ljava/lang/String;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
        launcher = new Launcher(null);
    }

    final class IdLoader extends Lambda<String> implements Function0<String> {
        IdLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Returns null when the intent has no "id" extra; several callers throw on a null id
            // through checkExpressionValueIsNotNull.
            return NurseTaskActivity.this.getIntent().getStringExtra("id");
        }
    }

    private final String getMId() {
        Lazy lazy = this.mId$delegate;
        // The reference is fetched but only the lazy delegate supplies the value.
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.nurse_activity_task;
    }

    /**
     * Returns a cached view when present; otherwise it calls findViewById and stores the result. A
     * null result is stored too, but reads as a miss, so it is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void init(Bundle bundle) {
        setTitle("服务任务");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.addtion_order_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "addtion_order_list");
        // The layout manager is set once here, while each response replaces the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
        ((TextView) _$_findCachedViewById(R.id.check)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Default check action; TaskDataConsumer replaces it once CHECK is reported done.
                CheckActivity.Launcher launcher = CheckActivity.Companion;
                BaseActivity baseActivity = NurseTaskActivity.this.getThis();
                String mId = NurseTaskActivity.this.getMId();
                Intrinsics.checkExpressionValueIsNotNull(mId, "mId");
                launcher.start(baseActivity, mId);
            }
        });
        // Every NurseTaskRes result from getHttp() is drawn by a TaskDataConsumer bound to this
        // activity.
        getHttp().observe(NurseTaskRes.class).subscribe(new TaskDataConsumer(this));
        getHttp().observe(String.class).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String message) {
                NurseTaskActivity.this.showToast("结束成功");
                // Querying again makes TaskDataConsumer repaint the screen with the completed
                // state.
                NurseTaskActivity.this.getHttp().call(new QueryNurseTaskReq(NurseTaskActivity.this.getMId()));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Querying in onStart, not only once in init, refreshes the step flags whenever the user
        // returns from the sign, check, form or comment screens.
        getHttp().call(new QueryNurseTaskReq(getMId()));
    }
}

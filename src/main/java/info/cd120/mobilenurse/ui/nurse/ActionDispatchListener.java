/*
 * Routes a click on an order's action button to the step its action code names. Some codes act
 * locally: they open a code-entry dialog, the review screen or a Flutter service-record page,
 * start map navigation or place a call, while start-off submits directly. The finish and sign
 * codes break out of the switch into the shared submit at the end, which sends the action code
 * with no parameters and the order's event flow id through the accept fragment. An unknown or null
 * code does nothing.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.app.Dialog;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.common.MapNavigator;
import info.cd120.mobilenurse.common.ToastHelper;
import info.cd120.mobilenurse.data.model.NurseCommentBean;
import info.cd120.mobilenurse.data.model.NurseHistoryBean;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.data.model.QueryNurseCommentRes;
import info.cd120.mobilenurse.ui.agreement.CodeInputDialog;
import info.cd120.utils.GsonHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

final class ActionDispatchListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        NurseOrderListRes.Item.ActionInfo actionData = this.actionInfo;
        // 获取操作信息
        String actionCode = actionData.getActionCode();
        if (actionCode != null) {
            FragmentHostActivity context;
            StringBuilder builder;
            String json;
            String page;
            // Each case checks equals after the hash matches; a matching hash with a different
            // string returns without acting.
            switch (actionCode.hashCode()) {
                case -1634026298:
                    if (actionCode.equals("nurse_finish_service_nursing")) {
                        // Break, not return, sends this code to the generic submit below the
                        // switch.
                        break;
                    }
                    return;
                case -1049014730:
                    if (actionCode.equals("nurse_start_service")) {
                        // The binder keeps this item while the dialog is open; ScanResultCallback
                        // later hands the scanned or typed code to the same binder.
                        this.holder.setItem(this.item);
                        // 显示输入码弹窗
                        AcceptFragment fragment = this.holder.acceptFragment;
                        // A new CodeInputDialog is built on each click and stored as the
                        // fragment's loading dialog, replacing any earlier one; the following
                        // lines read it back from the fragment.
                        fragment.setLoadingDialog(new CodeInputDialog(((FragmentHostActivity) fragment.requireActivity())));
                        CodeInputDialog inputDialog = this.holder.acceptFragment.getLoadingDialog();
                        // Dialog events go through ScanResultCallback, which holds this listener
                        // to reach the binder and its fragment.
                        inputDialog.setListener(new ScanResultCallback(this));
                        Dialog dialog = this.holder.acceptFragment.getLoadingDialog();
                        dialog.show();
                    }
                    return;
                case -796662677:
                    if (actionCode.equals("nurse_finish_service")) {
                        break;
                    }
                    return;
                case 602056378:
                    if (actionCode.equals("nurse_review")) {
                        // 查找评价操作对应的执行数据
                        Iterable actionInfos = this.item.getActionInfos();
                        NurseOrderListRes.ExecuteData executeData;
                        if (actionInfos != null) {
                            Iterator iterator = actionInfos.iterator();
                            Object found;
                            NurseOrderListRes.Item.ActionInfo candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }

                                found = iterator.next();
                                candidate = (NurseOrderListRes.Item.ActionInfo) found;
                            } while (!Intrinsics.areEqual((Object) candidate.getActionCode(), (Object) "nurse_review"));

                            NurseOrderListRes.Item.ActionInfo reviewInfo = (NurseOrderListRes.Item.ActionInfo) found;
                            if (reviewInfo != null) {
                                executeData = reviewInfo.getExecuteData();
                            } else {
                                executeData = null;
                            }
                        } else {
                            executeData = null;
                        }

                        AcceptFragment reviewHost = this.holder.acceptFragment;
                        CommentActivity.IntentFactory factory = CommentActivity.Companion;
                        context = ((FragmentHostActivity) reviewHost.requireActivity());
                        String eventFlowId = this.item.getEventFlowId();
                        String orderId = this.item.getOrderId();
                        NurseCommentBean comment = null;
                        // The comment stays null when there is no review entry, no execute data or
                        // no stored review, and createIntent then receives null.
                        if (executeData != null) {
                            QueryNurseCommentRes review = executeData.getNurse_review();
                            if (review != null) {
                                comment = review.getComment();
                            }
                        }

                        // Started from the fragment with request code 3, distinct from the 1 used
                        // for scanning and the 2 used for the addition screen.
                        reviewHost.startActivityForResult(factory.createIntent(context, eventFlowId, orderId, comment), 3);
                    }
                    return;
                case 799263357: // 服务记录跳转
                    if (actionCode.equals("nurse_service_record")) {
                        // Only orderId is set on the history bean; its Gson JSON becomes the text
                        // after the question mark in the Flutter route.
                        NurseHistoryBean history = new NurseHistoryBean();
                        // The flow code picks the route: wound_care_middle opens
                        // nurse_wound_service_record, ns_picc_nursing opens nurse_service_record
                        // and ns_hospital_accompany opens accompany_service_record, and any other
                        // flow returns without launching. For example, an order on ns_picc_nursing
                        // launches nurse_service_record? followed by the bean's JSON.
                        if (this.item.getFlowCode().equals("wound_care_middle")) {
                            history.setOrderId(this.item.getOrderId());
                            context = ((FragmentHostActivity) this.holder.acceptFragment.requireActivity());
                            builder = (new StringBuilder()).append("nurse_wound_service_record?");
                            json = GsonHolder.INSTANCE.getGson().toJson(history);
                            builder = builder.append(json);
                            page = builder.toString();
                        } else if (this.item.getFlowCode().equals("ns_picc_nursing")) {
                            history.setOrderId(this.item.getOrderId());
                            context = ((FragmentHostActivity) this.holder.acceptFragment.requireActivity());
                            builder = (new StringBuilder()).append("nurse_service_record?");
                            json = GsonHolder.INSTANCE.getGson().toJson(history);
                            builder = builder.append(json);
                            page = builder.toString();
                        } else {
                            if (!this.item.getFlowCode().equals("ns_hospital_accompany")) {
                                return;
                            }

                            history.setOrderId(this.item.getOrderId());

                            context = ((FragmentHostActivity) this.holder.acceptFragment.requireActivity());
                            builder = (new StringBuilder()).append("accompany_service_record?");
                            json = GsonHolder.INSTANCE.getGson().toJson(history);
                            builder = builder.append(json);
                            page = builder.toString();
                        }

                        FlutterPage.launch(context, page); // 打开服务记录页面
                    }
                    return;
                case 1566125649:
                    if (actionCode.equals("nurse_finish_accompany")) {
                        break;
                    }
                    return;
                case 1751194992:
                    if (actionCode.equals("nurse_start_off")) {
                        // Start-off sends no parameters, the same request the generic submit would
                        // build.
                        this.holder.acceptFragment.submitAction("nurse_start_off", (Map) null, this.item.getEventFlowId());
                    }
                    return;
                case 1888434294: // 导航到患者地址
                    if (actionCode.equals("nurse_navigation")) {
                        // Latitude, longitude and address each read createTaskData separately;
                        // absent task data gives null coordinates and an empty address.
                        NurseOrderListRes.Item.CreateTaskDataBean latData = this.item.getCreateTaskData();
                        String lat = latData != null ? latData.getLat() : null;
                        NurseOrderListRes.Item.CreateTaskDataBean lonData = this.item.getCreateTaskData();
                        String lon = lonData != null ? lonData.getLon() : null;
                        NurseOrderListRes.Item.CreateTaskDataBean addressData = this.item.getCreateTaskData();
                        String address = "";
                        if (addressData != null) {
                            String addressValue = addressData.getAddress();
                            if (addressValue != null) {
                                address = addressValue;
                            }
                        }

                        // Both coordinates must be present, and as text that Double.parseDouble
                        // accepts; if either is null, a toast reports the empty location and no
                        // navigation starts.
                        if (lat != null && lon != null) {
                            MapNavigator navigator = MapNavigator.INSTANCE;
                            context = ((FragmentHostActivity) this.holder.acceptFragment.requireActivity());
                            double latitude = Double.parseDouble(lat);
                            double longitude = Double.parseDouble(lon);
                            navigator.navigate(context, address, latitude, longitude);
                        } else {
                            ToastHelper.showToast("导航失败，患者经纬度为空");
                        }
                    }
                    return;
                case 1917975967:
                    if (actionCode.equals("nurse_sign")) {
                        break;
                    }
                    return;
                case 1953860271: // 拨打电话
                    if (actionCode.equals("nurse_call_phone")) {
                        AcceptFragment.OrderBinder binder = this.holder;
                        // The number is null when task data is absent, and dialPhone receives it
                        // as it is.
                        NurseOrderListRes.Item.CreateTaskDataBean phoneData = this.item.getCreateTaskData();
                        String phone;
                        if (phoneData != null) {
                            phone = phoneData.getTelPhone();
                        } else {
                            phone = null;
                        }

                        binder.dialPhone(phone);
                    }

                    return;
                default:
                    return;
            }

            // 其余操作直接按操作码提交
            AcceptFragment target = this.holder.acceptFragment;
            NurseOrderListRes.Item.ActionInfo submitData = this.actionInfo;
            String submitCode = submitData.getActionCode();
            target.submitAction(submitCode, (Map) null, this.item.getEventFlowId());
        }
    }

    ActionDispatchListener(NurseOrderListRes.Item.ActionInfo actionInfo, AcceptFragment.OrderBinder holder,
                           ViewHolder viewHolder, NurseOrderListRes.Item item) {
        this.actionInfo = actionInfo;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    final NurseOrderListRes.Item.ActionInfo actionInfo;

    final AcceptFragment.OrderBinder holder;

    final ViewHolder viewHolder;

    final NurseOrderListRes.Item item;
}

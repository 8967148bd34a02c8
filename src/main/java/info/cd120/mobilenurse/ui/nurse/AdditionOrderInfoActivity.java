/*
 * Activity that shows one add-on order. init attaches a GoodsOrderInfo consumer to the activity's
 * dispatcher and then sends queryGoodsOrderInfo with the id taken from the intent. When the answer
 * arrives, the consumer fills five text views.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.GoodsOrderInfo;
import info.cd120.mobilenurse.data.model.QueryGoodsOrderInfoReq;
import io.reactivex.functions.Consumer;

/**
 * One add-on order of a nursing task (opened from NurseTaskActivity's list): name, status, amount,
 * goods count and time, from queryGoodsOrderInfo. Extra "id" is the add-on order id.
 */
public final class AdditionOrderInfoActivity extends BaseActivity {
    /**
     * The single Launcher; its constructor is private, so callers write
     * AdditionOrderInfoActivity.launcher.start(context, id).
     */
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, String orderId) {
            Intent intent = new Intent(context, AdditionOrderInfoActivity.class);
            // The key must match the getStringExtra call in init, or the request goes out with a
            // null id.
            intent.putExtra("id", orderId);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nurse_activity_addition_order_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("增项订单");
        // The consumer is attached before the request below is sent, so it is in place when the
        // answer is dispatched.
        getHttp().observe(GoodsOrderInfo.class).subscribe(new Consumer<GoodsOrderInfo>() {
            @Override
            public void accept(GoodsOrderInfo info) {
                ((TextView) findViewById(R.id.name)).setText(info.getOrderName());
                ((TextView) findViewById(R.id.status)).setText(statusText(info.getOrderStatus()));
                ((TextView) findViewById(R.id.price)).setText("￥" + info.getAmountPayable());
                ((TextView) findViewById(R.id.num)).setText("共" + info.getGoodsNum() + "项");
                ((TextView) findViewById(R.id.time)).setText(info.getCreateTime());
            }
        });
        getHttp().call(new QueryGoodsOrderInfoReq(getIntent().getStringExtra("id")));
    }

    /** The status labels of the task screen's add-on list. */
    private static String statusText(int status) {
        // Any code not listed here, such as 1 to 4, 9 or 11, gives an empty label, which leaves
        // the status view blank.
        switch (status) {
            case 0:
                return "待支付";
            case 5:
                return "已完成";
            case 6:
                return "已退款";
            case 7:
                return "已取消";
            case 8:
                return "退款中";
            case 10:
                return "已拒绝退款";
            case 12:
                return "已过期";
            default:
                return "";
        }
    }
}

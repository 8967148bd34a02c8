/*
 * Edits the online consult settings: a switch for the service and three numeric limits for daily
 * orders, replies and automatic end time. init wires the row clicks and the switch to unlock the
 * fields, subscribes to HTTP results by class, and then requests the current settings.
 * SettingLoadConsumer fills the form and stores goodsId, and the save menu item validates input
 * and sends an update. ResponseConsumer toasts each plain reply and locks the fields on success.
 */
package info.cd120.mobilenurse.ui.user.settings;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryConsultSettingReq;
import info.cd120.mobilenurse.data.model.QueryConsultSettingRes;
import info.cd120.mobilenurse.data.model.UpdateConsultSettingReq;

import java.util.HashMap;

public final class ConsultSettingActivity extends BaseActivity {

    @Nullable
    private HashMap viewCache;

    /**
     * These static accessors let the helper classes in this package reach saveMenu, showToast and
     * goodsId.
     */
    public static final MenuItem getSaveMenu(ConsultSettingActivity activity) {
        return activity.saveMenu;
    }

    public static final void toast(ConsultSettingActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static final void setGoodsId(ConsultSettingActivity activity, String goodsId) {
        activity.goodsId = goodsId;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setTitle("在线咨询设置");

        // One toggle is shared by every listener and consumer, so each path that unlocks or locks
        // the fields also shows or hides the save item.
        final ConsultFieldsToggle toggle = new ConsultFieldsToggle(this);
        final EnableFieldsClickListener enableFieldsClickListener = new EnableFieldsClickListener(toggle);
        final SwitchChangeListener switchChangeListener = new SwitchChangeListener(toggle);

        ((ConstraintLayout) getViewCached(R.id.order_root)).setOnClickListener(enableFieldsClickListener);
        ((ConstraintLayout) getViewCached(R.id.reply_root)).setOnClickListener(enableFieldsClickListener);
        ((ConstraintLayout) getViewCached(R.id.time_root)).setOnClickListener(enableFieldsClickListener);

        ((Switch) getViewCached(R.id.consult_button)).setOnCheckedChangeListener(switchChangeListener);

        // Replies are routed by class: a query result fills the form, and any BaseResponse reply
        // goes to ResponseConsumer.
        getHttp().observe(QueryConsultSettingRes.class).subscribe(new SettingLoadConsumer(this, switchChangeListener));
        getHttp().observe(BaseResponse.class).subscribe(new ResponseConsumer(this, toggle));

        getHttp().call(new QueryConsultSettingReq());
    }

    @SuppressWarnings("SpellCheckingInspection")
    private String goodsId = "";

    @Nullable
    public View getViewCached(int id) {
        if (viewCache == null)
            viewCache = new HashMap();

        View cache = (View) viewCache.get(id);
        if (cache == null) {
            cache = findViewById(id);
            viewCache.put(id, cache);
        }
        return cache;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_setting;
    }


    private MenuItem saveMenu;

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tv, menu);
        if (menu == null)
            throw new NullPointerException();
        saveMenu = menu.findItem(R.id.tv);
        saveMenu.setTitle("保存");
        // The save item starts hidden and appears only when ConsultFieldsToggle enables the
        // fields.
        saveMenu.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // A checked switch maps to status 0 and an unchecked one to 1, which matches
        // SettingLoadConsumer, where goodsStatus 0 checks the switch.
        final int status = ((Switch) getViewCached(R.id.consult_button)).isChecked() ? 0 : 1;

        //检查输入合法性
        final Editable orderText = ((EditText) getViewCached(R.id.order_limit)).getText();
        final String orderValue = orderText != null ? orderText.toString() : null;
        // Missing or empty text becomes 0 and so fails the check below. For example, "" gives 0
        // and shows the daily order prompt, while "5" passes. The fields are checked in order, and
        // the first failure returns without sending anything.
        final int maxOrder = orderValue == null || orderValue.length() == 0 ? 0 : Integer.parseInt(orderValue);
        if (maxOrder <= 0) {
            showToast("请输入1-99每日接单上限");
            return true;
        }
        final Editable replyText = ((EditText) getViewCached(R.id.reply_limit)).getText();
        final String replyValue = replyText != null ? replyText.toString() : null;
        final int limitReplies = replyValue == null || replyValue.length() == 0 ? 0 : Integer.parseInt(replyValue);
        if (limitReplies <= 0) {
            showToast("请输入1-99回复条数");
            return true;
        }
        final Editable timeText = ((EditText) getViewCached(R.id.time_limit)).getText();
        final String timeValue = timeText != null ? timeText.toString() : null;
        final int limitMinutes = timeValue == null || timeValue.length() == 0 ? 0 : Integer.parseInt(timeValue);
        if (limitMinutes <= 0) {
            showToast("请输入1-99自动结束时长");
            return true;
        }

        //检查通过，调用接口
        getHttp().callWithLoading(new UpdateConsultSettingReq(goodsId, maxOrder, limitReplies, limitMinutes, status));
        // Returns true on every path, validation failures included, so the selection counts as
        // handled.
        return true;
    }
}

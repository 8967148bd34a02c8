/*
 * Shows a nurse sign-in screen that either displays an existing sign-in record fetched from the
 * server or locates the device and lets the nurse submit a sign-in. init picks the path from the
 * "signed" intent extra. Both paths share one NurseLocationRes subscription, which switches the
 * screen to its signed state when a response arrives. In the unsigned path, a self-reposting
 * one-second timer updates the clock and the sign button starts disabled. A location client starts
 * once permission is granted, and a successful fix enables the button and fills mAddress, which
 * the sign request sends.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.NurseLocationRes;
import info.cd120.mobilenurse.data.model.NurseSignReq;
import info.cd120.mobilenurse.data.model.QueryNurseLocationReq;
import info.cd120.mobilenurse.common.PermissionRequester;
import info.cd120.utils.DateUtils;
import info.cd120.utils.DialogUtils;

import java.util.Date;
import java.util.HashMap;

public final class SignActivity extends BaseActivity {

    /**
     * Static holder so callers open this screen through Companion.start, which puts both extras
     * that init and getMId read.
     */
    public static final Companion Companion = new Companion();
    /**
     * Reads the id from the launching intent on the first getMId call and keeps it; it is null if
     * the extra was never put.
     */
    private final Lazy<String> idDelegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            return getIntent().getStringExtra("id");
        }
    });
    /**
     * Address from the latest successful location fix; it stays empty until one arrives and is
     * what the sign request carries.
     */
    private String mAddress = "";
    /**
     * Map from view id to view, created on the first findCachedViewById call.
     */
    private HashMap _$_findViewCache;
    /**
     * Created only in the unsigned path of init, so it stays null when the screen opens as already
     * signed; onDestroy checks for that.
     */
    private LocationClient locationClient;
    /**
     * Bound to the main looper so the timer runnable updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built on first use from getThis() and reused by every requestLocation call.
     */
    private final Lazy<PermissionRequester> permissionDelegate = LazyKt.lazy(
            new Function0<PermissionRequester>() {
                @Override
                public PermissionRequester invoke() {
                    return PermissionRequester.Companion.create(getThis());
                }
            });
    // 每秒刷新一次顶部时间
    private final Lazy<Runnable> callbackDelegate = LazyKt.lazy(new Function0<Runnable>() {
        @Override
        public Runnable invoke() {
            return new Runnable() {
                @Override
                public final void run() {
                    TextView time = (TextView) findCachedViewById(R.id.time);
                    Intrinsics.checkExpressionValueIsNotNull(time, "time");
                    time.setText(DateUtils.timeFormat.format(new Date()));
                    // Reposts itself after each tick, so the clock keeps running until stopTimer
                    // removes the pending post.
                    startTimer();
                }
            };
        }
    });

    private void stopTimer() {
        // Removes only the pending tick; a tick already running will still post the next one.
        handler.removeCallbacks(getMCallback());
    }

    /**
     * Requests both fine and coarse location; only on grant is the client started, and the
     * listener stops it after one result, so each call gives one fresh location attempt.
     */
    private void requestLocation() {
        getMPermission().requestPermissions(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                LocationClient locationClientTemp = locationClient;
                // init assigns the client before the first request, so a null here throws
                // NullPointerException instead of starting it.
                if (locationClientTemp == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                locationClientTemp.start();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * This accessor and the two below return the lazily built value, creating it on the first
     * call.
     */
    private Runnable getMCallback() {
        Lazy<Runnable> arg = callbackDelegate;
        return arg.getValue();
    }

    private String getMId() {
        Lazy<String> arg = idDelegate;
        return arg.getValue();
    }

    private PermissionRequester getMPermission() {
        Lazy<PermissionRequester> arg = permissionDelegate;
        return arg.getValue();
    }

    private void startTimer() {
        // The first tick runs one second after the call, so the time text is filled one second
        // after init rather than at once.
        handler.postDelayed(getMCallback(), 1000L);
    }

    @Override
    public void init(Bundle paramBundle) {
        setTitle("签到");

        // Subscribed before any request is sent so the reply is handled in either path; it hides
        // the clock and the relocate link and shows the sign-in date, time and location from the
        // response.
        getHttp().observe(NurseLocationRes.class).subscribe(new Consumer<NurseLocationRes>() {
            @Override
            public final void accept(NurseLocationRes nurseLocationRes) {
                FrameLayout btnSign = (FrameLayout) findCachedViewById(R.id.btn_sign);
                btnSign.setBackgroundResource(R.drawable.nurse_sign_done);

                TextView btnText = (TextView) findCachedViewById(R.id.btn_text);
                Intrinsics.checkExpressionValueIsNotNull(btnText, "btn_text");
                btnText.setText("已签到");

                TextView time = (TextView) findCachedViewById(R.id.time);
                Intrinsics.checkExpressionValueIsNotNull(time, "time");
                time.setVisibility(View.GONE);

                TextView reloc = (TextView) findCachedViewById(R.id.reloc);
                Intrinsics.checkExpressionValueIsNotNull(reloc, "reloc");
                reloc.setVisibility(View.GONE);

                TextView date = (TextView) findCachedViewById(R.id.date);
                Intrinsics.checkExpressionValueIsNotNull(date, "date");
                Intrinsics.checkExpressionValueIsNotNull(nurseLocationRes, "it");
                // Date and time are joined with one space, e.g. "D" and "T" give "D T".
                date.setText(nurseLocationRes.getSignInDate() + " " + nurseLocationRes
                        .getSignInTime());

                TextView loc = (TextView) findCachedViewById(R.id.loc);
                Intrinsics.checkExpressionValueIsNotNull(loc, "loc");
                loc.setText("签到位置：" + nurseLocationRes.getLocation());
            }
        });

        // Defaults to false, so a launch without the extra takes the sign-in path.
        boolean isSigned = getIntent().getBooleanExtra("signed", false);
        if (isSigned) {
            // 显示位置信息
            FrameLayout btnSign = (FrameLayout) findCachedViewById(R.id.btn_sign);
            btnSign.setBackgroundResource(R.drawable.nurse_sign_done);

            TextView btnText = (TextView) findCachedViewById(R.id.btn_text);
            Intrinsics.checkExpressionValueIsNotNull(btnText, "btn_text");
            btnText.setText("已签到");

            TextView time = (TextView) findCachedViewById(R.id.time);
            Intrinsics.checkExpressionValueIsNotNull(time, "time");
            time.setVisibility(View.GONE);

            TextView reloc = (TextView) findCachedViewById(R.id.reloc);
            Intrinsics.checkExpressionValueIsNotNull(reloc, "reloc");
            reloc.setVisibility(View.GONE);

            // Only the id is sent; the subscription above fills the date and location. Returning
            // here skips the timer and location setup, leaving locationClient null.
            getHttp().call(new QueryNurseLocationReq(getMId()));
            return;
        }
        // 顶部时间栏
        startTimer();
        TextView date = (TextView) findCachedViewById(R.id.date);
        Intrinsics.checkExpressionValueIsNotNull(date, "date");
        // The date is set once here; the timer only rewrites the time view.
        date.setText(DateUtils.dateFormat.format(new Date()));

        // 设置签到事件
        FrameLayout btnSign = (FrameLayout) findCachedViewById(R.id.btn_sign);
        // Only the positive dialog button sends NurseSignReq, with the current mAddress, the id
        // and the current date-time; the other button has no listener.
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogUtils.showDialog(getThis(), "温馨提示",
                        "请完成材料准备工作后再出发签到！", "准备好了", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                getHttp().call(
                                        new NurseSignReq(mAddress, getMId(),
                                                DateUtils.dateTimeFormat.format(new Date())));
                            }
                        }, "稍等", null, false);
            }
        });

        FrameLayout btnSignFrameLayout = (FrameLayout) findCachedViewById(R.id.btn_sign);
        Intrinsics.checkExpressionValueIsNotNull(btnSignFrameLayout, "btn_sign");
        // Kept disabled until the listener gets a successful fix, so the click handler cannot send
        // a request before mAddress has been set from a fix.
        btnSignFrameLayout.setEnabled(false);

        TextView reloc = (TextView) findCachedViewById(R.id.reloc);
        // Lets the nurse retry after a failed or stale fix by requesting permission and starting
        // the client again.
        reloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SignActivity.this.requestLocation();
            }
        });

        locationClient = new LocationClient(getApplicationContext());

        LocationClientOption option = new LocationClientOption();
        // Asking for the address is what lets getAddrStr return a value in the success branch
        // below.
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        LocationClient locationClientTemp;

        // The client was assigned just above, so the null branch cannot run here.
        locationClientTemp = locationClient;
        if (locationClientTemp != null) {
            locationClientTemp.setLocOption(option);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }

        locationClientTemp = locationClient;
        if (locationClientTemp != null) {
            locationClientTemp.registerLocationListener(
                    new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            Intrinsics.checkParameterIsNotNull(location, "location");
                            // Codes 62, 63 and 167 each show their own message; any other code
                            // shows a generic failure with the code appended, so a code c gives a
                            // message ending in "->c".
                            switch (location.getLocType()) {
                                case 61:
                                case 161:
                                    // 定位成功
                                    FrameLayout fr = (FrameLayout) findCachedViewById(R.id.btn_sign);
                                    Intrinsics.checkExpressionValueIsNotNull(fr, "btn_sign");
                                    fr.setEnabled(true);
                                    TextView loc = (TextView) findCachedViewById(R.id.loc);
                                    Intrinsics.checkExpressionValueIsNotNull(loc, "loc");
                                    loc.setText("签到位置：" + location.getAddrStr());
                                    String string = location.getAddrStr();
                                    Intrinsics.checkExpressionValueIsNotNull(string, "location.addrStr");
                                    // Stored for the sign request; the loc view shows the same
                                    // address.
                                    mAddress = string;
                                    break;
                                case 62:
                                    DialogUtils.showMessage(getThis(),
                                            "无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位");
                                    break;
                                case 63:
                                    DialogUtils.showMessage(getThis(),
                                            "没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位");
                                    break;
                                case 167:
                                    DialogUtils.showMessage(
                                            getThis(), "请您检查是否禁用获取位置信息权限，尝试重新请求定位");
                                    break;
                                default:
                                    DialogUtils.showMessage(getThis(),
                                            "定位失败，未知错误->" + location.getLocType()
                                    );
                                    break;
                            }
                            // The client is stopped after every result, success or failure, so a
                            // further fix needs another requestLocation call.
                            LocationClient locationClientTemp;
                            locationClientTemp = locationClient;
                            if (locationClientTemp != null) {
                                locationClientTemp.stop();
                            }
                        }
                    });
            // The first location attempt starts as soon as the listener is registered.
            requestLocation();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Each id goes through findViewById once and the result is cached. A null result is stored
     * too, but since get then returns null again, that id is looked up afresh on the next call.
     */
    public View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        HashMap<Integer, View> cache = _$_findViewCache;
        View result = cache.get(id);
        if (result == null) {
            result = findViewById(id);
            cache.put(id, result);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the self-reposting timer, which would otherwise keep posting to the main looper,
        // and stops the location client only if this launch created one.
        stopTimer();
        LocationClient locationClientTemp = locationClient;
        if (locationClientTemp != null) {
            locationClientTemp.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nurse_activity_sign;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * context and id must be non-null or the checks throw; signed decides which path init
         * takes.
         */
        public final void start(final Context context, final String id,
                                final boolean signed) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intent intent = new Intent(context, SignActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("signed", signed);
            context.startActivity(intent);
        }
    }
}

/*
 * Lets a nurse check a booking by sending a check code, either typed into the code field or read
 * back from ScanActivity once camera permission is granted. Launcher.start puts the booking id in
 * the intent extra "id", and submitCode pairs that id with the code in a NurseCheckReq. Both input
 * paths end in submitCode. The BaseResponse subscription registered in init, next to the click
 * listeners, shows the returned message and closes the screen.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.NurseCheckReq;
import info.cd120.mobilenurse.common.PermissionRequester;

import java.util.HashMap;

/**
 * 预约核对：扫描二维码或手动输入校验码提交核对
 */
public final class CheckActivity extends BaseActivity {

    /**
     * Static entry point, so callers set the "id" extra that submitCode reads instead of building
     * the intent themselves.
     */
    public static final Launcher Companion = new Launcher();
    private HashMap<Integer, View> viewCache;
    /**
     * Request code used to start ScanActivity; onActivityResult does not compare it, so any OK
     * result is treated as a scanned code.
     */
    private final int scanRequestCode = 2020;

    public static final class Launcher {

        private Launcher() {}

        public final void start(Context context, String id) {
            Intent intent = new Intent(context, CheckActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    /**
     * The helper is built on the first getPermissionHelper call, which is the first scan tap, not
     * when the field is initialised.
     */
    private final kotlin.Lazy permissionHelperLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<PermissionRequester>() {
        @Override
        public final PermissionRequester invoke() {
            return PermissionRequester.Companion.create(getThis());
        }
    });

    private final PermissionRequester getPermissionHelper() {
        return (PermissionRequester) this.permissionHelperLazy.getValue();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("预约核对");
        ((TextView) getViewById(R.id.scan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // ScanActivity is started only from onGranted; if camera permission is refused
                // nothing happens here.
                CheckActivity.this.getPermissionHelper().requestPermissions(new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        CheckActivity.this.startActivityForResult(new Intent(CheckActivity.this.getThis(), ScanActivity.class), CheckActivity.this.scanRequestCode);
                    }
                }, "android.permission.CAMERA");
            }
        });
        ((TextView) getViewById(R.id.validate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText editText = (EditText) CheckActivity.this.getViewById(R.id.code);
                Editable text = editText.getText();
                String code = text != null ? text.toString() : null;
                // A null Editable and an empty string both count as missing input and are rejected
                // with a toast, so no empty code is sent.
                if (code == null || code.length() == 0) {
                    CheckActivity.this.showToast("请输入校验码");
                } else {
                    CheckActivity.this.submitCode(code);
                }
            }
        });
        // Every BaseResponse delivered here, whether the code was typed or scanned, shows its
        // message and then finishes the activity.
        getHttp().observe(BaseResponse.class).subscribe(new Consumer<BaseResponse>() {
            @Override
            public final void accept(BaseResponse response) {
                CheckActivity checkActivity = CheckActivity.this;
                String msg = response.getMsg();
                checkActivity.showToast(msg);
                CheckActivity.this.finish();
            }
        });
    }

    private final void submitCode(String code) {
        // The booking id comes from the launching intent and is null if the activity was started
        // without the "id" extra.
        getHttp().callWithLoading(new NurseCheckReq(code, getIntent().getStringExtra("id")));
    }

    /**
     * Finds each view once and keeps it in a lazily created map keyed by id; a null result is
     * stored too, but get returns null for it, so the lookup is retried next time.
     */
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled scans are ignored; the scanned "data" text is
        // submitted like a typed code but skips the empty check.
        if (resultCode == -1) {
            String stringExtra = data.getStringExtra("data");
            submitCode(stringExtra);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nurse_activity_check_order;
    }
}

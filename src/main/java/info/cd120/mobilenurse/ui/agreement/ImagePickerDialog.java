package info.cd120.mobilenurse.ui.agreement;

import android.widget.FrameLayout;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.utils.image.PickCallback;

/**
 * Lets the user take a photo or pick one from the gallery. The resulting file path goes to the
 * callback.
 */
public final class ImagePickerDialog extends BaseDialog implements PickCallback {
    private h.f.a.l_2<? super String, h.r> callback;
    private final androidx.fragment.app.k_2 context;

    @Override
    public int getLayoutId() {
        return 2131493088;
    }

    /**
     * Returns this so creating the dialog and setting its callback can be chained.
     */
    public final ImagePickerDialog setCallback(h.f.a.l_2<? super String, h.r> callback) {
        h.f.b.i_2.d(callback, "callback");
        this.callback = callback;
        return this;
    }

    @Override
    public void onResult(String path) {
        h.f.b.i_2.d(path, "path");
        // The dialog is dismissed before the path is delivered. When no callback is set, the path
        // is dropped.
        this.dismiss();
        h.f.a.l_2<? super String, h.r> callback = this.callback;
        if (callback != null) {
            callback.a(path);
        }

    }

    @Override
    public void initView() {
        ((TextView) this.findViewById(R.id.cancel_btn)).setOnClickListener(new CancelClickListener(this));
        ((FrameLayout) this.findViewById(R.id.camera)).setOnClickListener(new CameraClickListener(this));
        ((FrameLayout) this.findViewById(R.id.gallery)).setOnClickListener(new GalleryClickListener(this));
    }

    /**
     * The context ImagePicker is created with for camera and gallery requests.
     */
    public final androidx.fragment.app.k_2 getFragmentContext() {
        return this.context;
    }

    public ImagePickerDialog(androidx.fragment.app.k_2 context) {
        super(context);
        h.f.b.i_2.d(context, "context");
        this.context = context;
    }
}

/*
 * Offers camera, gallery and cancel choices for getting an image. The camera and gallery listeners
 * start ImagePicker with this dialog as the PickCallback. onResult then closes the dialog and
 * passes the image path to the optional callback.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.widget.FrameLayout;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.utils.image.PickCallback;

public final class ImagePickerDialog extends BaseDialog implements PickCallback {
    private kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback;
    private final androidx.fragment.app.FragmentActivity context;

    @Override
    public int getLayoutId() {
        return 2131493088;
    }

    /**
     * Returns this so the callback can be set in the same expression that creates the dialog; a
     * null callback is rejected.
     */
    public final ImagePickerDialog setCallback(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        return this;
    }

    @Override
    public void onResult(String path) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        // The dialog is dismissed before the callback runs, so the callback sees it closed; if no
        // callback is set, the path is dropped.
        this.dismiss();
        kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(path);
        }

    }

    @Override
    public void initView() {
        ((TextView) this.findViewById(R.id.cancel_btn)).setOnClickListener(new CancelClickListener(this));
        ((FrameLayout) this.findViewById(R.id.camera)).setOnClickListener(new CameraClickListener(this));
        ((FrameLayout) this.findViewById(R.id.gallery)).setOnClickListener(new GalleryClickListener(this));
    }

    public final androidx.fragment.app.FragmentActivity getFragmentContext() {
        return this.context;
    }

    public ImagePickerDialog(androidx.fragment.app.FragmentActivity context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}

/*
 * Callback that PickerFragment invokes when the camera or gallery activity returns
 * RESULT_CANCELED.
 */
package info.cd120.utils.image;

/**
 * 用户取消选择
 */
public interface CancelListener {
    void onCancel();
}

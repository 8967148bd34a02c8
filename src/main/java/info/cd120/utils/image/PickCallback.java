/*
 * Receives the file path of the photo taken or image picked, from PickerFragment's
 * onActivityResult.
 */
package info.cd120.utils.image;

/**
 * 用户选择回调
 */
public interface PickCallback {
    void onResult(String path);
}

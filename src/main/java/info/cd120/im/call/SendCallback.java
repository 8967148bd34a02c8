/*
 * Outcome of sending a message: success, or an error code with a description.
 */
package info.cd120.im.call;

public interface SendCallback {

    void onSuccess();

    void onError(int code, String desc);
}

/*
 * Static helpers around AlertDialog.Builder. The confirm, message and error helpers all funnel
 * into the eight-argument showDialog, which sets title, message, cancelability and both buttons
 * and shows the dialog at once. The shorter overloads fill in the fixed prompt title and confirm
 * or cancel labels, and pass null for the parts they leave out. showListDialog stands apart: it
 * shows a plain item list and returns the dialog.
 */
package info.cd120.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtils {
    public static final DialogUtils INSTANCE;

    public static final AlertDialog showListDialog(Context ctx, String[] datas,
                                             DialogInterface.OnClickListener itemClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setItems(datas, itemClickListener);
        // show() creates and displays the dialog, and the returned instance lets the caller
        // dismiss it later. Item clicks reach the listener with the tapped index as which.
        return builder.show();
    }

    /**
     * 普通的AlertDialog的封装
     */
    public static final void showConfirmDialog(Context ctx, CharSequence content,
                                               DialogInterface.OnClickListener click, DialogInterface.OnClickListener listener, boolean cancelable) {
        // Uses the same prompt title as showError. click handles the confirm button, and listener
        // handles the cancel button.
        showDialog(ctx, "温馨提示", content, "确定", click,"取消",listener, cancelable);
    }

    public static final void showDialog(Context ctx, String title, CharSequence content, String
            positiveText, DialogInterface.OnClickListener click, String negativeText, DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(content);
        // When cancelable is false, neither back presses nor outside touches dismiss the dialog,
        // so only a button closes it.
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveText, click);
        builder.setNegativeButton(negativeText,listener);
        builder.show();
    }

    /**
     * One-button dialog; a null listener just closes it.
     */
    public static final void showDialog(Context ctx, String title, CharSequence content, String
            positiveText, DialogInterface.OnClickListener click, boolean cancelable) {
        showDialog(ctx, title, content, positiveText, click, null, null, cancelable);
    }

    /**
     * A message with an OK button, no title.
     */
    public static final void showMessage(Context ctx, CharSequence content) {
        showDialog(ctx, null, content, "确定", null, true);
    }

    /**
     * An error message under the app's prompt title, with an OK button.
     */
    public static final void showError(Context ctx, CharSequence content) {
        showDialog(ctx, "温馨提示", content, "确定", null, true);
    }

    private DialogUtils() {
    }

    static {
        DialogUtils utils = new DialogUtils();
        INSTANCE = utils;
    }
}

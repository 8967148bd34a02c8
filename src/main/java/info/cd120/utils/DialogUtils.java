package info.cd120.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.m_2;

public final class DialogUtils {
    public static final DialogUtils INSTANCE;

    public static final m_2 showListDialog(Context ctx, String[] datas,
                                             DialogInterface.OnClickListener itemClickListener) {
        m_2.a_2 builder = new m_2.a_2(ctx);
        builder.a(datas, itemClickListener);
        return builder.c();
    }

    /**
     * 普通的AlertDialog的封装
     */
    public static final void showConfirmDialog(Context ctx, CharSequence content,
                                               DialogInterface.OnClickListener click, DialogInterface.OnClickListener listener, boolean cancelable) {
        showDialog(ctx, "温馨提示", content, "确定", click,"取消",listener, cancelable);
    }

    public static final void showDialog(Context ctx, String title, CharSequence content, String
            positiveText, DialogInterface.OnClickListener click, String negativeText, DialogInterface.OnClickListener listener, boolean cancelable) {
        m_2.a_2 builder = new m_2.a_2(ctx);
        builder.b(title);
        builder.a(content);
        builder.a(cancelable);
        builder.b(positiveText, click);
        builder.a(negativeText,listener);
        builder.c();
    }

    private DialogUtils() {
    }

    static {
        DialogUtils utils = new DialogUtils();
        INSTANCE = utils;
    }
}

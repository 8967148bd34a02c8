/*
 * Stand-in for Alibaba agoo (com.taobao.agoo, part of the Umeng push SDK; Android-native only):
 * setAccsConfigTag keeps which ACCS configuration push registration uses.
 */
package com.taobao.agoo;

import android.content.Context;

public final class TaobaoRegister {

    private static String accsConfigTag;

    private TaobaoRegister() {
    }

    public static void setAccsConfigTag(Context context, String tag) {
        accsConfigTag = tag;
    }
}

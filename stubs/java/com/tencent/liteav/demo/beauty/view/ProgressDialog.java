/*
 * Stand-in for the Tencent LiteAV demo beauty module (com.tencent.liteav.demo.beauty, part of the
 * xiaozhibo live module, not served by Maven Central): a progress dialog. The code creates one and
 * dismisses it but never shows it, so nothing is drawn and dismiss has nothing to close.
 */
package com.tencent.liteav.demo.beauty.view;

public class ProgressDialog {

    public void dismiss() {
    }
}

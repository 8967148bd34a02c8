/*
 * Stand-in for the Umeng push SDK (com.umeng.message; com.umeng.umsdk:push is Android-native only):
 * the answer to PushAgent.register.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}

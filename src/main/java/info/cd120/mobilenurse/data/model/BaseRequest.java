/*
 * Fields that every request subclass inherits, where appCode can be replaced per request.
 */
package info.cd120.mobilenurse.data.model;

import info.cd120.mobilenurse.common.AppConfig;

public class BaseRequest {

    // 应用编号
    private String appCode = AppConfig.appCode;
    // 渠道编号
    private String channelCode = "NURSE_ANDROID";

    public BaseRequest() {
    }

    /**
     * Runs after the field initializer, so the value given here overwrites the AppConfig default.
     */
    public BaseRequest(String appCode) {
        this.appCode = appCode;
    }
}

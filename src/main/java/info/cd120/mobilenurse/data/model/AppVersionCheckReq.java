/*
 * Version-check body whose version and device type are fixed defaults with no way to change them.
 */
package info.cd120.mobilenurse.data.model;

public class AppVersionCheckReq extends BaseRequest {

    // 当前应用版本号
    private String appVersionCode = "2.1.6";
    // 设备类型
    private int deviceType = 2;
}

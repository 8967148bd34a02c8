package info.cd120.im.entity;

import info.cd120.im.ImManager;

import java.util.List;

/**
 * Body of POST im/getmsg: one page of the server's chat history for the given businesses
 * (appointment ids). appCode is the one given to ImManager.initService.
 */
public class SyncReq {
    private String appCode = ImManager.INSTANCE.getAppCode();
    private List<String> appointmentId;
    private String businessCode;
    private String msgType;
    private String page;
    private String pageSize;

    public void setAppointmentId(List<String> appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

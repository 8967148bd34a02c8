/*
 * Query body for fetching message records: create it with the no-argument constructor, then fill
 * the filters through setters. The constructor passes EHOS_NURSE_DOC up as appCode in place of the
 * AppConfig default, and sortOrder stays DESC because no setter changes it.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * 获取IM消息
 */
public class GetIMRecord extends BaseRequest {

    // 业务编码
    private String businessCode;
    // 开始时间，毫秒时间戳
    private Long startDate;
    // 结束时间，毫秒时间戳
    private Long endDate;
    // 预约ID列表
    private List<String> appointmentId;
    // 排序规则，默认DESC
    private String sortOrder = "DESC";
    // 页码
    private Integer page;
    // 每页条数
    private Integer pageSize = 20;
    // 消息类型
    private String msgType;

    public GetIMRecord() {
        super("EHOS_NURSE_DOC");
    }

    public Long getEndDate() {
        return endDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public List<String> getAppointmentId() {
        return appointmentId;
    }

    public Integer getPage() {
        return page;
    }

    /**
     * Takes an int and boxes it into the Integer field, so page is null until this runs.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setAppointmentId(List<String> appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * Passing null here removes the default page size of 20.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * startDate and endDate are boxed, so null means unset; no check here makes start come before
     * end.
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}

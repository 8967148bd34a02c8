/*
 * Request holding a start date, end date and service code, all set once in the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class SyncScheduleReq extends BaseRequest {

    private String endDate;
    private String serviceCode;
    private String startDate;

    /**
     * Takes start date before end date, the reverse of the field order, so arguments follow this
     * parameter order.
     */
    public SyncScheduleReq(String startDate, String endDate, String serviceCode) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.serviceCode = serviceCode;
    }
}

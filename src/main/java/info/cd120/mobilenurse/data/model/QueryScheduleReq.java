/*
 * Request for a date range and service code; dates are plain strings with no format or order
 * check.
 */
package info.cd120.mobilenurse.data.model;

public class QueryScheduleReq extends BaseRequest {

    private String startDate;
    private String endDate;
    private String serviceCode;

    public QueryScheduleReq(String startDate, String endDate, String serviceCode) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.serviceCode = serviceCode;
    }
}

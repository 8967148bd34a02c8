/*
 * Request holding an order id, a schedule date and a time slice, all set once in the constructor
 * and not changed afterwards.
 */
package info.cd120.mobilenurse.data.model;

public class ReCreateReq extends BaseRequest {

    private String orderId;
    private String scheduleDate;
    private String timeSlice;

    public ReCreateReq(String orderId, String scheduleDate, String timeSlice) {
        this.orderId = orderId;
        this.scheduleDate = scheduleDate;
        this.timeSlice = timeSlice;
    }
}

/*
 * Request carrying one order id, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 查询咨询订单详情
 */
public class QueryConsultOrderInfoReq extends BaseRequest {
    private String orderId;

    public QueryConsultOrderInfoReq(String orderId) {
        this.orderId = orderId;
    }
}

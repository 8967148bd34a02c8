/*
 * Request with a page number and an order type taken from the constructor; size has no setter, so
 * every request asks for 20.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 查询咨询列表
 */
public class QueryConsultOrderListReq extends BaseRequest {
    private int size = 20;
    private int page;
    private int orderType;

    /**
     *
     * @param page 页码
     * @param orderType 订单状态
     */
    public QueryConsultOrderListReq(int page, int orderType) {
        this.page = page;
        this.orderType = orderType;
    }
}

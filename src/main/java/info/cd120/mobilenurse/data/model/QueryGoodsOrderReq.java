/*
 * Paged request: the caller picks the page number, while the page size stays fixed at 20.
 */
package info.cd120.mobilenurse.data.model;

public class QueryGoodsOrderReq extends BaseRequest {
    private int pageSize = 20;
    private int pageNum;

    public QueryGoodsOrderReq(int pageNum) {
        this.pageNum = pageNum;
    }
}

/*
 * Request holding a page number and page size, both fixed at construction since there are no
 * setters.
 */
package info.cd120.mobilenurse.data.model;

public class QueryAcceptOrderReq extends BaseRequest {
    private int pageNum;
    private int pageSize;

    public QueryAcceptOrderReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}

/*
 * Paged request in which the caller chooses both page number and page size at construction.
 */
package info.cd120.mobilenurse.data.model;

public class QueryNurseOrderReq extends BaseRequest {
    private int pageNum;
    private int pageSize;

    public QueryNurseOrderReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}

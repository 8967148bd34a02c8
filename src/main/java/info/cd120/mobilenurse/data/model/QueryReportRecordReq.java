/*
 * Paged request of 20 per page, filtered by a Query holding a form type.
 */
package info.cd120.mobilenurse.data.model;

public class QueryReportRecordReq extends BaseRequest {
    private int pageSize = 20;
    private int pageNum;
    private Query query;

    public QueryReportRecordReq(int pageNum, Query query) {
        this.pageNum = pageNum;
        this.query = query;
    }

    /**
     * Filter with a single form type; like QueryRecordReq.QueryBean, it extends BaseRequest.
     */
    public static class Query extends BaseRequest {
        private String formType;

        public Query(String formType) {
            this.formType = formType;
        }
    }
}

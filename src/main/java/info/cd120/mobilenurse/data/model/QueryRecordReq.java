/*
 * Paged record request sorted by createTime descending, 20 per page; the caller supplies only the
 * page number and a QueryBean filter.
 */
package info.cd120.mobilenurse.data.model;

public class QueryRecordReq extends BaseRequest {
    private int pageSize = 20;
    private boolean asc = false;
    private String orderBy = "createTime";
    private int pageNum;
    private QueryBean query;

    public QueryRecordReq(int pageNum, QueryBean query) {
        this.pageNum = pageNum;
        this.query = query;
    }

    /**
     * Filter by patient id and service id; as a BaseRequest subclass it also carries whatever
     * BaseRequest declares.
     */
    public static class QueryBean extends BaseRequest{

        private String patientId;
        private String serviceId;

        public QueryBean(String patientId, String serviceId) {
            this.patientId = patientId;
            this.serviceId = serviceId;
        }
    }
}

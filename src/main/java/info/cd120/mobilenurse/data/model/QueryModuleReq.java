/*
 * Paged request whose query part is a QueryBean holding a module code; page number and size stay 0
 * until their setters run.
 */
package info.cd120.mobilenurse.data.model;

public class QueryModuleReq extends BaseRequest {

    private int pageNum;
    private int pageSize;
    private QueryBean query;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public QueryBean getQuery() {
        return query;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(QueryBean query) {
        this.query = query;
    }

    /**
     * Takes its module code only through the constructor and exposes no getter, so a different
     * code needs a new QueryBean.
     */
    public static class QueryBean {

        private String moduleCode;

        public QueryBean(String moduleCode) {
            this.moduleCode = moduleCode;
        }

    }
}

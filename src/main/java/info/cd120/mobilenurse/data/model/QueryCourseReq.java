package info.cd120.mobilenurse.data.model;

/**
 * A page of courses (queryCourse); query.type narrows the kind of course (the Home tab asks 3).
 */
public class QueryCourseReq extends BaseRequest {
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

    public static class QueryBean {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

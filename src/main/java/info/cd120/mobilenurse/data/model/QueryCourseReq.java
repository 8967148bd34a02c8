/*
 * Request body for one page of courses: pageNum and pageSize pick the page, and the nested
 * QueryBean carries the type filter. Every field is a plain value the caller sets before sending.
 */
package info.cd120.mobilenurse.data.model;

/**
 * Page of courses (queryCourse). query.type narrows the kind of course; the home hint panel asks
 * for type 3.
 */
public class QueryCourseReq extends BaseRequest {
    /**
     * An int never set stays 0, and query stays null until setQuery is called.
     */
    private int pageNum;
    private int pageSize;
    private QueryBean query;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public QueryBean getQuery() {
        return query;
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

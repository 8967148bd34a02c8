/*
 * Paged live room request; every instance carries a query whose recommend flag is true.
 */
package info.cd120.mobilenurse.data.model;

public class LiveRoomReq extends BaseRequest{

    private int pageNum;
    private int pageSize;
    private QueryBean query;

    public LiveRoomReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.query = new QueryBean();
    }

    public static class QueryBean {

        /**
         * No setter exists, so this stays true.
         */
        private boolean recommend = true;

    }
}

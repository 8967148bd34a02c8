/*
 * The request name is set once in the constructor and has no setter, so it stays fixed for the
 * object's life.
 */
package info.cd120.network.response;

/**
 * 只携带请求名的空响应对象
 */
public class NullResponse {

    private String reqName;

    public NullResponse(String reqName) {
        this.reqName = reqName;
    }

    public String getReqName() {
        return reqName;
    }
}

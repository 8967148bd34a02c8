/*
 * Same shape as LiveSigReq: a request holding one user id.
 */
package info.cd120.mobilenurse.data.model;

public class LiveWatchSigReq extends BaseRequest{

    String userId;

    public LiveWatchSigReq(String userId) {
        this.userId = userId;
    }
}

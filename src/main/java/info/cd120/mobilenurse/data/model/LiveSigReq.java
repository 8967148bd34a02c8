/*
 * Request carrying only a user id, set by the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class LiveSigReq extends BaseRequest{

    String userId;

    public LiveSigReq(String userId) {
        this.userId = userId;
    }
}

/*
 * Request carrying an id and an operator name, fixed by the constructor and exposed through no
 * getters.
 */
package info.cd120.mobilenurse.data.model;

public class OfflinePayReq extends BaseRequest {

    private String id;

    private String operatorName;

    public OfflinePayReq(String id, String operatorName) {
        this.id = id;
        this.operatorName = operatorName;
    }
}

/*
 * Carries only a request name, set at construction, with no getter.
 */
package info.cd120.mobilenurse.data.model;

public class NullResponse {
    @SuppressWarnings("unused")
    private String reqName;

    public NullResponse(String reqName) {
        this.reqName = reqName;
    }
}

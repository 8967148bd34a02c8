/*
 * Request whose only field is a fixed text code; the empty constructor sets nothing else.
 */
package info.cd120.mobilenurse.data.model;

public class QueryPrivacyVersionReq extends BaseRequest {
    private String textCode = "nurse_privacy_agreement_version";

    public QueryPrivacyVersionReq() {
    }
}

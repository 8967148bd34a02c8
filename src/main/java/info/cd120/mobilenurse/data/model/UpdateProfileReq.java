/*
 * Request carrying a portrait string and a tag, both fixed at construction because the class has
 * no setters.
 */
package info.cd120.mobilenurse.data.model;

public class UpdateProfileReq extends BaseRequest {

    private String portrait;
    private String tag;

    public UpdateProfileReq(String portrait, String tag) {
        this.portrait = portrait;
        this.tag = tag;
    }
}

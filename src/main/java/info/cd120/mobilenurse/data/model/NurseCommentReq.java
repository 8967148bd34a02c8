/*
 * Builds a review request for a relation id, with fixed versionCode and reviewType, embedding the
 * comment bean as a Gson-produced JSON string.
 */
package info.cd120.mobilenurse.data.model;

import info.cd120.utils.GsonHolder;

public class NurseCommentReq extends BaseRequest {
    private String versionCode = "nurse-1.0.0";

    private String relationId;
    private int reviewType = 2;

    private String commentJson;

    public NurseCommentReq(String relationId, NurseCommentBean commentBean) {
        this.relationId  = relationId;

        commentJson = GsonHolder.INSTANCE.getGson().toJson(commentBean);
    }
}

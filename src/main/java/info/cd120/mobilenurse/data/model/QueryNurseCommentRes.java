/*
 * Response holding a comment as raw JSON and parsing it into a NurseCommentBean on demand.
 */
package info.cd120.mobilenurse.data.model;

import info.cd120.utils.GsonHolder;

public class QueryNurseCommentRes {
    private String commentJson;

    /**
     * Parses again on every call, returning a new object; null or empty JSON gives null, malformed
     * JSON throws.
     */
    public NurseCommentBean getComment() {
        return GsonHolder.INSTANCE.getGson().fromJson(commentJson, NurseCommentBean.class);
    }

    public String getCommentJson() {
        return commentJson;
    }

    public void setCommentJson(String commentJson) {
        this.commentJson = commentJson;
    }
}

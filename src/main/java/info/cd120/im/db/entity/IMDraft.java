package info.cd120.im.db.entity;

/**
 * Unsent input text of a chat, stored in the table "draft" keyed by business id.
 */
public class IMDraft {
    private String draft;
    private String businessId;

    public IMDraft(String businessId) {
        this.businessId = businessId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getBusinessId() {
        return businessId;
    }
}

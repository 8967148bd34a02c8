/*
 * Holds the server's answer to a version check, filled through setters and read through getters.
 * The strings are null until set and both flags default to false.
 */
package info.cd120.mobilenurse.data.model;

public class AppCheckVersionRes {

    private boolean needUpdate;
    private String newestVersionCode;
    private String appUrl;
    private String updateContent;
    /**
     * mustUpdate is kept apart from needUpdate, and nothing in this class makes one imply the
     * other.
     */
    private boolean mustUpdate;

    public String getAppUrl() {
        return appUrl;
    }

    public String getNewestVersionCode() {
        return newestVersionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNewestVersionCode(String newestVersionCode) {
        this.newestVersionCode = newestVersionCode;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}

/*
 * Single-flag response in which archiveStatus stays false unless it is set.
 */
package info.cd120.mobilenurse.data.model;

public class CheckHFRes {

    // 是否建档
    private boolean archiveStatus;

    public boolean isArchiveStatus() {
        return archiveStatus;
    }

    public void setArchiveStatus(boolean archiveStatus) {
        this.archiveStatus = archiveStatus;
    }
}

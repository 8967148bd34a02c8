/*
 * Reply to an SMS code request: an auth key with its expiry, whether a slider check is required,
 * whether the flow may continue, and a current index.
 */
package info.cd120.mobilenurse.data.model;

public class GetSMSRes {

    private String authKey;
    /**
     * exprieTime is a plain int that is 0 until set, with no conversion or countdown in this
     * class.
     */
    private int exprieTime;
    /**
     * Both booleans default to false, so a reply lacking them reads as needing no slider and not
     * able to continue.
     */
    private boolean needSlider;
    private boolean canNext;
    private int currentIndex;

    public String getAuthKey() {
        return authKey;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getExprieTime() {
        return exprieTime;
    }

    public boolean isCanNext() {
        return canNext;
    }

    public boolean isNeedSlider() {
        return needSlider;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setCanNext(boolean canNext) {
        this.canNext = canNext;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setExprieTime(int exprieTime) {
        this.exprieTime = exprieTime;
    }

    public void setNeedSlider(boolean needSlider) {
        this.needSlider = needSlider;
    }
}

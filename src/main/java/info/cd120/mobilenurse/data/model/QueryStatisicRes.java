/*
 * Response holding three int counts, dropInNum, fixedPointNum and reviewNum, each 0 when never
 * set; the getters and setters only read and write them, with no totals or checks.
 */
package info.cd120.mobilenurse.data.model;

public class QueryStatisicRes {

    private int dropInNum;
    private int fixedPointNum;
    private int reviewNum;

    public int getDropInNum() {
        return dropInNum;
    }

    public int getFixedPointNum() {
        return fixedPointNum;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setDropInNum(int dropInNum) {
        this.dropInNum = dropInNum;
    }

    public void setFixedPointNum(int fixedPointNum) {
        this.fixedPointNum = fixedPointNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }
}

/*
 * Response holding two int counts, NUSER_CONSULTATION and NUSER_SERVICE, each 0 when never set;
 * the accessor names keep the uppercase field names exactly.
 */
package info.cd120.mobilenurse.data.model;

public class QueryMarkRes {
    private int NUSER_CONSULTATION;
    private int NUSER_SERVICE;

    public int getNUSER_CONSULTATION() {
        return NUSER_CONSULTATION;
    }

    public int getNUSER_SERVICE() {
        return NUSER_SERVICE;
    }

    public void setNUSER_CONSULTATION(int NUSER_CONSULTATION) {
        this.NUSER_CONSULTATION = NUSER_CONSULTATION;
    }

    public void setNUSER_SERVICE(int NUSER_SERVICE) {
        this.NUSER_SERVICE = NUSER_SERVICE;
    }
}

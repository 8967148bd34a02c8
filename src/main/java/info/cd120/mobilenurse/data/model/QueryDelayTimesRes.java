/*
 * Response holding one int count, consultedLeftExpandTimes, which reads as 0 if it was never set.
 */
package info.cd120.mobilenurse.data.model;

public class QueryDelayTimesRes {
    private int consultedLeftExpandTimes;

    public int getConsultedLeftExpandTimes() {
        return consultedLeftExpandTimes;
    }

    public void setConsultedLeftExpandTimes(int consultedLeftExpandTimes) {
        this.consultedLeftExpandTimes = consultedLeftExpandTimes;
    }
}

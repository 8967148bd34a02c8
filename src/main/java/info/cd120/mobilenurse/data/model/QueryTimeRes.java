/*
 * Holds a time-query result: a start and end time string plus a list of dated entries. Each dated
 * entry carries its own list of time strings. Getters and setters store and return values
 * unchanged, with no parsing or checks, so any field may be null until it is set. Lists are kept
 * by reference, not copied.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class QueryTimeRes {

    private String endTime;
    private List<FixedPointDateBean> fixedPointDate;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public List<FixedPointDateBean> getFixedPointDate() {
        return fixedPointDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFixedPointDate(List<FixedPointDateBean> fixedPointDate) {
        this.fixedPointDate = fixedPointDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * One dated entry: a date string and the time strings for that date, both null unless set.
     */
    public static class FixedPointDateBean {

        private String fixedPointDate;
        private List<String> fixedPointTime;

        public String getFixedPointDate() {
            return fixedPointDate;
        }

        public List<String> getFixedPointTime() {
            return fixedPointTime;
        }

        public void setFixedPointDate(String fixedPointDate) {
            this.fixedPointDate = fixedPointDate;
        }

        public void setFixedPointTime(List<String> fixedPointTime) {
            this.fixedPointTime = fixedPointTime;
        }
    }
}

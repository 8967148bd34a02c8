/*
 * Request to save schedules for a date range and service code, carrying a list of per-day entries.
 * The constructor keeps the given list reference, so later changes to that list are seen by this
 * request. Dates are plain strings and nothing here checks that the start comes before the end.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class SaveScheduleReq extends BaseRequest {

    private String startDate;
    private String endDate;
    private String serviceCode;
    private List<AddScheduleBean> addScheduleContents;

    public SaveScheduleReq(String startDate, String endDate, String serviceCode, List<AddScheduleBean> addScheduleContents) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.serviceCode = serviceCode;
        this.addScheduleContents = addScheduleContents;
    }

    /**
     * One schedule entry: a date string plus int time interval and week day codes. Both ints are 0
     * until set, and nothing checks that the week day matches the date.
     */
    public static class AddScheduleBean {

        private String scheduleDate;
        private int timeInterval;
        private int weekDay;

        public String getScheduleDate() {
            return scheduleDate;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public int getWeekDay() {
            return weekDay;
        }

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }

        public void setWeekDay(int weekDay) {
            this.weekDay = weekDay;
        }
    }
}

package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * A page of safety report records (queryReportRecord).
 */
public class QueryReportRecordRes {
    private List<QueryRecordRes.Bean> content;

    public List<QueryRecordRes.Bean> getContent() {
        return content;
    }
}

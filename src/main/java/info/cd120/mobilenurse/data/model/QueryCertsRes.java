package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * The nurse's certificates (answer of queryCerts); only their number is shown.
 */
public class QueryCertsRes {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
    }
}

package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * The nurse's certificates (queryCerts); the training page shows their count.
 */
public class QueryCertsRes {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String certificateName;

        public String getCertificateName() {
            return certificateName;
        }
    }
}

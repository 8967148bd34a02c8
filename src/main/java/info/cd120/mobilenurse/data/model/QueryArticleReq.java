/*
 * Request carrying one article id, set once in the constructor.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 查询文章
 */
public class QueryArticleReq extends BaseRequest {
    private String articleId;

    public QueryArticleReq(String articleId) {
        this.articleId = articleId;
    }
}

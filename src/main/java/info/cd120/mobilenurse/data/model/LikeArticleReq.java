/*
 * Request naming an article and whether to like or unlike it.
 */
package info.cd120.mobilenurse.data.model;

public class LikeArticleReq {

    private String articleId;
    private boolean like;

    public LikeArticleReq(String articleId, boolean like) {
        this.articleId = articleId;
        this.like = like;
    }
}

/*
 * Request for a video's details; getUrl chooses whether the address is wanted, and an article id
 * goes along with the video id.
 */
package info.cd120.mobilenurse.data.model;

public class GetVideoUrlReq extends BaseRequest {

    // 视频ID
    private String videoId;
    // 是否获取地址
    private boolean getUrl;
    // 文章Id
    private String articleId;

    /**
     * Parameter order is getUrl, videoId, articleId, which differs from the field order, so check
     * the order at call sites.
     */
    public GetVideoUrlReq(boolean getUrl, String videoId, String articleId) {
        this.getUrl = getUrl;
        this.videoId = videoId;
        this.articleId = articleId;
    }
}

/*
 * Stand-in for the Tencent xiaozhibo live module (com.tencent.qcloud.xiaozhibo, not served by
 * Maven Central): one entry of the live list, a live stream or a recording.
 */
package com.tencent.qcloud.xiaozhibo.main.videolist.utils;

public class TCVideoInfo {

    /** True for a live stream, false for a recording. */
    public boolean livePlay;
    public String playUrl;
    public String hlsPlayUrl;
    /** The anchor's user id. */
    public String userId;
    public String nickname;
    public String avatar;
    public int likeCount;
    public int viewerCount;
    public String groupId;
    public String fileId;
    public String frontCover;
    public long createTime;
    public String title;
}

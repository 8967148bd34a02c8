/*
 * Holds one page of module content: paging data around a list of Bean entries, each describing one
 * article with its author, counts, flags and optional video link. Every class implements
 * Serializable with a UID taken from a fixed string's hash, and all members are plain fields with
 * getters and setters. Nothing is derived or validated; values are stored exactly as set.
 */
package info.cd120.mobilenurse.data.model;

import java.io.Serializable;
import java.util.List;

public class QueryModuleRes implements Serializable {
    /**
     * Stable across JVMs because String.hashCode is fixed by the language; editing the literal
     * breaks reading of copies serialized before.
     */
    public static final long serialVersionUID = "QueryModuleRes".hashCode();

    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Held as given, not computed from total and pageSize.
     */
    private int totalPages;
    private String orderBy;
    private boolean asc;
    /**
     * Stored by reference and null until set; getContent returns that same list.
     */
    private List<Bean> content;

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public boolean isAsc() {
        return asc;
    }

    public List<Bean> getContent() {
        return content;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public void setContent(List<Bean> content) {
        this.content = content;
    }

    /**
     * One article entry; its content field is a String, unlike the outer content list.
     */
    public static class Bean implements Serializable {
        public static final long serialVersionUID = "QueryModuleRes$Bean".hashCode();

        private String articleId;
        private int likeCount;
        private int type;
        private int status;
        private String moduleCode;
        private String moduleName;
        private String title;
        private String subhead;
        private String authorName;
        private String cover;
        /**
         * Reads false when never set, as does autoPlay; isLike and isAutoPlay follow the bean
         * naming for boolean getters.
         */
        private boolean like;
        /**
         * Kept as a string; no time arithmetic is done on it here.
         */
        private String timeInterval;
        private String authorPortrait;
        private boolean autoPlay;
        /**
         * Like likeCount and shareCount, a plain int stored as given, with no increment logic in
         * this class.
         */
        private int readCount;
        private int shareCount;
        /**
         * An int rather than a boolean, so any number can be stored; this class gives no meaning
         * to particular values.
         */
        private int top;
        /**
         * A single string rather than a list; nothing here splits it.
         */
        private String tags;
        private String content;
        /**
         * Null when no video link was set.
         */
        private String videoUrl;

        public String getArticleId() {
            return articleId;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getTitle() {
            return title;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCover() {
            return cover;
        }

        public boolean isLike() {
            return like;
        }

        public String getTimeInterval() {
            return timeInterval;
        }

        public String getAuthorPortrait() {
            return authorPortrait;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getTop() {
            return top;
        }

        public String getTags() {
            return tags;
        }

        /**
         * Returns the article body string, not the page list returned by
         * QueryModuleRes.getContent.
         */
        public String getContent() {
            return content;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public void setTimeInterval(String timeInterval) {
            this.timeInterval = timeInterval;
        }

        public void setAuthorPortrait(String authorPortrait) {
            this.authorPortrait = authorPortrait;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl;
        }
    }
}

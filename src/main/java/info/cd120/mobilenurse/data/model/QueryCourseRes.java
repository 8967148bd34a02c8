/*
 * Holds one page of course results: paging data (total, page number, page size, page count, sort
 * key and direction) around a list of Course entries. Each Course carries its descriptive fields,
 * an optional StudyInfoBean with study progress, and a list of ServiceInfosBean entries. Every
 * class in the tree implements Serializable with its own fixed serialVersionUID, so a whole page
 * can go through Java serialization as long as the lists it holds are serializable too. All
 * members are plain fields with getters and setters; nothing is computed or checked.
 */
package info.cd120.mobilenurse.data.model;

import java.io.Serializable;
import java.util.List;

public class QueryCourseRes implements Serializable {
    /**
     * The UID is the hash of a fixed string, widened from int to long. String.hashCode is defined
     * by the language, so the value is the same on every JVM and changes only if the literal is
     * edited, which would make copies serialized earlier unreadable.
     */
    public static final long serialVersionUID = "QueryCourseRes".hashCode();

    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Stored as received; nothing here derives it from total and pageSize, so keep them consistent
     * when building a page by hand.
     */
    private int totalPages;
    private String orderBy;
    private boolean asc;
    /**
     * Null until setContent is called, so check it before iterating.
     */
    private List<Course> content;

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

    public List<Course> getContent() {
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

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getContent.
     */
    public void setContent(List<Course> content) {
        this.content = content;
    }

    /**
     * One course in the page; its UID literal uses the nested binary name, following the outer
     * class's pattern.
     */
    public static class Course implements Serializable {
        public static final long serialVersionUID = "QueryCourseRes$Course".hashCode();

        private String curriculumId;
        private String curriculumName;
        private String label;
        private String headImg;
        private String introduce;
        /**
         * A float, so a price such as 0.1 is held as the nearest float value rather than exactly;
         * round it when formatting.
         */
        private float price;
        private String certificateName;
        private int type;
        private String flowId;
        private int videoInterval;
        /**
         * Null unless set; nothing here creates a default StudyInfoBean.
         */
        private StudyInfoBean studyInfo;
        private int videoNum;
        /**
         * Like content, stored by reference and null until set.
         */
        private List<ServiceInfosBean> serviceInfos;

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public String getLabel() {
            return label;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIntroduce() {
            return introduce;
        }

        public float getPrice() {
            return price;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public int getType() {
            return type;
        }

        public String getFlowId() {
            return flowId;
        }

        public int getVideoInterval() {
            return videoInterval;
        }

        /**
         * Returns the same instance that was set, so changes made through it alter this course.
         */
        public StudyInfoBean getStudyInfo() {
            return studyInfo;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public List<ServiceInfosBean> getServiceInfos() {
            return serviceInfos;
        }

        public void setCurriculumId(String curriculumId) {
            this.curriculumId = curriculumId;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public void setVideoInterval(int videoInterval) {
            this.videoInterval = videoInterval;
        }

        public void setStudyInfo(StudyInfoBean studyInfo) {
            this.studyInfo = studyInfo;
        }

        public void setVideoNum(int videoNum) {
            this.videoNum = videoNum;
        }

        public void setServiceInfos(List<ServiceInfosBean> serviceInfos) {
            this.serviceInfos = serviceInfos;
        }

        /**
         * Study progress for the course. Start and end times are kept as strings with no parsing
         * or format check, and the two int fields read 0 when never set.
         */
        public static class StudyInfoBean implements Serializable {
            public static final long serialVersionUID = "QueryCourseRes$Course$StudyInfoBean".hashCode();

            private String startTime;
            private String endTime;
            private int studyRate;
            private int studyStatus;
            private String eventFlowId;
            private String orderId;

            public int getStudyRate() {
                return studyRate;
            }

            public int getStudyStatus() {
                return studyStatus;
            }

            public String getEventFlowId() { return eventFlowId; }

            public String getOrderId() { return orderId; }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStudyRate(int studyRate) {
                this.studyRate = studyRate;
            }

            public void setStudyStatus(int studyStatus) {
                this.studyStatus = studyStatus;
            }

            public void setOrderId(String orderId) { this.orderId = orderId; }

            public void setEventFlowId(String eventFlowId) { this.eventFlowId = eventFlowId; }
        }

        /**
         * Identifies one service linked to the course by name, code and id; all three are plain
         * strings that may be null.
         */
        public static class ServiceInfosBean implements Serializable {
            public static final long serialVersionUID = "QueryCourseRes$Course$ServiceInfosBean".hashCode();

            private String serviceName;
            private String serviceCode;
            private String serviceId;

            public String getServiceName() {
                return serviceName;
            }

            public String getServiceCode() {
                return serviceCode;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }
        }
    }
}

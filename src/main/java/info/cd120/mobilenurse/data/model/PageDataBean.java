/*
 * Mutable bean for the main page payload: a menu version code, an update flag and a list of banner
 * modules. Each module holds an interval, a module code and a list of banners. Every class here is
 * Serializable with a fixed version id, so the whole object graph can be stored or passed as one.
 */
package info.cd120.mobilenurse.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 主页面数据
 */
public class PageDataBean implements Serializable {

    /**
     * The id is the hash of a fixed string literal, and the language defines String.hashCode, so
     * the value is the same on every run. Changing the literal makes previously serialized forms
     * fail to load.
     */
    public static final long serialVersionUID = "PageDataBean".hashCode();

    private String menuVersionCode;
    /**
     * Null until set; the setter keeps the list it is given rather than a copy.
     */
    private List<BannerModuleListBean> bannerModuleList;
    private boolean needUpdate;

    public String getMenuVersionCode() {
        return menuVersionCode;
    }

    public void setMenuVersionCode(String menuVersionCode) {
        this.menuVersionCode = menuVersionCode;
    }

    public List<BannerModuleListBean> getBannerModuleList() {
        return bannerModuleList;
    }

    public void setBannerModuleList(List<BannerModuleListBean> bannerModuleList) {
        this.bannerModuleList = bannerModuleList;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public static class BannerModuleListBean implements Serializable {

        public static final long serialVersionUID = "PageDataBean$ResourceInfoBean$BannerModuleListBean".hashCode();

        private int interval;
        private String moduleCode;
        private List<BannerBean> bannerInfoList;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public List<BannerBean> getBannerInfoList() {
            return bannerInfoList;
        }

        public void setBannerInfoList(List<BannerBean> bannerInfoList) {
            this.bannerInfoList = bannerInfoList;
        }

    }

    /** One banner of a banner module; the app reads none of its fields. */
    public static class BannerBean implements Serializable {
    }
}

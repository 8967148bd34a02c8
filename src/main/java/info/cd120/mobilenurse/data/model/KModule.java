package info.cd120.mobilenurse.data.model;

import java.io.Serializable;

/**
 * One knowledge module (a tab of the Knowledge screen). Serializable because the module list is
 * cached through ObjectCache.
 */
public class KModule implements Serializable {
    public static final long serialVersionUID = "KModule".hashCode();
    private String moduleCode;
    private String moduleName;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}

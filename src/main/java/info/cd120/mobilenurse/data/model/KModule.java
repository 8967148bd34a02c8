package info.cd120.mobilenurse.data.model;

import java.io.Serializable;

/**
 * One knowledge module (a tab of the knowledge page); cached with ObjectCache, so Serializable.
 */
public class KModule implements Serializable {
    private static final long serialVersionUID = 1L;

    private String moduleCode;
    private String moduleName;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }
}

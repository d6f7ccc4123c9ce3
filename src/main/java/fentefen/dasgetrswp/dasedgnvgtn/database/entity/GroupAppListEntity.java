/*
 * A plain Serializable record for one app in a group: its own id, the group it belongs to, and the
 * app's label and package name.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.entity;

import java.io.Serializable;

/**
 * One app of an app group; GROUP_ID ties it to the group's AppListEntity (its MAIN_ID).
 */
public class GroupAppListEntity implements Serializable {

    /**
     * Row key of this entry itself, separate from GROUP_ID.
     */
    private int id;

    private int GROUP_ID;

    private String APP_NAME;

    /**
     * Package name of the app; APP_NAME is only its shown label.
     */
    private String PACKAGE_NAME;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(int GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getAPP_NAME() {
        return APP_NAME;
    }

    public void setAPP_NAME(String APP_NAME) {
        this.APP_NAME = APP_NAME;
    }

    public String getPACKAGE_NAME() {
        return PACKAGE_NAME;
    }

    public void setPACKAGE_NAME(String PACKAGE_NAME) {
        this.PACKAGE_NAME = PACKAGE_NAME;
    }
}

/*
 * Serializable holder for one app entry: id, app name, package name, a MAIN_ID int and a
 * GROUP_CHECK flag, each reached through a getter and setter with no checks. OnAppSelectClick and
 * OnAppDeleteClick pass instances of it to listeners.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.entity;

import java.io.Serializable;

public class AppListEntity implements Serializable {

    private int id;

    private String APP_NAME;

    private String PACKAGE_NAME;

    private int MAIN_ID;

    /**
     * Starts false until set, like any boolean field.
     */
    private boolean GROUP_CHECK;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getMAIN_ID() {
        return MAIN_ID;
    }

    public void setMAIN_ID(int MAIN_ID) {
        this.MAIN_ID = MAIN_ID;
    }

    public boolean isGROUP_CHECK() {
        return GROUP_CHECK;
    }

    public void setGROUP_CHECK(boolean GROUP_CHECK) {
        this.GROUP_CHECK = GROUP_CHECK;
    }
}

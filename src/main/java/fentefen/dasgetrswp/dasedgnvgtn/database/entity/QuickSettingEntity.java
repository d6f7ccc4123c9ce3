/*
 * A Serializable record holding a row id and a tile name.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.entity;

import java.io.Serializable;

/**
 * One quick-settings tile on the panel, stored by its label.
 */
public class QuickSettingEntity implements Serializable {

    private int id;

    /**
     * Only the names listed in Utils.getQuickSettingsIconFromName get their own icon; any other
     * name gets the volume-down drawable.
     */
    private String QUICK_SETTING_NAME;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQUICK_SETTING_NAME() {
        return QUICK_SETTING_NAME;
    }

    public void setQUICK_SETTING_NAME(String QUICK_SETTING_NAME) {
        this.QUICK_SETTING_NAME = QUICK_SETTING_NAME;
    }
}

/*
 * Serializable row describing one edge screen: a name, selection and setting flags, an order
 * number, and a background given by a type code plus color and image fields. Every accessor stores
 * or returns its field unchanged, with no validation. The seeding task in DatabaseClient fills the
 * name, selection (true), setting and type, and leaves order at 0, color at 0 and image null.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.entity;

import java.io.Serializable;

public class EdgeScreenEntity implements Serializable {

    private int id;

    /**
     * Seeding compares this exact string with the settings list to set EDGE_SCREEN_SETTING, so
     * renaming a resource entry changes that flag.
     */
    private String EDGE_SCREEN_NAME;

    // if edge screen name is selected or not
    private boolean EDGE_SCREEN_NAME_SELECTED;

    // if edge screen settings is checked or not
    private boolean EDGE_SCREEN_SETTING;

    // ordering of edge screen
    private int EDGE_SCREEN_ORDER_NUMBER;

    // Background of edge screen
    // EDGE_BG_TYPE {color = 0, image = 1, default = 2}
    private int EDGE_SCREEN_BG_TYPE;

    private int EDGE_SCREEN_BG_COLOR;

    private String EDGE_SCREEN_BG_IMAGE;

    public int getEDGE_SCREEN_BG_TYPE() {
        return EDGE_SCREEN_BG_TYPE;
    }

    /**
     * Accepts any int; seeding passes EdgeBackgroundType.DEFAULT.ordinal(), which is 2.
     */
    public void setEDGE_SCREEN_BG_TYPE(int EDGE_SCREEN_BG_TYPE) {
        this.EDGE_SCREEN_BG_TYPE = EDGE_SCREEN_BG_TYPE;
    }

    public int getEDGE_SCREEN_BG_COLOR() {
        return EDGE_SCREEN_BG_COLOR;
    }

    public void setEDGE_SCREEN_BG_COLOR(int EDGE_SCREEN_BG_COLOR) {
        this.EDGE_SCREEN_BG_COLOR = EDGE_SCREEN_BG_COLOR;
    }

    public String getEDGE_SCREEN_BG_IMAGE() {
        return EDGE_SCREEN_BG_IMAGE;
    }

    public void setEDGE_SCREEN_BG_IMAGE(String EDGE_SCREEN_BG_IMAGE) {
        this.EDGE_SCREEN_BG_IMAGE = EDGE_SCREEN_BG_IMAGE;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEDGE_SCREEN_SETTING() {
        return EDGE_SCREEN_SETTING;
    }

    public void setEDGE_SCREEN_SETTING(boolean EDGE_SCREEN_SETTING) {
        this.EDGE_SCREEN_SETTING = EDGE_SCREEN_SETTING;
    }

    /**
     * Every seeded row has 0 here, so all rows tie on order until it is set.
     */
    public int getEDGE_SCREEN_ORDER_NUMBER() {
        return EDGE_SCREEN_ORDER_NUMBER;
    }

    public void setEDGE_SCREEN_ORDER_NUMBER(int EDGE_SCREEN_ORDER_NUMBER) {
        this.EDGE_SCREEN_ORDER_NUMBER = EDGE_SCREEN_ORDER_NUMBER;
    }

    public String getEDGE_SCREEN_NAME() {
        return EDGE_SCREEN_NAME;
    }

    public void setEDGE_SCREEN_NAME(String EDGE_SCREEN_NAME) {
        this.EDGE_SCREEN_NAME = EDGE_SCREEN_NAME;
    }

    public boolean isEDGE_SCREEN_NAME_SELECTED() {
        return EDGE_SCREEN_NAME_SELECTED;
    }

    public void setEDGE_SCREEN_NAME_SELECTED(boolean EDGE_SCREEN_NAME_SELECTED) {
        this.EDGE_SCREEN_NAME_SELECTED = EDGE_SCREEN_NAME_SELECTED;
    }
}

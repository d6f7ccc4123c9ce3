/*
 * Same fields as BrowserEntity but a separate type, so OnMainURLClick listeners receive these
 * rather than BrowserEntity instances.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.entity;

import java.io.Serializable;

public class BrowserMainEntity implements Serializable {

    private int id;

    private String URL_NAME;

    /**
     * Stored as given; no URL parsing or validation happens here.
     */
    private String FULL_URL;

    /**
     * It is 0 until set.
     */
    private int URL_COLOR;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getURL_NAME() {
        return URL_NAME;
    }

    public void setURL_NAME(String URL_NAME) {
        this.URL_NAME = URL_NAME;
    }

    public String getFULL_URL() {
        return FULL_URL;
    }

    public void setFULL_URL(String FULL_URL) {
        this.FULL_URL = FULL_URL;
    }

    public int getURL_COLOR() {
        return URL_COLOR;
    }

    public void setURL_COLOR(int URL_COLOR) {
        this.URL_COLOR = URL_COLOR;
    }
}

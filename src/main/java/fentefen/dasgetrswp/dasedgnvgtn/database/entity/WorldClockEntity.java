/*
 * Serializable holder for one world-clock entry: id, country name, time-zone string and a color
 * int, each read and written through a getter and setter with no checks. OnWorldClockClick passes
 * instances of it to listeners.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.entity;

import java.io.Serializable;

public class WorldClockEntity implements Serializable {

    private int id;

    private String COUNTRY_NAME;

    /**
     * Kept as raw text; nothing here parses it or checks it as a zone id.
     */
    private String COUNTRY_TIMEZONE;

    private int COUNTRY_COLOR;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCOUNTRY_NAME() {
        return COUNTRY_NAME;
    }

    public void setCOUNTRY_NAME(String COUNTRY_NAME) {
        this.COUNTRY_NAME = COUNTRY_NAME;
    }

    public String getCOUNTRY_TIMEZONE() {
        return COUNTRY_TIMEZONE;
    }

    public void setCOUNTRY_TIMEZONE(String COUNTRY_TIMEZONE) {
        this.COUNTRY_TIMEZONE = COUNTRY_TIMEZONE;
    }

    public int getCOUNTRY_COLOR() {
        return COUNTRY_COLOR;
    }

    public void setCOUNTRY_COLOR(int COUNTRY_COLOR) {
        this.COUNTRY_COLOR = COUNTRY_COLOR;
    }
}

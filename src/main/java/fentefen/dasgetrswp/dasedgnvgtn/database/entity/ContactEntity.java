/*
 * Serializable holder for one saved contact: an int id, name, number, a separate String CONTACT_ID
 * and a color int, all set and read through accessors with no checks. OnContactSelectClick and
 * OnContactDeleteClick hand instances of it to listeners.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.entity;

import java.io.Serializable;

public class ContactEntity implements Serializable {

    private int id;

    private String CONTACT_NAME;

    private String CONTACT_NUMBER;

    /**
     * A String, distinct from the int id above; nothing here links the two.
     */
    private String CONTACT_ID;

    private int CONTACT_COLOR;

    public int getCONTACT_COLOR() {
        return CONTACT_COLOR;
    }

    public void setCONTACT_COLOR(int CONTACT_COLOR) {
        this.CONTACT_COLOR = CONTACT_COLOR;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCONTACT_NAME() {
        return CONTACT_NAME;
    }

    public void setCONTACT_NAME(String CONTACT_NAME) {
        this.CONTACT_NAME = CONTACT_NAME;
    }

    public String getCONTACT_NUMBER() {
        return CONTACT_NUMBER;
    }

    public void setCONTACT_NUMBER(String CONTACT_NUMBER) {
        this.CONTACT_NUMBER = CONTACT_NUMBER;
    }

    public String getCONTACT_ID() {
        return CONTACT_ID;
    }

    public void setCONTACT_ID(String CONTACT_ID) {
        this.CONTACT_ID = CONTACT_ID;
    }
}

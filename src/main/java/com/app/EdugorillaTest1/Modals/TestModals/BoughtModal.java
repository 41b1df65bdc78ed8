/*
 * A mutable record of one bought package; until set, the fields hold null, 0 and false.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

/** One bought package row. */
public class BoughtModal {

    private String name;
    private int id;
    private boolean valid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Named isValid, so bean-style readers see the boolean property as valid.
     */
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}

package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

/** One entry of a test plan's L4 list. */
public class L4 implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

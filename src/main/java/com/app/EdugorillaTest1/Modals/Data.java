package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

/** The "data" extra that Splash hands to the next screen; it carries nothing yet. */
public class Data implements Serializable {
}

package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

public class Shuffle {

    public String getDomainSalt(Context context) {
        // The product's salt is hidden in data that is not in this tree; nothing is decoded here.
        return "";
    }
}

/*
 * Gson fills this read-only holder from the profile reply; with no setters, its fields change only
 * through deserialization.
 */
package com.app.EdugorillaTest1.Modals;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The signed-in user's profile card. */
public class ProfileCardModal implements Serializable {

    private String name;
    private String email;
    /**
     * The JSON key phone_no maps to this field; name and email match their JSON keys by their own
     * names.
     */
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("profile_image")
    private String profileImage;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProfileImage() {
        return profileImage;
    }
}

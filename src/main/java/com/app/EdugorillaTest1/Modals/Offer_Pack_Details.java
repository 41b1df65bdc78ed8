package com.app.EdugorillaTest1.Modals;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One offer banner. offer_type 1 opens target_url; other types go to the cart with the coupon and
 * the package, book and pi ids ("0" = none).
 */
public class Offer_Pack_Details implements Serializable {

    private int offer_type;
    private String target_url;
    private String coupan_code;
    @SerializedName("package_id")
    private String packageId;
    @SerializedName("book_id")
    private String bookId;
    @SerializedName("pi_id")
    private String piId;
    private String image_url;

    public int getOffer_type() {
        return offer_type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getCoupan_code() {
        return coupan_code;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getPiId() {
        return piId;
    }

    public String getImage_url() {
        return image_url;
    }
}

/*
 * A plain mutable record of one offline purchase: every field has a getter and a setter with no
 * checks, so any value is accepted. Unset fields keep Java defaults, null for text and 0 for
 * numbers.
 */
package com.app.EdugorillaTest1.Modals;

/** One offline purchase row. */
public class OfflineItemModel {

    private String name;
    private String tax_id;
    /**
     * An int, so only whole amounts can be stored; fractions are lost.
     */
    private int cost;
    private String type_pay;
    /**
     * Kept as text exactly as given; nothing here parses or checks its format.
     */
    private String time;
    private int id;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getType_pay() {
        return type_pay;
    }

    public void setType_pay(String type_pay) {
        this.type_pay = type_pay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

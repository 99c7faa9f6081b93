/*
 * Gson model for the complaint settings nested in a menu entry's tags. It holds a title, an action
 * name, a type, and three InnerFieldValues for address, description and location.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so it can travel in an Intent extra or a Bundle. Serialization succeeds only if
 * InnerFieldValues is Serializable as well.
 */
public class Complain  implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * The field is named actionName while the JSON key is action_name, so the annotation sets the
     * mapping.
     */
    @Expose
    @SerializedName("action_name")
    private String actionName;

    @Expose
    @SerializedName("address")
    private InnerFieldValues address;

    @Expose
    @SerializedName("description")
    private InnerFieldValues description;

    @Expose
    @SerializedName("location")
    private InnerFieldValues location;

    @Expose
    @SerializedName("type")
    private String type;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public InnerFieldValues getAddress() {
        return address;
    }

    public void setAddress(InnerFieldValues address) {
        this.address = address;
    }

    public InnerFieldValues getDescription() {
        return description;
    }

    public void setDescription(InnerFieldValues description) {
        this.description = description;
    }

    public InnerFieldValues getLocation() {
        return location;
    }

    public void setLocation(InnerFieldValues location) {
        this.location = location;
    }

}

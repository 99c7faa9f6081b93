package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An owner of a property (item of ownerDetailsList).
 */
public class InnerOwner implements Serializable {

    @Expose
    @SerializedName("ownerName")
    private String ownerName;

    public String getOwnerName() {
        return ownerName;
    }
}

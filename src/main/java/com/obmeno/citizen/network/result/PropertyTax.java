/*
 * Maps a property tax reply from JSON with Gson, exposing the payable total, a
 * jantriDiscountMessage string, a list of dues and one property details object.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertyTax {

    /**
     * Declared int, so a fractional amount such as 1250.5 in the JSON makes Gson's parse fail
     * instead of rounding.
     */
    @SerializedName("totalPayableAmount")
    @Expose
    private int totalPayableAmount;
    public String getJantriDiscountMessage() {
        return jantriDiscountMessage;
    }

    public void setJantriDiscountMessage(String jantriDiscountMessage) {
        this.jantriDiscountMessage = jantriDiscountMessage;
    }

    @SerializedName("jantriDiscountMessage")
    @Expose
    private String jantriDiscountMessage;


    /**
     * Field names differ from the JSON keys: duesList fills innerDuesDetails and
     * propertyDetailsMap fills innerPropertyDetails, so search by key, not by field name.
     */
    @SerializedName("duesList")
    @Expose
    private List<InnerDuesDetails> innerDuesDetails;
    @SerializedName("propertyDetailsMap")
    @Expose
    private InnerPropertyDetails innerPropertyDetails;

    public int getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public void setTotalPayableAmount(int totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }
    public List<InnerDuesDetails> getInnerDuesDetails() {
        return innerDuesDetails;
    }

    public void setInnerDuesDetails(List<InnerDuesDetails> innerDuesDetails) {
        this.innerDuesDetails = innerDuesDetails;
    }

    public InnerPropertyDetails getInnerPropertyDetails() {
        return innerPropertyDetails;
    }

    public void setInnerPropertyDetails(InnerPropertyDetails innerPropertyDetails) {
        this.innerPropertyDetails = innerPropertyDetails;
    }
}

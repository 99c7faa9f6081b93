/*
 * Holds property details parsed by Gson: a tenement number, an occupier name, postal and property
 * addresses as nested objects, and a list of owners read from the ownerDetailsList key. Accessors
 * store and return values as is. Java serialization of an instance also needs each nested object
 * to be serializable.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InnerPropertyDetails implements Serializable {

    @Expose
    @SerializedName("tenementNumber")
    private String tenementNumber;
    @Expose
    @SerializedName("occupierName")
    private String occupierName;
    @Expose
    @SerializedName("postalAddress")
    private InnerPostalAddress postalAddress;
    /**
     * Starts as an empty list, so an object made by new, or parsed without this key, returns an
     * empty list rather than null. An explicit JSON null or setOwners(null) still leaves null.
     */
    @Expose
    @SerializedName("ownerDetailsList")
    private List<InnerOwner> owners=new ArrayList<>();
    /**
     * The JSON key propertyAddress maps to this field and its get/setInnerPropertyAddress
     * accessors, not to postalAddress.
     */
    @Expose
    @SerializedName("propertyAddress")
    private InnerPropertyAddress innerPropertyAddress;

    public String getOccupierName() {
        return occupierName;
    }

    public void setOccupierName(String occupierName) {
        this.occupierName = occupierName;
    }

    public InnerPostalAddress getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(InnerPostalAddress postalAddress) {
        this.postalAddress = postalAddress;
    }

    public List<InnerOwner> getOwners() {
        return owners;
    }

    public void setOwners(List<InnerOwner> owners) {
        this.owners = owners;
    }

    public InnerPropertyAddress getInnerPropertyAddress() {
        return innerPropertyAddress;
    }

    public void setInnerPropertyAddress(InnerPropertyAddress innerPropertyAddress) {
        this.innerPropertyAddress = innerPropertyAddress;
    }

    public String getTenementNumber() {
        return tenementNumber;
    }

    public void setTenementNumber(String tenementNumber) {
        this.tenementNumber = tenementNumber;
    }
}

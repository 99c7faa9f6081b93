/*
 * Gathers the values for one property request: owner and contact details, file paths for each
 * attached photo or document, and a map position. It is a plain holder with no Gson or ORMLite
 * annotations. Callers set and read each field one at a time, and this class does not check any of
 * them.
 */
package com.obmeno.citizen.model;

public class PropertyRequestModel {
    /**
     * The text fields stay null until they are set. contactNumber is kept as text, so a leading
     * zero or a plus sign is preserved.
     */
    private String categoryName;
    private String propertyOwnerName;
    private String address;
    private String contactNumber;
    private String description;

    /**
     * Each path field is a string naming one attachment; each stays null until its setter is
     * called.
     */
    private String photoPropertyPath;
    private String aadharCardPath;
    private String oldHouseReceiptPath;
    private String waterIdPath;
    private String registrationCopyPath;
    private String otherDocumentPath;
    /**
     * Primitive doubles start at 0.0, so an unset position reads as 0.0, 0.0, the same as a real
     * point at those coordinates.
     */
    private double latitude;
    private double longitude;


    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPropertyOwnerName() {
        return propertyOwnerName;
    }

    public void setPropertyOwnerName(String propertyOwnerName) {
        this.propertyOwnerName = propertyOwnerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getPhotoPropertyPath() {
        return photoPropertyPath;
    }

    public void setPhotoPropertyPath(String photoPropertyPath) {
        this.photoPropertyPath = photoPropertyPath;
    }

    public String getAadharCardPath() {
        return aadharCardPath;
    }

    public void setAadharCardPath(String aadharCardPath) {
        this.aadharCardPath = aadharCardPath;
    }

    public String getOldHouseReceiptPath() {
        return oldHouseReceiptPath;
    }

    public void setOldHouseReceiptPath(String oldHouseReceiptPath) {
        this.oldHouseReceiptPath = oldHouseReceiptPath;
    }

    public String getWaterIdPath() {
        return waterIdPath;
    }

    public void setWaterIdPath(String waterIdPath) {
        this.waterIdPath = waterIdPath;
    }

    public String getRegistrationCopyPath() {
        return registrationCopyPath;
    }

    public void setRegistrationCopyPath(String registrationCopyPath) {
        this.registrationCopyPath = registrationCopyPath;
    }

    public String getOtherDocumentPath() {
        return otherDocumentPath;
    }

    public void setOtherDocumentPath(String otherDocumentPath) {
        this.otherDocumentPath = otherDocumentPath;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

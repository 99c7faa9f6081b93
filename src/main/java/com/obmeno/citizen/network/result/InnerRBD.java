/*
 * One flat Gson model serves all three record kinds. A birth uses childName, motherName, gender
 * and birthdate; a death uses deceasedName, deceasedSex and deathdate; a marriage uses groomName,
 * brideName and marriageDate. registrationNo is common to all, and the fields of the other kinds
 * stay null.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One birth, death or marriage record of the registry. Only the fields of its kind are filled;
 * the genders arrive as "0" (male) or "1" (female).
 */
public class InnerRBD {

    @Expose
    @SerializedName("registrationNo")
    private String registrationNo;
    @Expose
    @SerializedName("childName")
    private String childName;
    @Expose
    @SerializedName("motherName")
    private String motherName;
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * All dates are kept as the strings the server sends; nothing here parses them.
     */
    @Expose
    @SerializedName("birthdate")
    private String birthdate;
    @Expose
    @SerializedName("deceasedName")
    private String deceasedName;
    @Expose
    @SerializedName("deceasedSex")
    private String deceasedSex;
    @Expose
    @SerializedName("deathdate")
    private String deathdate;
    @Expose
    @SerializedName("groomName")
    private String groomName;
    @Expose
    @SerializedName("brideName")
    private String brideName;
    @Expose
    @SerializedName("marriageDate")
    private String marriageDate;

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getChildName() {
        return childName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * gender and deceasedSex are the only fields with setters, so the "0"/"1" code can be
     * overwritten in place, e.g. with a label for display. After that, the field no longer holds
     * the code.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getDeceasedName() {
        return deceasedName;
    }

    public String getDeceasedSex() {
        return deceasedSex;
    }

    public void setDeceasedSex(String deceasedSex) {
        this.deceasedSex = deceasedSex;
    }

    public String getDeathdate() {
        return deathdate;
    }

    public String getGroomName() {
        return groomName;
    }

    public String getBrideName() {
        return brideName;
    }

    public String getMarriageDate() {
        return marriageDate;
    }
}

/*
 * Gson model of a response that bundles reference lists, such as departments, zones, categories,
 * issue statuses, channels, RWA offices, checklists, questions and license types, with a success
 * flag and an optional error. Each list is filled only from its own JSON key and is null when that
 * key is absent. The class does no filtering or merging; it only exposes the lists through
 * getters.
 */
package com.obmeno.citizen.network.result;

import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.Checklist;
import com.obmeno.citizen.model.Department;
import com.obmeno.citizen.model.IssueChannel;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.model.LicenseType;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.model.SwachhQuestions;
import com.obmeno.citizen.model.Zone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalResult {

    /**
     * success is a primitive, so a response without the key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("error")
    private InnerError error;

    /**
     * The JSON key departments_list is reached through getDepartments and setDepartmentList, whose
     * names differ from the key.
     */
    @Expose
    @SerializedName("departments_list")
    private List<Department> departments_list;

    @Expose
    @SerializedName("zones")
    private List<Zone> zones;

    @Expose
    @SerializedName("categories")
    private List<Category> categories;

    @Expose
    @SerializedName("issuestatus")
    private List<IssueStatus> issuestatus;

    /**
     * channels and rwa_offices have getters but no setters, so only Gson deserialization or code
     * inside this class can fill them.
     */
    @Expose
    @SerializedName("channels")
    private List<IssueChannel> channels;

    @Expose
    @SerializedName("rwa_offices")
    private List<RWAOffice> rwa_offices;

    @Expose
    @SerializedName("checklists")
    private List<Checklist> checklists;

    /**
     * The keys for questions and license types carry an _upgrade suffix in the JSON, and the
     * accessor names keep that suffix unchanged.
     */
    @Expose
    @SerializedName("swachta_que_upgrade")
    private List<SwachhQuestions> swachta_que_upgrade;

    @Expose
    @SerializedName("license_type_upgrade")
    private List<LicenseType> license_type_upgrade;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }


    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }

    public List<IssueStatus> getIssuestatus() {
        return issuestatus;
    }

    public void setIssuestatus(List<IssueStatus> issuestatus) {
        this.issuestatus = issuestatus;
    }

    public  List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Department> getDepartments() {
        return departments_list;
    }

    public void setDepartmentList(List<Department> departments_list) {
        this.departments_list = departments_list;
    }

    public List<IssueChannel> getChannels() {
        return this.channels;
    }

    public List<RWAOffice> getRwaOffices() {
        return this.rwa_offices;
    }

    public List<Checklist> getChecklists() {
        return this.checklists;
    }

    public void setChecklists(List<Checklist> checklists) {
        this.checklists = checklists;
    }

    public List<SwachhQuestions> getSwachta_que_upgrade() {
        return swachta_que_upgrade;
    }

    public void setSwachta_que_upgrade(List<SwachhQuestions> swachta_que_upgrade) {
        this.swachta_que_upgrade = swachta_que_upgrade;
    }

    public List<LicenseType> getLicense_type_upgrade() {
        return license_type_upgrade;
    }

    public void setLicense_type_upgrade(List<LicenseType> license_type_upgrade) {
        this.license_type_upgrade = license_type_upgrade;
    }
}

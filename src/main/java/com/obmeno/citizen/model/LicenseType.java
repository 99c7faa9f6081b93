/*
 * Describes a licence type and its sub-entries, filled from Gson JSON and partly stored with
 * ORMLite. Only fields marked @DatabaseField reach the table; the subEntities list exists only in
 * JSON and in memory. toString returns the Hindi or the default name according to the app's
 * language setting, so anything that shows the object through toString follows that setting.
 */
package com.obmeno.citizen.model;

import com.obmeno.citizen.UMApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable
public class LicenseType implements Serializable {

    /**
     * Server key, kept separate from the generated local id.
     */
    @DatabaseField
    @Expose
    @SerializedName("_id")
    private String _id;

    @DatabaseField(columnName = "app_master_id")
    @Expose
    @SerializedName("app_master_id")
    private String appMasterId;

    /**
     * Stored as a whole number; no unit is recorded with it.
     */
    @DatabaseField
    @Expose
    @SerializedName("charge")
    private int charge;

    @Expose
    @SerializedName("id")
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAppMasterId() {
        return appMasterId;
    }

    public void setAppMasterId(String appMasterId) {
        this.appMasterId = appMasterId;
    }

    @Expose
    @SerializedName("sub_entities")
    private ArrayList<SasulkSevaTypes> subEntities = new ArrayList<>();


    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;

    @DatabaseField(columnName = "name_hi")
    @Expose
    @SerializedName("name_hi")
    private String nameHi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameHi() {
        return nameHi;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    /**
     * Text id of a parent entry, stored in its own column; it stays null when the JSON has no such
     * key.
     */
    @DatabaseField(columnName = "parent_id")
    @Expose
    @SerializedName("parent_id")
    private String parentId;


    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }


    public ArrayList<SasulkSevaTypes> getSubEntities() {
        return subEntities;
    }

    public void setSubEntities(ArrayList<SasulkSevaTypes> subEntities) {
        this.subEntities = subEntities;
    }


    /**
     * Reads the language from the app preferences on every call, so the returned text follows
     * changes to the setting. Only "hi", in any letter case, picks nameHi; every other value picks
     * name. Either name can be null if the JSON lacked it.
     */
    @Override
    public String toString() {
        String language = UMApp.getApp().getPrefs().getLanguage();
        return language.equalsIgnoreCase("hi") ? nameHi : name;
    }

}

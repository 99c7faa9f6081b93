/*
 * Gson target for a smart parking token reply: error code and status strings, an auth code, a logo
 * URL, several untyped lists and a list of text entries in the nested MobileApplicationTextBean.
 * Callers read each value through a getter; nothing here validates or combines them.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartParkingAuthTokenResult {

    /**
     * ErrCode and Status stay strings, so callers compare them with equals rather than ==, and get
     * null when a key is absent.
     */
    @SerializedName("ErrCode")
    @Expose
    private String ErrCode;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("auth_code")
    @Expose
    private String auth_code;
    @SerializedName("logo_url")
    @Expose
    private String logo_url;
    /**
     * Declared List<?>, so Gson builds each element as a plain Object: JSON numbers become Double,
     * strings stay String and objects become maps, and callers must cast each element.
     */
    @SerializedName("mobile_menu_access")
    @Expose
    private List<?> mobile_menu_access;
    @SerializedName("mobile_overflow_menu_access")
    @Expose
    private List<?> mobile_overflow_menu_access;
    @SerializedName("application_lat_lng_bounds")
    @Expose
    private List<?> application_lat_lng_bounds;
    /**
     * With List<?>, a pair such as [23, 72] is read as the Doubles 23.0 and 72.0, not as ints.
     */
    @SerializedName("application_lat_lng")
    @Expose
    private List<?> application_lat_lng;
    @SerializedName("mobile_application_text")
    @Expose
    private List<MobileApplicationTextBean> mobile_application_text;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public List<?> getMobile_menu_access() {
        return mobile_menu_access;
    }

    public void setMobile_menu_access(List<?> mobile_menu_access) {
        this.mobile_menu_access = mobile_menu_access;
    }

    public List<?> getMobile_overflow_menu_access() {
        return mobile_overflow_menu_access;
    }

    public void setMobile_overflow_menu_access(List<?> mobile_overflow_menu_access) {
        this.mobile_overflow_menu_access = mobile_overflow_menu_access;
    }

    public List<?> getApplication_lat_lng_bounds() {
        return application_lat_lng_bounds;
    }

    public void setApplication_lat_lng_bounds(List<?> application_lat_lng_bounds) {
        this.application_lat_lng_bounds = application_lat_lng_bounds;
    }

    public List<?> getApplication_lat_lng() {
        return application_lat_lng;
    }

    public void setApplication_lat_lng(List<?> application_lat_lng) {
        this.application_lat_lng = application_lat_lng;
    }

    public List<MobileApplicationTextBean> getMobile_application_text() {
        return mobile_application_text;
    }

    public void setMobile_application_text(List<MobileApplicationTextBean> mobile_application_text) {
        this.mobile_application_text = mobile_application_text;
    }

    /**
     * Static nested so that Gson can create it without an outer instance; each element of
     * mobile_application_text carries one text_description string.
     */
    public static class MobileApplicationTextBean {

        @SerializedName("text_description")
        @Expose
        private String text_description;

        public String getText_description() {
            return text_description;
        }

        public void setText_description(String text_description) {
            this.text_description = text_description;
        }
    }
}

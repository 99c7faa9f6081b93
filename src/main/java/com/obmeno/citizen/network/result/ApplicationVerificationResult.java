/*
 * Holds the outcome of an application verification lookup: a success flag and an optional
 * DetailsBean of strings. DetailsBean keeps its items as pairs, each *_label string declared
 * directly before the value string it goes with, such as name_label then name. Both classes are
 * plain getter/setter holders with no validation, copying or defaulting, so whatever a caller or
 * binder sets comes back unchanged, null included. No field carries a serialization annotation, so
 * any name-based mapping depends on the field names exactly as spelled.
 */
package com.obmeno.citizen.network.result;

/**
 * Has only the implicit no-argument constructor, so an instance starts with success false and
 * details null until the setters or a reflective binder fill them.
 */
public class ApplicationVerificationResult {

    /**
     * Primitive boolean, so an unset flag reads as false rather than null; a missing flag and an
     * explicit failure look the same to callers.
     */
    private boolean success;

    /**
     * Stays null until set; callers reading fields through getDetails() must check for null first,
     * even when success is true, since nothing here ties the two together.
     */
    private DetailsBean details;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    /**
     * Static nested class, so it can be created without an enclosing ApplicationVerificationResult
     * instance. It stores 28 strings as 14 label/value pairs, and no method joins a label to its
     * value; any pairing happens in the code that reads it.
     */
    public static class DetailsBean {
        /**
         * Every field is a String, including application_no and certificate_id, so numbers keep
         * whatever form they were given, leading zeros included, and are never parsed here.
         */
        private String application_label;
        private String application_no;
        private String certificate_label;
        private String certificate_id;
        private String cert_type_label;
        private String certificate_type;
        private String name_label;
        private String name;
        /**
         * Names such as fat_hus_label and cast are used as they stand; renaming one changes which
         * key a name-based binder matches.
         */
        private String fat_hus_label;
        private String fat_hus_name;
        private String cast_label;
        private String cast;
        private String house_label;
        private String house_no;
        private String village_label;
        private String village;
        private String mohalla_label;
        private String mohalla;
        private String tehsil_label;
        private String tehsil;
        private String district_label;
        private String district;
        /**
         * The authority fields keep their spelling exactly as written; the getter and setter names
         * repeat it, so changing the field means changing both accessors and any key that feeds
         * it.
         */
        private String approval_authourity_label;
        private String approval_authourity;
        private String verification_authourity_label;
        private String verification_authourity;
        /**
         * The remark pair closes the list; a new pair added after it needs its own field, getter
         * and setter, since nothing iterates over the fields.
         */
        private String remark_label;
        private String remark;

        /**
         * Each getter returns its field directly and each setter overwrites it, with no trimming
         * or null check, so an empty string and null stay distinct.
         */
        public String getApplication_label() {
            return application_label;
        }

        public void setApplication_label(String application_label) {
            this.application_label = application_label;
        }

        public String getApplication_no() {
            return application_no;
        }

        public void setApplication_no(String application_no) {
            this.application_no = application_no;
        }

        public String getCertificate_label() {
            return certificate_label;
        }

        public void setCertificate_label(String certificate_label) {
            this.certificate_label = certificate_label;
        }

        public String getCertificate_id() {
            return certificate_id;
        }

        public void setCertificate_id(String certificate_id) {
            this.certificate_id = certificate_id;
        }

        public String getCert_type_label() {
            return cert_type_label;
        }

        public void setCert_type_label(String cert_type_label) {
            this.cert_type_label = cert_type_label;
        }

        public String getCertificate_type() {
            return certificate_type;
        }

        public void setCertificate_type(String certificate_type) {
            this.certificate_type = certificate_type;
        }

        public String getName_label() {
            return name_label;
        }

        public void setName_label(String name_label) {
            this.name_label = name_label;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFat_hus_label() {
            return fat_hus_label;
        }

        public void setFat_hus_label(String fat_hus_label) {
            this.fat_hus_label = fat_hus_label;
        }

        public String getFat_hus_name() {
            return fat_hus_name;
        }

        public void setFat_hus_name(String fat_hus_name) {
            this.fat_hus_name = fat_hus_name;
        }

        public String getCast_label() {
            return cast_label;
        }

        public void setCast_label(String cast_label) {
            this.cast_label = cast_label;
        }

        public String getCast() {
            return cast;
        }

        public void setCast(String cast) {
            this.cast = cast;
        }

        public String getHouse_label() {
            return house_label;
        }

        public void setHouse_label(String house_label) {
            this.house_label = house_label;
        }

        public String getHouse_no() {
            return house_no;
        }

        public void setHouse_no(String house_no) {
            this.house_no = house_no;
        }

        public String getVillage_label() {
            return village_label;
        }

        public void setVillage_label(String village_label) {
            this.village_label = village_label;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getMohalla_label() {
            return mohalla_label;
        }

        public void setMohalla_label(String mohalla_label) {
            this.mohalla_label = mohalla_label;
        }

        public String getMohalla() {
            return mohalla;
        }

        public void setMohalla(String mohalla) {
            this.mohalla = mohalla;
        }

        public String getTehsil_label() {
            return tehsil_label;
        }

        public void setTehsil_label(String tehsil_label) {
            this.tehsil_label = tehsil_label;
        }

        public String getTehsil() {
            return tehsil;
        }

        public void setTehsil(String tehsil) {
            this.tehsil = tehsil;
        }

        public String getDistrict_label() {
            return district_label;
        }

        public void setDistrict_label(String district_label) {
            this.district_label = district_label;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getApproval_authourity_label() {
            return approval_authourity_label;
        }

        public void setApproval_authourity_label(String approval_authourity_label) {
            this.approval_authourity_label = approval_authourity_label;
        }

        public String getApproval_authourity() {
            return approval_authourity;
        }

        public void setApproval_authourity(String approval_authourity) {
            this.approval_authourity = approval_authourity;
        }

        public String getVerification_authourity_label() {
            return verification_authourity_label;
        }

        public void setVerification_authourity_label(String verification_authourity_label) {
            this.verification_authourity_label = verification_authourity_label;
        }

        public String getVerification_authourity() {
            return verification_authourity;
        }

        public void setVerification_authourity(String verification_authourity) {
            this.verification_authourity = verification_authourity;
        }

        public String getRemark_label() {
            return remark_label;
        }

        public void setRemark_label(String remark_label) {
            this.remark_label = remark_label;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Last accessor of the bean; like the others it accepts null and simply stores it.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

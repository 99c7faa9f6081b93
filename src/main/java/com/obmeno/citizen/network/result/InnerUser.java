/*
 * Holds a user's profile and session data as returned in server JSON, mapped by Gson through
 * @SerializedName keys, and passes it between Android components as a Parcelable. Only part of the
 * fields cross the Parcel: email, id, first and last name, auth token, mobile number, role and
 * avatar. The remaining fields, such as the phone verification flags, RWA office data, new mobile
 * number, gender and security pin, are set only by Gson or the setters and come back as null or
 * false on an unparceled copy.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerUser implements Parcelable {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("_id")
    private String _id;

    /**
     * An int role code from the server; this class defines no mapping of its values.
     */
    @Expose
    @SerializedName("user_role")
    private int user_role;

    @Expose
    @SerializedName("first_name")
    private String first_name;

    @Expose
    @SerializedName("last_name")
    private String last_name;

    @Expose
    @SerializedName("auth_token")
    private String auth_token;

    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("new_mobile_number")
    private String new_mobile_number;

    @Expose
    @SerializedName("phone_edited_verified")
    private boolean phone_edited_verified;

    @Expose
    @SerializedName("is_phone_verified")
    private boolean is_phone_verified;

     @Expose
    @SerializedName("rwa_office_id")
    private String rwa_office_id;

    @Expose
    @SerializedName("rwa_varified")
    private boolean rwa_varified;


    @Expose
    @SerializedName("security_pin")
    private String security_pin;

    /**
     * Despite the name, this holds an InnerImage object, not a URL string; getAvatarUrl returns it
     * and setAvatar_url replaces it.
     */
    @Expose
    @SerializedName("avatar_url")
    private InnerImage avatar_url;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }


    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }


    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }


    public InnerImage getAvatarUrl() {
        return avatar_url;
    }

    public void setAvatar_url(InnerImage avatar_url) {
        this.avatar_url = avatar_url;
    }


    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }


    public int getUserRole() {
        return user_role;
    }

    public void setUserRole(int user_role) {
        this.user_role = user_role;
    }

    public String getNewMobileNumber() {
        return new_mobile_number;
    }

    public void setNewMobileNumber(String new_mobile_number) {
        this.new_mobile_number = new_mobile_number;
    }

    public String getMobileNumber() {
        return mobile_number;
    }

    public void setMobileNumber(String user_mobile_number) {
        this.mobile_number = user_mobile_number;
    }


    public boolean isPhoneEditedVerified() {
        return phone_edited_verified;
    }

    public void setPhoneEditedVerified(boolean phone_edited_verified) {
        this.phone_edited_verified = phone_edited_verified;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public boolean isPhoneVerified() {
        return is_phone_verified;
    }

    public void setPhoneVerified(boolean is_phone_verified) {
        this.is_phone_verified = is_phone_verified;
    }

    public String getRwaOfficeId() {
        return rwa_office_id;
    }

    public void setRwaOfficeId(String rwa_office_id) {
        this.rwa_office_id = rwa_office_id;
    }

    public boolean isRwaVarified() {
        return rwa_varified;
    }

    public void setRwaVarified(boolean rwa_varified) {
        this.rwa_varified = rwa_varified;
    }

    public String getSecurity_pin() {
        return security_pin;
    }

    public void setSecurity_pin(String security_pin) {
        this.security_pin = security_pin;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values in a fixed order that the private constructor reads back in the same
     * order; a new field must be added at the same position in both methods, or every later read
     * is misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(_id);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(auth_token);
        dest.writeString(mobile_number);
        dest.writeInt(user_role);
        // writeParcelable records the avatar's class name before its data, and the constructor
        // reads it with InnerImage's class loader so that class can be found.
        dest.writeParcelable(avatar_url, flags);
    }

    public static final Parcelable.Creator<InnerUser>
            CREATOR = new Parcelable.Creator<InnerUser>() {
        public InnerUser createFromParcel(Parcel in) {
            return new InnerUser(in);
        }

        public InnerUser[] newArray(int size) {
            return new InnerUser[size];
        }
    };

    /**
     * Rebuilds an instance for CREATOR; fields not read here keep Java defaults, null for strings
     * and false for booleans.
     */
    private InnerUser(Parcel in) {
        email = in.readString();
        _id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        auth_token = in.readString();
        mobile_number = in.readString();
        user_role = in.readInt();
        avatar_url = in.readParcelable(InnerImage.class.getClassLoader());
    }
}

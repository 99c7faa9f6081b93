/*
 * Gson model holding three strings for one image, under the keys thumb, medium and original. It is
 * a Parcelable so that objects such as InnerComment can nest it with writeParcelable.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerImage implements Parcelable {

    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("original")
    @Expose
    private String original;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thumb, medium and original in that order. The Parcel constructor reads them in the
     * same order, so swapping lines in either place mixes up the three sizes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(medium);
        dest.writeString(original);
    }

    /**
     * The only constructor the class declares, and it is private, so CREATOR is its sole caller.
     */
    private InnerImage(Parcel in) {
        thumb =  in.readString();
        medium = in.readString();
        original = in.readString();
    }

    /**
     * Android looks this field up by name whenever an InnerImage is read back from a Parcel.
     */
    public static final Parcelable.Creator<InnerImage> CREATOR = new Parcelable.Creator<InnerImage>() {
        public InnerImage createFromParcel(Parcel in) {
            return new InnerImage(in);
        }

        public InnerImage[] newArray(int size) {
            return new InnerImage[size];
        }
    };

}

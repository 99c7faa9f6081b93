/*
 * Carries one parking location's name, capacity, availability, coordinates and image reference,
 * all as strings, and implements Parcelable so instances can travel in Android bundles and
 * intents. writeToParcel and the Parcel constructor use one fixed order: name, availability,
 * capacity, image, latitude, longitude. This order differs from the field declaration order.
 * CREATOR rebuilds instances through that constructor.
 */
package com.obmeno.citizen.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartParking implements Parcelable {
    private String parkingName;
    private String parkingCapacity;
    private String parkingAvailability;
    private String latitude;
    private String longitude;
    private String image;

    /**
     * Must read in exactly the order writeToParcel writes. Because every value is a string, a
     * swapped pair would not fail; it would quietly put, for example, capacity into
     * parkingAvailability.
     */
    public SmartParking(Parcel in) {
        parkingName = in.readString();
        parkingAvailability = in.readString();
        parkingCapacity = in.readString();
        image = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public SmartParking() {
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getParkingCapacity() {
        return parkingCapacity;
    }

    public void setParkingCapacity(String parkingCapacity) {
        this.parkingCapacity = parkingCapacity;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }


    /**
     * Android finds this static field by name when unparcelling. newArray only allocates an array
     * of nulls.
     */
    public static final Creator<SmartParking> CREATOR = new Creator<SmartParking>() {
        @Override
        public SmartParking createFromParcel(Parcel in) {
            return new SmartParking(in);
        }

        @Override
        public SmartParking[] newArray(int size) {
            return new SmartParking[size];
        }
    };

    public String getParkingAvailability() {
        return parkingAvailability;
    }

    public void setParkingAvailability(String parkingAvailability) {
        this.parkingAvailability = parkingAvailability;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns 0 because nothing special such as a file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field may be null: writeString accepts null, and readString returns it as null on the
     * other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parkingName);
        dest.writeString(parkingAvailability);
        dest.writeString(parkingCapacity);
        dest.writeString(image);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}

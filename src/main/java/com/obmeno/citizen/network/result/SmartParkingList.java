/*
 * Represents one entry of a smart parking list, filled by Gson from JSON and passed between
 * Android components as a Parcelable. Gson fills all eleven mapped fields, but the Parcel path
 * carries only the eight string fields, written by writeToParcel and read back in the same order
 * by the Parcel constructor through CREATOR. A copy rebuilt from a Parcel therefore has
 * operations_start_time, operations_end_time and lots set to null.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartParkingList implements Parcelable {

    @SerializedName("parking_space_id")
    @Expose
    private String parking_space_id;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("parking_space_name")
    @Expose
    private String parking_space_name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Declared Object, so Gson stores whatever JSON type arrives: a string stays String, a number
     * becomes Double and null stays null; callers must check the type before use.
     */
    @SerializedName("operations_start_time")
    @Expose
    private Object operations_start_time;
    @SerializedName("operations_end_time")
    @Expose
    private Object operations_end_time;
    @SerializedName("lots")
    @Expose
    private LotsBean lots;
    @SerializedName("logo_fname")
    @Expose
    private String logo_fname;

    /**
     * Reads the strings in exactly the order writeToParcel writes them; Parcel values carry no
     * names, so adding or moving a read on one side without the other shifts every later field,
     * for example city would receive location.
     */
    protected SmartParkingList(Parcel in) {
        parking_space_id = in.readString();
        city = in.readString();
        location = in.readString();
        parking_space_name = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        logo_fname = in.readString();
    }

    public String getParking_space_id() {
        return parking_space_id;
    }

    public void setParking_space_id(String parking_space_id) {
        this.parking_space_id = parking_space_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getParking_space_name() {
        return parking_space_name;
    }

    public void setParking_space_name(String parking_space_name) {
        this.parking_space_name = parking_space_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public Object getOperations_start_time() {
        return operations_start_time;
    }

    public void setOperations_start_time(Object operations_start_time) {
        this.operations_start_time = operations_start_time;
    }

    public Object getOperations_end_time() {
        return operations_end_time;
    }

    public void setOperations_end_time(Object operations_end_time) {
        this.operations_end_time = operations_end_time;
    }

    public LotsBean getLots() {
        return lots;
    }

    public void setLots(LotsBean lots) {
        this.lots = lots;
    }

    public String getLogo_fname() {
        return logo_fname;
    }

    public void setLogo_fname(String logo_fname) {
        this.logo_fname = logo_fname;
    }


    /**
     * The order here is the contract with the Parcel constructor: id, city, location, name,
     * address, latitude, longitude, logo_fname; writeString accepts null, so null fields
     * round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parking_space_id);
        dest.writeString(city);
        dest.writeString(location);
        dest.writeString(parking_space_name);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(logo_fname);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android looks up this static CREATOR field by name to unparcel the class; createFromParcel
     * delegates to the Parcel constructor, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<SmartParkingList> CREATOR = new Creator<SmartParkingList>() {
        @Override
        public SmartParkingList createFromParcel(Parcel in) {
            return new SmartParkingList(in);
        }

        @Override
        public SmartParkingList[] newArray(int size) {
            return new SmartParkingList[size];
        }
    };

    /**
     * Same shape as SmartParkingDetail.LotsBean but a separate class, so the two cannot be
     * assigned to each other.
     */
    public static class LotsBean {

        // lot keyed "2" in the server response
        @SerializedName("2")
        @Expose
        private Lot2Bean lot2;

        public Lot2Bean getLot2() {
            return lot2;
        }

        public void setLot2(Lot2Bean lot2) {
            this.lot2 = lot2;
        }

        public static class Lot2Bean {

            @SerializedName("vehicle_type")
            @Expose
            private String vehicle_type;
            /**
             * Ints default to 0 when the key is missing; they are not parcelled, so they exist
             * only on the Gson-built instance.
             */
            @SerializedName("total_space")
            @Expose
            private int total_space;
            @SerializedName("available_space")
            @Expose
            private int available_space;

            public String getVehicle_type() {
                return vehicle_type;
            }

            public void setVehicle_type(String vehicle_type) {
                this.vehicle_type = vehicle_type;
            }

            public int getTotal_space() {
                return total_space;
            }

            public void setTotal_space(int total_space) {
                this.total_space = total_space;
            }

            public int getAvailable_space() {
                return available_space;
            }

            public void setAvailable_space(int available_space) {
                this.available_space = available_space;
            }
        }
    }
}

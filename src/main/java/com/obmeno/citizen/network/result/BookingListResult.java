/*
 * Holds one decoded page of bookings: the success flag, the page number, the BookingsBean list and
 * an InnerError. Each BookingsBean nests a BookingDetails whose filled fields depend on the kind
 * of booking. A reader must therefore expect the other kind's fields to be null. Unlike
 * CommentListResult, this reply has no total_pages field, so it gives no page count of its own.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's tanker and community hall bookings.
 */
public class BookingListResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("page")
    private int page;

    /**
     * Stays null when the key is missing from the reply, which is a different case from an empty
     * page.
     */
    @Expose
    @SerializedName("bookings")
    private List<BookingsBean> bookings;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public int getPage() {
        return page;
    }

    public List<BookingsBean> getBookings() {
        return bookings;
    }

    public InnerError getError() {
        return error;
    }

    public static class BookingsBean {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("purpose")
        private String purpose;
        /**
         * Epoch seconds.
         */
        @Expose
        @SerializedName("delivery_date")
        private long delivery_date;
        @Expose
        @SerializedName("booking_details")
        private BookingDetails booking_details;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPurpose() {
            return purpose;
        }

        /**
         * Returns seconds, so APIs that take milliseconds, such as java.util.Date, need it
         * multiplied by 1000; for example 1600000000 becomes 1600000000000.
         */
        public long getDelivery_date() {
            return delivery_date;
        }

        public BookingDetails getBooking_details() {
            return booking_details;
        }
    }

    /**
     * Community hall bookings fill community_hall_name; tanker bookings no_of_tenkars and price.
     */
    public static class BookingDetails {
        @Expose
        @SerializedName("community_hall_name")
        private String community_hall_name;
        /**
         * Both arrive as strings, so any arithmetic on them needs parsing first. On community hall
         * bookings they are expected to be null.
         */
        @Expose
        @SerializedName("no_of_tenkars")
        private String no_of_tenkars;
        @Expose
        @SerializedName("price")
        private String price;

        /**
         * Null for tanker bookings, so check it before display.
         */
        public String getCommunity_hall_name() {
            return community_hall_name;
        }

        public String getNo_of_tenkars() {
            return no_of_tenkars;
        }

        public String getPrice() {
            return price;
        }
    }
}

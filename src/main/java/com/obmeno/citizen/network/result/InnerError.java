package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error block of a server answer: a numeric code the screens act on (104 a URL to open, 301 bad
 * credentials, 302 session no longer valid, 409 mobile not verified) and its message.
 */
public class InnerError {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

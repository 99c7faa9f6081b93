/*
 * Holds the reply to a comment request, a success flag, a message, an InnerComment and an
 * InnerError, filled by Gson and passable between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order,
 * or values read back will shift into the wrong fields.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentResult implements Parcelable {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("comment")
    private InnerComment comment;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public InnerComment getComment() {
        return comment;
    }

    public void setComment(InnerComment comment) {
        this.comment = comment;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // Parcelling part

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success goes out as one byte, 1 or 0; on read any nonzero byte becomes true.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        // writeParcelable needs InnerComment to implement Parcelable; a null comment is written
        // and read back as null.
        dest.writeParcelable(comment, flags);
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances, so it must keep this
     * exact name and modifiers.
     */
    public static final Parcelable.Creator<CommentResult> CREATOR = new Parcelable.Creator<CommentResult>() {
        @Override public CommentResult createFromParcel(Parcel source) {
            return new CommentResult(source);
        }

        @Override public CommentResult[] newArray(int size) {
            return new CommentResult[size];
        }
    };

    private CommentResult(Parcel in) {
        success = in.readByte() != 0;
        message = in.readString();
        comment = in.readParcelable(InnerComment.class.getClassLoader());
    }
}

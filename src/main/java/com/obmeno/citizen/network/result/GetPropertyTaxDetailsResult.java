/*
 * Wraps a property tax lookup reply, with a success flag, a PropertyTax object read from the JSON
 * key response, and an error, all bound by Gson through @SerializedName.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPropertyTaxDetailsResult {


    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("response")
    private PropertyTax propertyTax;

    @Expose
    @SerializedName("error")
    private InnerError error;


    /**
     * Returns a Boolean object that is null when the key was absent, so using it directly in an if
     * statement would throw NullPointerException on unboxing.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public PropertyTax getPropertyTax() {
        return propertyTax;
    }

    public void setPropertyTax(PropertyTax propertyTax) {
        this.propertyTax = propertyTax;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }
}

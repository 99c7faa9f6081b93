package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the RBD call: a success flag, the "response" payload and an "error" object.
 */
public class GetRBDRequestResult {

	/**
	 * Boxed Boolean, so it stays null when the response has no "success" key; unboxing it then
	 * throws.
	 */
	@SerializedName("success")
	@Expose
	private Boolean success;
	@SerializedName("response")
	@Expose
	private GetRBDRecords getRbdResult;
	@SerializedName("error")
	@Expose
	private InnerError error;

	/**
	 * 
	 * @return
	 * The success
	 */
	public Boolean isSuccess() {
		return success;
	}

	/**
	 * 
	 * @param success
	 * The success
	 */
	public void setSuccess(Boolean success) {
		this.success = success;
	}

	/**
	 * 
	 * @return
	 * The getRbdResult
	 */
	public GetRBDRecords getGetRBDResult() {
		return getRbdResult;
	}

	/**
	 * 
	 * @param getRbdResult
	 * The response
	 */
	public void setGetRBDResult(GetRBDRecords getRbdResult) {
		this.getRbdResult = getRbdResult;
	}

	/**
	 * 
	 * @return
	 * The error
	 */
	public InnerError getError() {
		return error;
	}

	/**
	 * 
	 * @param error
	 * The error
	 */
	public void setError(InnerError error) {
		this.error = error;
	}

}

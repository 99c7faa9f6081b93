package com.obmeno.citizen.network;

/**
 * The exception thrown by the networking classes
 *
 */
public class NetworkException extends Exception {
	/**
	 * Version number
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * HTTP Response code
	 */
	private int httpResponseCode;

	/**
	 * Create a network exception
	 * @param httpResponseCode http response code
	 */
	NetworkException(int httpResponseCode) {
		super();
		// The code is kept so the caller can tell which HTTP status caused the failure.
		this.httpResponseCode = httpResponseCode;
	}

	/**
	 * @param httpResponseCode
	 *            the httpResponseCode to set
	 */
	public void setHttpResponseCode(int httpResponseCode) {
		this.httpResponseCode = httpResponseCode;
	}

	/**
	 * @return the httpResponseCode
	 */
	public int getHttpResponseCode() {
		return httpResponseCode;
	}
}

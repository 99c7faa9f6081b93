package com.obmeno.citizen.network;

import com.obmeno.citizen.utils.LogTag;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Result of a HTTP call. Stores the HTTP Response code and
 * the content stream, if any.
 */
public class NetworkResult {

	/**
	 * Log tag for this class.
	 */
	private static final String TAG = "NetworkResult";

	/**
	 * HTTP response code
	 */
	private int httpResponseCode;
	
	/**
	 * Response from HTTP.
	 */
	private InputStream inputStream;

	/**
	 * Local cache of response.
	 */
	private String response;

	/**
	 * Set HTTP result code.
	 * @param httpResponseCode HTTP result code
	 */
	public void setHttpResponseCode(int httpResponseCode) {
		this.httpResponseCode = httpResponseCode;
	}

	/**
	 * Get the HTTP response code.
	 * @return HTTP response code.
	 */
	public int getHttpResponseCode() {
		return this.httpResponseCode;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	/**
	 * @return the inputStream
	 */
	public InputStream getInputStream() {
		return this.inputStream;
	}

	/**
	 * Checks if the call is ok
	 * @return true if the call was ok.
	 */
	public boolean isOk() {
		// A 200 status alone is not enough; without a stream there is nothing to read.
		return (this.httpResponseCode == 200 && this.inputStream != null);
	}

	/**
	 * Read this entity and store it as a String
	 * 
	 * @return The entity of the response as a String
	 */
	public String readStream() {
		// The body is read once and cached, since the stream cannot be read a second time.
		if (this.response != null) {
			return this.response;
		}
		
		BufferedReader in = null;

		try {
			in = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder builder = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				// readLine drops line breaks, so a multi-line body comes back joined into one line
				// with no separators.
				builder.append(line);
			}
			// The result is cached only on success; after a failure null is returned and nothing
			// is cached.
			this.response = builder.toString();
		} catch (Exception ex) {
			LogTag.e("Error while reading entity", ex);
			return null;
		}
		finally {
			// The reader is closed in every case, which also closes the underlying input stream.
			close(in);
		}

		return this.response;
	}

	/**
	 * Close a closeable (such as a reader or writer)
	 * 
	 * @param closeable
	 *            The closeable to close
	 */
	private void close(Closeable closeable) {
		// Errors on close are ignored so they cannot hide the result of the read.
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				// Ignore
			}
		}
	}
}

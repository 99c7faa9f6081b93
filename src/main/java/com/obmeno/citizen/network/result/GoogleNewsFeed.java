/*
 * Gson model for a news feed that holds the items parsed from its "entry" array. The list stays
 * null when the JSON has no such key.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleNewsFeed {

	@SerializedName("entry")
	@Expose
	private List<GoogleNewsItem> entry;

	/**
	 * 
	 * @return The entry
	 */
	public List<GoogleNewsItem> getEntry() {
		return entry;
	}

	/**
	 * 
	 * @param entry
	 *            The entry
	 */
	public void setEntry(List<GoogleNewsItem> entry) {
		this.entry = entry;
	}
}

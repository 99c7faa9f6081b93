/*
 * Top-level Gson model that wraps the GoogleNewsFeed found under the "feed" key. getFeed returns
 * null when that key is absent.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleNewsResponse {

	@SerializedName("feed")
	@Expose
	private GoogleNewsFeed feed;

	/**
	 * 
	 * @return The feed
	 */
	public GoogleNewsFeed getFeed() {
		return feed;
	}

	/**
	 * 
	 * @param feed
	 *            The feed
	 */
	public void setFeed(GoogleNewsFeed feed) {
		this.feed = feed;
	}
}

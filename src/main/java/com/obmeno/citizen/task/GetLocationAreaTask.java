package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.WebService;

/**
 * Fetches the localities matching the area text as the area service's JSON array text; the paging
 * fields only carry values between callers.
 */
public class GetLocationAreaTask extends NetworkTask {

	private String result;
	/**
	 * Paging starts at page 1 of 1 until the setters change it.
	 */
	private int page = 1, total_pages = 1;
	private String area = null;
	private String objectType = null, auth_token;

	public GetLocationAreaTask(Context context, String msgText, boolean isIndeterminate) {
		super(context, msgText, null, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			result = new WebService().getLocationArea(area, auth_token);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result != null;
	}

	public void setListener(NetworkTaskListener networkTaskListener) {
		this.networkTaskListener = networkTaskListener;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @return the page
	 */
	public int getPage() {
		return page;
	}

	/**
	 * @param page
	 *            the page to set
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * @return the total_pages
	 */
	public int getTotalPages() {
		return total_pages;
	}

	/**
	 * @param total_pages
	 *            the total_pages to set
	 */
	public void setTotalPages(int total_pages) {
		this.total_pages = total_pages;
	}

	/**
	 * @return the area
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @param area
	 *            the area to set
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * @return the objectType
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * @param objectType
	 *            the objectType to set
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	/**
	 * @return the auth_token
	 */
	public String getAuth_token() {
		return auth_token;
	}

	/**
	 * @param auth_token
	 *            the auth_token to set
	 */
	public void setAuth_token(String auth_token) {
		this.auth_token = auth_token;
	}

}

/*
 * Submits a new issue report, with an optional image, through WebService.createIssue. Callers
 * first set the category, location, address, device details, ward, zone and other values through
 * the setters or the public fields. They then run the task with the image path, title and
 * description as arguments. All of these values go out in one call; the reply is kept for
 * getResult and its isSuccess flag decides the outcome, while any exception is printed and yields
 * false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.model.Plants;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.IssueDetailsResult;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.List;

public class CreateIssueTask extends NetworkTask {
	private IssueDetailsResult result;
	/**
	 * Defaults to false, so a post counts as not a video unless setVideoPost changes it.
	 */
	private boolean isVideoPost = false;
	private String date;
	private LatLng location;
	/**
	 * Both default to 0 when their setters are never called, and 0 is then sent as is.
	 */
	private int category, subCategory;
	private String address, appVersion, OSVersion, devicemModel, manualAddress, channelIds, complaintFor, landmark;
	/**
	 * These fields are public and also have accessors, so callers may assign them directly; either
	 * way the values reach the same createIssue call.
	 */
	public String menuName, areaId, wardId, wardName, zoneId, zoneName;
	private List<Plants> noofPlants;

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getWardName() {
		return wardName;
	}

	public void setWardName(String wardName) {
		this.wardName = wardName;
	}

	public String getLandmark() {
		return landmark;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public IssueDetailsResult getResult() {
		return result;
	}

	public CreateIssueTask(Context context, NetworkTaskListener listener, String msgText, boolean isIndeterminate) {
		super(context, msgText, listener, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// The caller passes the image path, the title (the category tag) and the description, in
		// this order, or the array access throws outside the try block.
		String imagePath = params[0];
		String title = params[1];
		String description = params[2];
		try {
			File imageFile = null;
			// A null path sends no image: imageFile stays null and is passed to createIssue as
			// null.
			if (imagePath != null) {
				imageFile = new File(imagePath);
			}
			WebService webService = new WebService();
			// The argument order must match createIssue's parameters. String fields and the plant
			// list that were never set go out as null, and category values that were never set go
			// out as 0.
			result = webService.createIssue(context, imageFile, title, description, this.category, this.subCategory,
					this.location, address, isVideoPost, appVersion, OSVersion, devicemModel, date, manualAddress,
					channelIds, menuName, wardId, areaId, complaintFor, noofPlants,landmark,wardName,zoneId,zoneName);
			// A null reply is treated as failure instead of being dereferenced.
			if (result != null) {
				return result.isSuccess();
			} else {
				return false;
			}
		} catch (NetworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean isVideoPost() {
		return isVideoPost;
	}

	public void setVideoPost(boolean isVideoPost) {
		this.isVideoPost = isVideoPost;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setLocation(LatLng location) {
		this.location = location;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setSubCategory(int subCategory) {
		this.subCategory = subCategory;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setOSVersion(String OsVersion) {
		this.OSVersion = OsVersion;
	}

	public void setDevicemModel(String devicemModel) {
		this.devicemModel = devicemModel;
	}

	public String getManualAddress() {
		return manualAddress;
	}

	public void setManualAddress(String manualAddress) {
		this.manualAddress = manualAddress;
	}

	public String getChannelIds() {
		return channelIds;
	}

	public void setChannelIds(String channelIds) {
		this.channelIds = channelIds;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getWardId() {
		return wardId;
	}

	public void setWardId(String wardId) {
		this.wardId = wardId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setComplaintFor(String complaintFor) {
		this.complaintFor = complaintFor;
	}

	public List<Plants> getNoofPlants() {
		return noofPlants;
	}

	public void setNoofPlants(List<Plants> noofPlants) {
		this.noofPlants = noofPlants;
	}
}

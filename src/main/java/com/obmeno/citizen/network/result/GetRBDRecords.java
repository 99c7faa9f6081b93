/*
 * Gson model for the list found under the JSON key "RBD_Data". The list starts out empty rather
 * than null, but the setter can replace it with any list, including null.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetRBDRecords {

	@SerializedName("RBD_Data")
	@Expose
	private List<InnerRBD> innerRbdData = new ArrayList<InnerRBD>();

	/**
	 * 
	 * @return
	 * The innerRbdData
	 */
	public List<InnerRBD> getInnerRBDData() {
		return innerRbdData;
	}

	/**
	 * 
	 * @param innerRbdData
	 * The innerRbdData
	 */
	public void setInnerRBDData(List<InnerRBD> innerRbdData) {
		this.innerRbdData = innerRbdData;
	}

}

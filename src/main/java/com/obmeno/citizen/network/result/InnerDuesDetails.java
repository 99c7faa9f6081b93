package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Breakdown of dues for one bill; Serializable so it can be passed in an Intent or Bundle as a
 * whole.
 */
public class InnerDuesDetails  implements Serializable 
{

	/**
	 * Every amount is an int, so fractional amounts in the JSON cannot be held here. A missing key
	 * reads as 0.
	 */
	@SerializedName("discount")
	@Expose
	private int discount;
	/**
	 * 
	 * @return
	 * The discount
	 */
	public int getDiscount() {
		return discount;
	}

	/**
	 * 
	 * @param discount
	 * The discount
	 */
	public void setDiscount(int discount) {
		this.discount = discount;
	}
	@SerializedName("generalTax")
	@Expose
	private int generalTax;

	/**
	 * 
	 * @return
	 * The generalTax
	 */
	public int getGeneralTax() {
		return generalTax;
	}

	/**
	 * 
	 * @param generalTax
	 * The generalTax
	 */
	public void setGeneralTax(int generalTax) {
		this.generalTax = generalTax;
	}
	@SerializedName("waterSewerage")
	@Expose
	private int waterSewerage;

	/**
	 * 
	 * @return
	 * The waterSewerage
	 */
	public int getWaterSewerage() {
		return waterSewerage;
	}

	/**
	 * 
	 * @param waterSewerage
	 * The waterSewerage
	 */
	public void setWaterSewerage(int waterSewerage) {
		this.waterSewerage = waterSewerage;
	}
	@SerializedName("estateRent")
	@Expose
	private int estateRent;

	/**
	 * 
	 * @return
	 * The estateRent
	 */
	public int getEstateRent() {
		return estateRent;
	}

	/**
	 * 
	 * @param estateRent
	 * The estateRent
	 */
	public void setEstateRent(int estateRent) {
		this.estateRent = estateRent;
	}
	/**
	 * The financial year and the bill dates are kept as strings as received; nothing here parses
	 * them.
	 */
	@SerializedName("financialYear")
	@Expose
	private String financialYear;

	/**
	 * 
	 * @return
	 * The financialYear
	 */
	public String getFinancialYear() {
		return financialYear;
	}

	/**
	 * 
	 * @param financialYear
	 * The financialYear
	 */
	public void setFinancialYear(String financialYear) {
		this.financialYear = financialYear;
	}
	/**
	 * The field and its key both use the spelling "educatioNoticeFee", which must match the
	 * server's key.
	 */
	@SerializedName("educatioNoticeFee")
	@Expose
	private int educatioNoticeFee;

	/**
	 * 
	 * @return
	 * The educatioNoticeFee
	 */
	public int getEducatioNoticeFee() {
		return educatioNoticeFee;
	}

	/**
	 * 
	 * @param educatioNoticeFee
	 * The educatioNoticeFee
	 */
	public void setEducatioNoticeFee(int educatioNoticeFee) {
		this.educatioNoticeFee = educatioNoticeFee;
	}
	@SerializedName("warrantFee")
	@Expose
	private int warrantFee;

	/**
	 * 
	 * @return
	 * The warrantFee
	 */
	public int getWarrantFee() {
		return warrantFee;
	}

	/**
	 * 
	 * @param warrantFee
	 * The warrantFee
	 */
	public void setWarrantFee(int warrantFee) {
		this.warrantFee = warrantFee;
	}
	@SerializedName("interest")
	@Expose
	private int interest;

	/**
	 * 
	 * @return
	 * The interest
	 */
	public int getInterest() {
		return interest;
	}

	/**
	 * 
	 * @param interest
	 * The interest
	 */
	public void setInterest(int interest) {
		this.interest = interest;
	}
	@SerializedName("educationCess")
	@Expose
	private int educationCess;

	/**
	 * 
	 * @return
	 * The educationCess
	 */
	public int getEducationCess() {
		return educationCess;
	}

	/**
	 * 
	 * @param educationCess
	 * The educationCess
	 */
	public void setEducationCess(int educationCess) {
		this.educationCess = educationCess;
	}
	@SerializedName("noticeFee")
	@Expose
	private int noticeFee;

	/**
	 * 
	 * @return
	 * The noticeFee
	 */
	public int getNoticeFee() {
		return noticeFee;
	}

	/**
	 * 
	 * @param noticeFee
	 * The noticeFee
	 */
	public void setNoticeFee(int noticeFee) {
		this.noticeFee = noticeFee;
	}
	@SerializedName("conservancyTax")
	@Expose
	private int conservancyTax;

	/**
	 * 
	 * @return
	 * The conservancyTax
	 */
	public int getConservancyTax() {
		return conservancyTax;
	}

	/**
	 * 
	 * @param conservancyTax
	 * The conservancyTax
	 */
	public void setConservancyTax(int conservancyTax) {
		this.conservancyTax = conservancyTax;
	}
	@SerializedName("creditAmount")
	@Expose
	private int creditAmount;

	/**
	 * 
	 * @return
	 * The creditAmount
	 */
	public int getCreditAmount() {
		return creditAmount;
	}

	/**
	 * 
	 * @param creditAmount
	 * The creditAmount
	 */
	public void setCreditAmount(int creditAmount) {
		this.creditAmount = creditAmount;
	}
	@SerializedName("educationWarrantFee")
	@Expose
	private int educationWarrantFee;

	/**
	 * 
	 * @return
	 * The educationWarrantFee
	 */
	public int getEducationWarrantFee() {
		return educationWarrantFee;
	}

	/**
	 * 
	 * @param educationWarrantFee
	 * The educationWarrantFee
	 */
	public void setEducationWarrantFee(int educationWarrantFee) {
		this.educationWarrantFee = educationWarrantFee;
	}
	/**
	 * The total comes from the server; nothing here checks it against the sum of the other fields.
	 */
	@SerializedName("totalPropertyTax")
	@Expose
	private int totalPropertyTax;

	/**
	 * 
	 * @return
	 * The totalPropertyTax
	 */
	public int getTotalPropertyTax() {
		return totalPropertyTax;
	}

	/**
	 * 
	 * @param totalPropertyTax
	 * The totalPropertyTax
	 */
	public void setTotalPropertyTax(int totalPropertyTax) {
		this.totalPropertyTax = totalPropertyTax;
	}
	@SerializedName("waterTax")
	@Expose
	private int waterTax;

	/**
	 * 
	 * @return
	 * The waterTax
	 */
	public int getWaterTax() {
		return waterTax;
	}

	/**
	 * 
	 * @param waterTax
	 * The waterTax
	 */
	public void setWaterTax(int waterTax) {
		this.waterTax = waterTax;
	}
	@SerializedName("billDate")
	@Expose
	private String billDate;

	/**
	 * 
	 * @return
	 * The billDate
	 */
	public String getBillDate() {
		return billDate;
	}

	/**
	 * 
	 * @param billDate
	 * The billDate
	 */
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}
	@SerializedName("lightTax")
	@Expose
	private int lightTax;

	/**
	 * 
	 * @return
	 * The lightTax
	 */
	public int getLightTax() {
		return lightTax;
	}

	/**
	 * 
	 * @param lightTax
	 * The lightTax
	 */
	public void setLightTax(int lightTax) {
		this.lightTax = lightTax;
	}
	@SerializedName("serviceTax")
	@Expose
	private int serviceTax;

	/**
	 * 
	 * @return
	 * The serviceTax
	 */
	public int getServiceTax() {
		return serviceTax;
	}

	/**
	 * 
	 * @param serviceTax
	 * The serviceTax
	 */
	public void setServiceTax(int serviceTax) {
		this.serviceTax = serviceTax;
	}
	@SerializedName("otherTax")
	@Expose
	private int otherTax;

	/**
	 * 
	 * @return
	 * The otherTax
	 */
	public int getOtherTax() {
		return otherTax;
	}

	/**
	 * 
	 * @param otherTax
	 * The otherTax
	 */
	public void setOtherTax(int otherTax) {
		this.otherTax = otherTax;
	}
	@SerializedName("billDueDate")
	@Expose
	private String billDueDate;

	/**
	 * 
	 * @return
	 * The billDueDate
	 */
	public String getBillDueDate() {
		return billDueDate;
	}

	/**
	 * 
	 * @param billDueDate
	 * The billDueDate
	 */
	public void setBillDueDate(String billDueDate) {
		this.billDueDate = billDueDate;
	}
	@SerializedName("onlineInterest")
	@Expose
	private int onlineInterest;

	/**
	 * 
	 * @return
	 * The onlineInterest
	 */
	public int getOnlineInterest() {
		return onlineInterest;
	}

	/**
	 * 
	 * @param onlineInterest
	 * The onlineInterest
	 */
	public void setOnlineInterest(int onlineInterest) {
		this.onlineInterest = onlineInterest;
	}

}

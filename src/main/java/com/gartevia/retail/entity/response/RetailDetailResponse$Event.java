/*
 * One shop promotion event with type, notes, amounts, discounts and time fields. getCurrentMSEvent
 * keeps only the events whose promosion_type equals "mj" and ranks them by mj_amount.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class RetailDetailResponse$Event implements Serializable {
	  private static final long serialVersionUID = 708421437286234249L;
	public String retail_nid;

	public String prid;

	public String frequency;

	public String name;

	/**
	 * Must not be null for getCurrentMSEvent, which calls equals on it.
	 */
	public String promosion_type;

	public String msq_note;

	public Double ms_amount;

	public Double msq_amount;

	public String ms_note;

	public String mj_note;

	public Double mj_discount;

	public String msq_time_rang;

	public Double mj_amount;

	public Double msq_discount;

	public String created;

	public String peid;

	public String msq_time_delay;

	public String uid;

	public String time_from;

	public String time_to;
}

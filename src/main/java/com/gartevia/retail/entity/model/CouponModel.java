/*
 * Serializable holder for one coupon's public fields. Amounts, limits, times and status all stay
 * as strings, so any arithmetic or date comparison needs parsing by the caller, and any field may
 * be null.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;

/**
* 类 名 称：CouponModel<br>
* 类 描 述：优惠券<br>
 */

public class CouponModel implements Serializable {
     
	private static final long serialVersionUID = -8215155582999536892L;
	public String uid;
    public String retail_uid;
    public String amount;
    public String amount_limit;
    public String title;
    public String from_event;
    public String type;
    public String code;
    public String created_time;
    public String kaishi_time;
    public String daoqi_time;
    public String note;
    public String status;
    public String from_id;
    public String used_time;
    public String used_order_id;
}

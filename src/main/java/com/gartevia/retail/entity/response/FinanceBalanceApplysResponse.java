/*
 * Holds one page of balance application records. result carries a total count and record_arr,
 * where each FinanceBalanceApply has a BigDecimal amount and a status code string.
 * convertFinanceBalanceApplysState turns that code into a Chinese label.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FinanceBalanceApplysResponse extends BaseResponse {

	private static final long serialVersionUID = -99601583892157610L;

	public FinanceBalanceApplysResult result;

	public static class FinanceBalanceApply implements Serializable {

		private static final long serialVersionUID = 1134996884438693195L;

		public String id;

		public String uid;

		public String retail_nid;

		public BigDecimal amount;

		public String status;

		public String created_time;

		public String note;

		public String code;
	}

	public static class FinanceBalanceApplysResult implements Serializable {
		private static final long serialVersionUID = 1513999266551161889L;

		public int total;

		public List<FinanceBalanceApply> record_arr;
	}

	/**
	 * Maps "0" to 待处理, "1" to 处理中, "2" to 成功 and "3" to 失败. Any other value, including null,
	 * returns an empty string, because the constant is the receiver of equals.
	 */
	public static String convertFinanceBalanceApplysState(String state) {
		String result = "";
		if ("0".equals(state)) {
			result = "待处理";
		} else if ("1".equals(state)) {
			result = "处理中";
		} else if ("2".equals(state)) {
			result = "成功";
		} else if ("3".equals(state)) {
			result = "失败";
		}
		return result;
	}

}

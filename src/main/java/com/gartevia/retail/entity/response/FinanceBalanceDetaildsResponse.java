/*
 * Holds one page of balance detail records. result carries total and record_arr. Each
 * FinanceBalanceDetaild keeps its amount as a BigDecimal and every other field, including type,
 * status and created_time, as a String. The outer and nested classes reuse the serialVersionUID
 * values of FinanceBalanceApplysResponse.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FinanceBalanceDetaildsResponse extends BaseResponse {

	private static final long serialVersionUID = -99601583892157610L;

	public FinanceBalanceDetaildsResult result;

	public static class FinanceBalanceDetaild implements Serializable {

		private static final long serialVersionUID = 1134996884438693195L;

		public String radid;

		public String retail_nid;

		public String type;

		public String from_detail;

		public String from_relation_id;

		public BigDecimal amount;

		public String amount_type;

		public String amount_name;

		public String status;

		public String from_client;

		public String note;

		public String created_time;

		public String uid;

	}

	public static class FinanceBalanceDetaildsResult implements Serializable {
		private static final long serialVersionUID = 1513999266551161889L;

		public int total;

		public List<FinanceBalanceDetaild> record_arr;
	}

}

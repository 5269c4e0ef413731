/*
 * Describes a barcode lookup payload. result holds a CodeBarResult whose product is a
 * CodeProductBean with barcode, name, price, imgurl, and the fenlei_id and danwei_id strings.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.math.BigDecimal;

public class CodeBarResultHttpResponse extends BaseResponse {

	private static final long serialVersionUID = 2732584436527048156L;

	public CodeBarResult result;

	public static class CodeBarResult implements Serializable {
		private static final long serialVersionUID = -760668018162548150L;
		public CodeProductBean product;
	}
	
    public static class CodeProductBean implements Serializable {
        private static final long serialVersionUID = -6403317944420822601L;
        public String barcode;
        public String name;
        public String fenlei_id;
        /**
         * BigDecimal keeps the parsed price exact, with no binary rounding.
         */
        public BigDecimal price;
        public String danwei_id;
        public String imgurl;
    }
}

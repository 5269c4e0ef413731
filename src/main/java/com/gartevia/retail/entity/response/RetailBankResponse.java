/*
 * Envelope for bank info, plus static helpers that cache that info as JSON in the app's AxCache
 * and mask bank names and card numbers for display. setBankInfo, getBankInfo and clearBankInfo
 * share the key "bank_info_cache", so renaming it means changing all three.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;

public class RetailBankResponse extends BaseResponse {
	private static final long serialVersionUID = 8383359170861636088L;
	public RetailBankResponse$BankResult result;

	public static void setBankInfo(RetailBankResponse$BankInfo bankInfo) {
		String bankInfoStr = JSON.toJSON(bankInfo).toString();
		GarteViaApp.getInstance().getAxCache().put("bank_info_cache", bankInfoStr);
	}
	
	/**
	 * Returns null when nothing is cached, so callers must check the result before using it.
	 */
	public static RetailBankResponse$BankInfo getBankInfo() {
		String bankInfo = GarteViaApp.getInstance().getAxCache().getAsString("bank_info_cache");
		if (bankInfo!=null) {
			RetailBankResponse$BankInfo info = JSON.parseObject(bankInfo, RetailBankResponse$BankInfo.class);
			return info;
		} else {
			return null;
		}
	}
	
	public static void clearBankInfo() {
		GarteViaApp.getInstance().getAxCache().remove("bank_info_cache");
	}
	
	//银行名称转换
	public static String convertBankName(String bank_name) {
		// Keeps only the first character: in "Abank" the substring "bank" is replaced by "**",
		// giving "A**". One-character names stay as they are, and empty ones become "".
		if (AxStringUtil.isEmpty(bank_name)) {
			bank_name="";
		} else {
			if (bank_name.length()>=2) {
				bank_name = bank_name.replace(bank_name.substring(1, bank_name.length()), "**");
			} 
		}
		return bank_name;
	}
	
	//银行卡号转换显示
	public static String convertBankCard(String bank_account) {
		// Example: "123456789" has length 9, so substring(0, 5), "12345", is replaced, giving
		// "**** **** **** **** 6789". Strings shorter than 5 come back unchanged, and any
		// exception yields "".
		try {			
			if (AxStringUtil.isEmpty(bank_account)) {
				bank_account="";
			} else {
				if (bank_account.length()>=5) {
					bank_account = bank_account.replace(bank_account.substring(0, 
							bank_account.length()-4), "**** **** **** **** ");
				} 
			}
		} catch (Exception e) {
			bank_account="";
		}
		return bank_account;
	}
	
}

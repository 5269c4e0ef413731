/*
 * Formats addresses and bank-card numbers and sets up input fields. The address formatters remove
 * or join region names, and a null address or model gives "". The card helpers mask a number to
 * its last four digits, insert display spaces and strip them again, so removeSpaces recovers the
 * digits that setBankCardText split up.
 */
package com.gartevia.retail.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.NumberKeyListener;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.Address;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.response.UserAddressListResponse;

import java.math.BigDecimal;

public class TextUtil {

	/**
	 * 格式化百度返回的地址类
	 * 去掉地址中的国家、省份、城市和区县名称
	 */
	public static String formatAddress(Address address) {
		String addr = "";
		if (address == null) {
			addr = "";
		} else {
			// 格式化
			StringBuffer addrBuff = new StringBuffer(address.address);

			// 删除国家名称
			int strIndex = addrBuff.indexOf(address.country);
			if (strIndex != -1) {
				addrBuff.replace(strIndex, strIndex + address.country.length(), "");
			}

			// 删除省份名称
			strIndex = addrBuff.indexOf(address.province);
			if (strIndex != -1) {
				addrBuff.replace(strIndex, strIndex + address.province.length(), "");
			}

			// 删除城市名称
			strIndex = addrBuff.indexOf(address.city);
			if (strIndex != -1) {
				addrBuff.replace(strIndex, strIndex + address.city.length(), "");
			}

			// 删除县名称
			strIndex = addrBuff.indexOf(address.district);
			if (strIndex != -1) {
				addrBuff.replace(strIndex, strIndex + address.district.length(), "");
			}

			addr = addrBuff.toString();
		}
		return addr;
	}

	/**
	 * 格式化自定义地址编辑类
	 */
	public static String formatAreaModel(AreaModel.CustomAreaEditModel model) {
		String addr = "";
		if (model == null) {
			addr = "";
		} else {
			StringBuffer strBuff = new StringBuffer("");
			String p_name = model.p_name;// 省份
			String c_name = model.c_name;// 城市
			String r_name = model.r_name;// 区县
			if (p_name == null)
				p_name = "";
			if (c_name == null)
				c_name = "";
			if (r_name == null)
				r_name = "";

			// When the province and city names are equal, as for a municipality, the name is
			// written once: p = c = "北京市" and r = "朝阳区" give "北京市朝阳区"; a missing part counts as
			// "".
			if (p_name.equals(c_name)) {
				strBuff.append(c_name);
				strBuff.append(r_name);
			} else {
				strBuff.append(p_name);
				strBuff.append(c_name);
				strBuff.append(r_name);
			}
			addr = strBuff.toString();
		}
		return addr;
	}
	
	/**
	 * 格式化用户地址
	 */
	public static String formatUserAddress(UserAddressListResponse.UserAddress address){
		String addr = "";
		if (address == null) {
			addr = "";
		} else {
			StringBuffer strBuff = new StringBuffer("");
			String p_name = address.province_name;// 省份
			String c_name = address.city_name;// 城市
			String r_name = address.county_name;// 区县
			if (p_name == null)
				p_name = "";
			if (c_name == null)
				c_name = "";
			if (r_name == null)
				r_name = "";

			// Same joining rule as formatAreaModel, applied to the user-address fields.
			if (p_name.equals(c_name)) {
				strBuff.append(c_name);
				strBuff.append(r_name);
			} else {
				strBuff.append(p_name);
				strBuff.append(c_name);
				strBuff.append(r_name);
			}
			addr = strBuff.toString();
		}
		return addr;
	}
	
	/**
	 * 获取银行卡的后四位
	 * 
	 * @param originalNumber 原卡号
	 * 
	 * @return 后四位，卡号为空或不足四位时返回"----"
	 */
	public static String lastFourDigits(String originalNumber) {
		String lastFourDigits = "----";
		// An empty number, or one shorter than four characters, keeps "----"; for
		// "6222021234567890", everything before length - 4 is deleted, leaving "7890".
		if (!AxStringUtil.isEmpty(originalNumber)&&originalNumber.length() >= 4) {
			if (originalNumber.length() == 4) {
				lastFourDigits = originalNumber;
			} else {
				StringBuffer buff = new StringBuffer(originalNumber);
				buff.replace(0, buff.length() - 4, "");
				lastFourDigits = buff.toString();
			}
		}
		return lastFourDigits;
	}
	
	public static void setDecimalText(Context context,EditText textView,BigDecimal value){
		if(context != null && textView != null){
			if(value != null){
				// The BigDecimal is converted to double before formatting, and a null value is
				// formatted as 0.0 with the same pattern; a null context or view does nothing.
				textView.setText(String.format(context.getString(R.string.format_decimal),value.doubleValue()));
			} else {
				textView.setText(String.format(context.getString(R.string.format_decimal),0.0));
			}
		}
	}
	
	/**
	 * 设置输入框输入类型和长度
	 */
	public static void setupInputField(EditText inputView,int inputType,int maxLength,NumberKeyListener keyListener){
		inputView.setInputType(inputType);
		// Replaces any existing input filters with this single length limit.
		inputView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength) });
		// A null listener leaves the view's current key listener in place.
		if(keyListener != null){
			inputView.setKeyListener(keyListener);
		}
	}
	
	/**
	 * 设置银行卡号显示,带空格分隔符
	 */
	public static boolean setBankCardText(TextView textView,String number){
		boolean isSuccess = false;
		if(textView != null){
			if(!AxStringUtil.isEmpty(number)){
				StringBuffer buff = new StringBuffer(number);
				// Spaces go in at positions 1, 8 and 15 of the growing buffer, each insert
				// shifting the later ones, so "6222021234567890" becomes "6 222021 234567 890".
				if(buff.length() > 1){
					buff.insert(1, " ");
				}
				if(buff.length() > 8){
					buff.insert(8, " ");
				}
				if(buff.length() > 15){
					buff.insert(15, " ");
				}
				textView.setText(buff.toString());
				isSuccess = true;
			} else {
				// Empty input clears the view and returns false; a null view changes nothing and
				// also returns false.
				textView.setText("");
			}
		}
		
		return isSuccess;
	}
	
	/**
	 * 去除银行卡分隔符
	 */
	public static String removeSpaces(String bankCardNumber){
		StringBuffer buff = new StringBuffer(bankCardNumber);
		int length = buff.length();
		// Runs once per original character and removes the first remaining space on each pass, so
		// every space is gone even if the input is all spaces; a null argument throws.
		for(int index = 0; index < length; index++){
			int str = buff.indexOf(" ");
			if(str != -1){
				buff.replace(str, str + 1, "");
			}
		}
		return buff.toString();
	}
	
}

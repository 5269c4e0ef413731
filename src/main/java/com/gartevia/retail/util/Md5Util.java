package com.gartevia.retail.util;

import java.security.MessageDigest;

public class Md5Util {

	// 用来将字节转换成 16 进制表示的字符
	private static final char hexDigits[] = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	// 返回小写十六进制字符串，出错时返回 null
	public static final String md5(String s) {
		String res = null;
		try {
			// A null s fails here and is caught, so the method returns null.
			byte[] btInput = s.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");

			// 使用指定的字节更新摘要
			mdInst.update(btInput);

			// 获得摘要
			byte[] md = mdInst.digest();

			// 把摘要转换成十六进制的字符
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i]; // 取第 i 个字节

				// The byte is sign-extended to an int, so the mask is needed. For example, 0xA5
				// gives 'a' here and '5' on the next line, and 16 digest bytes give 32 characters.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换

				str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换

			}

			res = new String(str); // 转换后的结果转换为字符串

		} catch (Exception e) {

			e.printStackTrace();

		}

		return res;

	}

}

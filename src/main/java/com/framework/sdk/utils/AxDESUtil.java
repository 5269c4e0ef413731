/*
 * Turns a string into DES ciphertext under a string key and returns it as printable text, in one
 * stateless static method. A key shorter than 8 UTF-8 bytes makes DESKeySpec throw
 * InvalidKeyException, and the method passes that on.
 */
package com.framework.sdk.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over UTF-8 text. The key is the first 8 bytes of the UTF-8 key text;
 * the result is Base64 without line breaks, ready for a request parameter.
 */
public class AxDESUtil {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String encrypt(String data, String key) throws Exception {
		DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF8));
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		// PKCS5 padding always adds 1 to 8 bytes up to the next multiple of 8. Input of 5 bytes
		// gives 8 bytes of ciphertext; input of 8 bytes gives 16, which Base64 turns into 24
		// characters.
		byte[] encrypted = cipher.doFinal(data.getBytes(UTF8));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

}

/*
 * Maps Chinese text to pinyin initials. toPinyin walks the string and hands each non-ASCII char to
 * initialOf. initialOf encodes the char to GB2312 and places its two-byte code in the BOUNDS
 * table, whose entries pair by index with LETTERS.
 */
package com.gartevia.retail.util;

import java.nio.charset.Charset;

/**
 * Pinyin initials for Chinese text, used by the bank search. The first-level Hanzi of GB2312
 * (codes 0xB0A1 to 0xD7F9) are ordered by pinyin, so the code of a character tells its first
 * letter. Second-level Hanzi are ordered by radical and keep their own character.
 */
public class PinyinHelper {

	private static final String GB2312 = "GB2312";

	/**
	 * First GB2312 code of each initial; the letters follow in LETTERS. No syllable starts with
	 * i, u or v.
	 */
	private static final int[] BOUNDS = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2,
			0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA,
			0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1 };

	private static final char[] LETTERS = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
			'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z' };

	/**
	 * Last code of the first-level Hanzi.
	 */
	private static final int LAST_LEVEL1 = 0xD7F9;

	/**
	 * Replaces each first-level Chinese character with the lower-case initial of its pinyin and
	 * keeps every other character, e.g. "中国银行" gives "zgyh" and "BEA东亚银行" gives "BEAdyyh".
	 * Only initials are known, so a search for "zg" matches 中国银行 but "zhongguo" does not.
	 * Null gives "".
	 */
	public static String toPinyin(String text) {
		if (text == null) {
			return "";
		}
		// Without a GB2312 charset no code can be computed, so the text comes back unchanged,
		// Chinese included.
		if (!Charset.isSupported(GB2312)) {
			return text;
		}
		Charset gb2312 = Charset.forName(GB2312);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			sb.append(c < 0x80 ? c : initialOf(c, gb2312));
		}
		return sb.toString();
	}

	private static char initialOf(char c, Charset gb2312) {
		// GB2312 files a character with several readings under one of them. The bank names read
		// 行 as hang (银行) and 重 as chong (重庆), not xing and zhong.
		if (c == '行') {
			return 'h';
		}
		if (c == '重') {
			return 'c';
		}
		byte[] bytes = String.valueOf(c).getBytes(gb2312);
		// Anything that does not encode to exactly two bytes is kept as it is.
		if (bytes.length != 2) {
			return c;
		}
		// The & 0xff undoes Java's signed bytes: bytes -80 and -95 (0xB0, 0xA1) join to 0xB0A1
		// rather than to a negative number.
		int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
		if (code < BOUNDS[0] || code > LAST_LEVEL1) {
			return c;
		}
		// Scans from the highest bound down, so the first bound not above the code wins: a code
		// equal to BOUNDS[1] gives LETTERS[1], 'b'. The range check above makes the loop always
		// find a bound.
		for (int i = BOUNDS.length - 1; i >= 0; i--) {
			if (code >= BOUNDS[i]) {
				return LETTERS[i];
			}
		}
		return c;
	}
}

/*
 * Maps emoji indices to bracketed Chinese tags, and rewrites those tags inside a message as img
 * tags whose src holds a short image key.
 */
package com.gartevia.retail.util;

/**
 * 表情工具类
 *
 */
public class EmojiUtil {
	
	/**
	 * 根据表情序号获取表情字符串
	 * @param index 表情序号
	 */
	public static String getEmojiByIndex(int index) {
		String emoji = "";
		// Indices 0 to 6 each map to one tag; any other index leaves the empty string.
		switch (index) {
		case 0:
			emoji = "[微笑]";
			break;
		case 1:
			emoji = "[生气]";
			break;
		case 6:
			emoji = "[疑问]";
			break;
		case 5:
			emoji = "[哭泣]";
			break;
		case 3:
			emoji = "[吐舌]";
			break;
		case 4:
			emoji = "[头晕]";
			break;
		case 2:
			emoji = "[大笑]";
			break;
		}
		return emoji;
	}
	
	/**
	 * 将中文表情标签替换为图片标签
	 */
	public static String replaceEmojiTags(String message) {
		// Each pattern is a regex, so the opening bracket is escaped; a null message throws
		// NullPointerException.
		return message.replaceAll("\\[微笑]", "<img src=\"s1\"/>")
				.replaceAll("\\[生气]", "<img src=\"s2\"/>")
				.replaceAll("\\[疑问]", "<img src=\"s64\"/>")
				.replaceAll("\\[哭泣]", "<img src=\"s51\"/>")
				.replaceAll("\\[吐舌]", "<img src=\"s22\"/>")
				.replaceAll("\\[头晕]", "<img src=\"s31\"/>")
				.replaceAll("\\[大笑]", "<img src=\"s11\"/>");
	}

}

/*
 * Prepares MaterialDialog builders for custom-view, message, confirm and single-choice dialogs.
 * Each sets a title, positive and negative buttons, a callback and cancelable(false), then returns
 * the builder instead of a dialog, so the caller finishes and shows it. Buttons take the shared
 * default labels unless buildConfirmDialog is given its own text.
 */
package com.gartevia.retail.util;

import android.content.Context;
import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.utils.AxStringUtil;

public class DialogHelper {

	/**
	 * Public and non-final, so reassigning it changes the buttons of dialogs built afterwards but
	 * not of those already built.
	 */
	public static String positiveLabel = "确 定";
	public static String negativeLabel = "取 消";

	/**
	 * 构建自定义布局对话框
	 */
	public static MaterialDialog.Builder buildCustomViewDialog(Context context,
			View contentView, String title,
			MaterialDialog.ButtonCallback mButtonCallback) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title(title);
		builder.customView(contentView, true);
		builder.positiveText(positiveLabel);
		builder.negativeText(negativeLabel);
		builder.callback(mButtonCallback);
		builder.cancelable(false);
		return builder;
	}

	/**
	 * 构建消息对话框
	 */
	public static MaterialDialog.Builder buildMessageDialog(Context context,
			String title, String content,
			MaterialDialog.ButtonCallback mButtonCallback) {

		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title(title);
		builder.content(content);
		builder.positiveText(positiveLabel);
		builder.negativeText(negativeLabel);
		builder.callback(mButtonCallback);
		builder.cancelable(false);
		return builder;
	}

	/**
	 * 构建选择对话框，按钮文字为空时使用默认文字
	 */
	public static MaterialDialog.Builder buildConfirmDialog(Context context,
			String title, String content, String positiveText,
			String negativeText, MaterialDialog.ButtonCallback mButtonCallback) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title(title);
		builder.content(content);

		// When isEmpty reports the given text empty, the shared default is used; for example,
		// passing "" as negativeText gives negativeLabel.
		if (AxStringUtil.isEmpty(positiveText)) {
			builder.positiveText(positiveLabel);
		} else {
			builder.positiveText(positiveText);
		}

		if (AxStringUtil.isEmpty(negativeText)) {
			builder.negativeText(negativeLabel);
		} else {
			builder.negativeText(negativeText);
		}

		builder.callback(mButtonCallback);
		builder.cancelable(false);
		return builder;
	}
	
	/**
	 * 构建单选列表对话框
	 */
	public static MaterialDialog.Builder buildSingleChoiceDialog(Context context,
			String title, String[] items,int defaultIndex,MaterialDialog.ListCallbackSingleChoice mListCallBack) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title(title);

		builder.positiveText(positiveLabel);
		builder.negativeText(negativeLabel);

		builder.items(items);
		// defaultIndex goes to itemsCallbackSingleChoice as the initial choice; unlike the other
		// builders, this one sets no ButtonCallback, so choices arrive only through the list
		// callback.
		builder.itemsCallbackSingleChoice(defaultIndex, mListCallBack);

		builder.cancelable(false);
		return builder;
	}

}

/*
 * Fills a grid view with menu entries built from parallel icon and name arrays, and appends
 * timestamped network-log entries to a file. Each log block carries the app version, version code
 * and device id read from AxGlobal. The two helpers share no state.
 */
package com.gartevia.retail.util;

import android.content.Context;

import com.framework.sdk.config.AxGlobal;
import com.framework.sdk.utils.AxDateUtil;
import com.framework.sdk.utils.AxFileUtil;
import com.gartevia.retail.adapter.GridViewAdapterByMenu;
import com.gartevia.retail.entity.model.MenuModel;
import com.gartevia.retail.views.GridViewForScrollView;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class MenuLogHelper {

	/**
	 * 绑定菜单表格
	 */
	public static GridViewAdapterByMenu bindMenuGrid(Context context,
			GridViewForScrollView gridView, int[] imgs, String[] names, int type) {
		GridViewAdapterByMenu gridViewAdapter = null;
		try {
			List<MenuModel> menuModels = new ArrayList<MenuModel>();

			// The adapter is attached before data is set; any exception is printed and swallowed,
			// so this returns null if construction fails, or an adapter that may have no data.
			gridViewAdapter = new GridViewAdapterByMenu(context, type);
			gridView.setAdapter(gridViewAdapter);

			// Arrays of different lengths raise no error; the grid simply gets an empty list.
			if (imgs.length == names.length) {
				for (int i = 0, len = imgs.length; i < len; i++) {
					MenuModel menuModel = new MenuModel(imgs[i], names[i]);
					menuModels.add(menuModel);
				}
			}

			gridViewAdapter.setData(menuModels);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gridViewAdapter;
	}

	/**
	 * 写网络请求日志
	 */
	public static void writeLog(String strData) {
		try {
			FileWriter fw = null;
			File file = new File(
					AxFileUtil.getDirPath() + "QGNetWork.log");
			// Opened in append mode, so each call adds a new block after earlier ones instead of
			// overwriting the file.
			fw = new FileWriter(file, true);
			String strDate = AxDateUtil
					.getCurrentDate("yyyy-MM-dd HH:mm:ss");
			fw.write("*******************************************************\n");
			fw.write("***\n");
			fw.write(strDate + "\n");
			fw.write("versionName=" + AxGlobal.version + "\n");
			fw.write("versionCode=" + AxGlobal.versionCode + "\n");
			fw.write("device_id=" + AxGlobal.device_id + "\n");
			fw.write("---\n");
			fw.write(strData + "\n");
			fw.write("***\n");
			fw.flush();
			fw.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

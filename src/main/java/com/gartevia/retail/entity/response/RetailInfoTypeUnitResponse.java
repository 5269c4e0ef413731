/*
 * Stores and reads back a server reply listing goods units, two-level goods categories and retail
 * types, kept as a fastjson string under the key "retailinfo_type_unit" in the app cache. The
 * setter serialises the whole reply, and each getter parses the cached string again on every call.
 * Each list accessor therefore returns freshly built objects, and edits to them do not reach the
 * cache. The string helpers turn these lists into name arrays in list order, so a position picked
 * from such an array maps back to the same position in the list for reading its tid.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetailInfoTypeUnitResponse extends BaseResponse {

	private static final long serialVersionUID = 6069096540766425843L;

	public static class TypeUnitResponse implements Serializable {

		private static final long serialVersionUID = -3877807144977604506L;

		public List<GoodsUnit> goods_danwei;

		public List<GoodsType> goods_multi_type;

		public List<RetailType> retail_type;

		public String report;
	}

	public static class GoodsUnit implements Serializable {

		private static final long serialVersionUID = 4902082267672634370L;

		public String tid;
		public String name;
	}

	public static class GoodsType implements Serializable {

		private static final long serialVersionUID = -425239814526290295L;

		public String tid;
		public String name;
		public List<GoodsType_Lv2> list;

	}

	public static class GoodsType_Lv2 implements Serializable {

		private static final long serialVersionUID = 6979925583695337068L;

		public String tid;
		public String name;
	}

	public static class RetailType implements Serializable {

		private static final long serialVersionUID = -6890441998802391352L;

		public String tid;
		public String name;
	}

	/**
	 * Removing the key makes later reads build an empty reply whose result is null, so the list
	 * getters then return null.
	 */
	public static void clearRetailDetailResponse() {
		GarteViaApp.getInstance().getAxCache().remove("retailinfo_type_unit");
	}

	/**
	 * Inserts a category with tid "0" at index 0, whose only child also has tid "0", so a picker
	 * shows a catch-all entry first. The passed list is changed in place and returned, so it must
	 * be non-null and modifiable.
	 */
	public static List<GoodsType> doAllType(List<GoodsType> goodsTypes) {
		GoodsType goodsType = new GoodsType();
		goodsType.tid = "0";
		goodsType.name = "所有分类";

		goodsType.list = new ArrayList<RetailInfoTypeUnitResponse.GoodsType_Lv2>();
		GoodsType_Lv2 goodsType_Lv2 = new GoodsType_Lv2();
		goodsType_Lv2.tid = "0";
		goodsType_Lv2.name = "所有分类";
		goodsType.list.add(goodsType_Lv2);
		goodsTypes.add(0, goodsType);
		return goodsTypes;
	}

	/**
	 * Returns names in list order, so units named kg and box give {"kg","box"}. A null list gives
	 * null, unlike the category helpers, which give a one-slot array.
	 */
	public static String[] getGoodsDanweiStrings(List<GoodsUnit> goodsUnits) {
		if (goodsUnits != null) {
			int index = 0;
			String[] goodsDanweiStrings = new String[goodsUnits.size()];
			for (GoodsUnit goodsUnit : goodsUnits) {
				goodsDanweiStrings[index] = goodsUnit.name;
				index++;
			}
			return goodsDanweiStrings;
		}
		return null;
	}

	public static List<GoodsType> getGoodsTypeList() {
		RetailInfoTypeUnitResponse response = getRetailInfoTypeUnitResponse();
		if (response != null && response.result != null) {
			return response.result.goods_multi_type;
		}
		return null;
	}

	public static String[] getGoodsType_Lv1_Strings(List<GoodsType> goodsTypes) {
		if (goodsTypes != null) {
			int index = 0;
			String[] goodsTypeStrings = new String[goodsTypes.size()];
			for (GoodsType type : goodsTypes) {
				goodsTypeStrings[index] = type.name;
				index++;
			}
			return goodsTypeStrings;
		}
		// A null list yields an array holding a single null element, not an empty array.
		return new String[1];
	}

	/**
	 * A child index of -1 means no sub-category is picked and gives an empty string. Otherwise
	 * both indexes must be in range, or get throws.
	 */
	public static String getGoodsType_Lv2_Name(List<GoodsType> goodsTypes, int goodstype_sel, int goodstype_sel_child) {
		if (goodsTypes != null && goodstype_sel_child != -1) {
			return goodsTypes.get(goodstype_sel).list.get(goodstype_sel_child).name;
		}
		return "";
	}

	public static String getGoodsType_Lv2_SelectedTid(List<GoodsType> goodsTypes, int goodstype_sel,
			int goodstype_sel_child) {
		if (goodsTypes != null && goodstype_sel_child != -1) {
			return goodsTypes.get(goodstype_sel).list.get(goodstype_sel_child).tid;
		}
		return "";
	}

	/**
	 * typeId is a position in goodsTypes, not a tid, and the category at that position must have a
	 * non-null list.
	 */
	public static String[] getGoodsType_Lv2_Strings(List<GoodsType> goodsTypes, int typeId) {
		if (goodsTypes != null) {
			int index = 0;
			String[] goodsTypeStrings = new String[goodsTypes.get(typeId).list.size()];
			for (GoodsType_Lv2 type : goodsTypes.get(typeId).list) {
				goodsTypeStrings[index] = type.name;
				index++;
			}
			return goodsTypeStrings;
		}
		return new String[1];
	}

	public static List<GoodsUnit> getGoodsUnitList() {
		RetailInfoTypeUnitResponse response = getRetailInfoTypeUnitResponse();
		if (response != null && response.result != null) {
			return response.result.goods_danwei;
		}
		return null;
	}

	/**
	 * When nothing is cached this returns a new empty reply rather than null, so callers must
	 * still check result.
	 */
	public static RetailInfoTypeUnitResponse getRetailInfoTypeUnitResponse() {
		String RetailInfoTypeUnitResponse = GarteViaApp.getInstance().getAxCache().getAsString("retailinfo_type_unit");
		if (RetailInfoTypeUnitResponse != null) {
			return JSON.parseObject(RetailInfoTypeUnitResponse, RetailInfoTypeUnitResponse.class);
		}
		return new RetailInfoTypeUnitResponse();
	}

	public static List<RetailType> getRetailTypeList() {
		RetailInfoTypeUnitResponse response = getRetailInfoTypeUnitResponse();
		if (response != null && response.result != null) {
			return response.result.retail_type;
		}
		return null;
	}

	public static String[] getGoodsTypeStrings(List<GoodsType> goodsTypes) {
		if (goodsTypes != null) {
			int index = 0;
			String[] goodsTypeStrings = new String[goodsTypes.size()];
			for (GoodsType type : goodsTypes) {
				goodsTypeStrings[index] = type.name;
				index++;
			}
			return goodsTypeStrings;
		}
		return new String[1];
	}

	/**
	 * Overwrites any earlier cached reply, and later reads parse this new JSON.
	 */
	public static void setRetailInfoTypeUnitResponse(RetailInfoTypeUnitResponse retailInfoTypeUnitResponse) {
		String retailInfo = JSON.toJSON(retailInfoTypeUnitResponse).toString();
		GarteViaApp.getInstance().getAxCache().put("retailinfo_type_unit", retailInfo);
	}

	public TypeUnitResponse result;
}

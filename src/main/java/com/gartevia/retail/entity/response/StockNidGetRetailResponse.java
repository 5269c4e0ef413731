/*
 * Keeps a list of StockRetail entries in the app cache under "stock_other_nids" as fastjson JSON,
 * and finds or updates entries by retail_nid. Each read parses the cached string anew. Changes to
 * a returned list last only if they are written back through setStockNidGetRetail or
 * setStockRetail.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockResponse.StockRetail;

import java.util.ArrayList;
import java.util.List;

public class StockNidGetRetailResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public static void clearStockNidGetRetail() {
		GarteViaApp.getInstance().getAxCache().remove("stock_other_nids");
	}

	/**
	 * Returns a new empty reply whose result is null when nothing is cached.
	 */
	public static StockNidGetRetailResponse getStockNidGetRetailResponse() {
		String stockRetailResponse = GarteViaApp.getInstance().getAxCache().getAsString("stock_other_nids");
		if (stockRetailResponse != null) {
			return JSON.parseObject(stockRetailResponse, StockNidGetRetailResponse.class);
		}
		return new StockNidGetRetailResponse();
	}

	/**
	 * Linear search that returns the first entry whose retail_nid equals stockNid, or null.
	 * stockNid must not be null, because equals is called on it.
	 */
	public static StockRetail getStockRetailBySid(String stockNid) {
		List<StockRetail> stockRetails = getStockNidGetRetailResponse().result;
		if (stockRetails != null) {
			for (StockRetail stockRetail : stockRetails) {
				if (stockNid.equals(stockRetail.retail_nid)) {
					return stockRetail;
				}
			}
		}
		return null;
	}

	
	/**
	 * A null reply or a null result leaves the cache unchanged. Otherwise the entries are copied
	 * into a fresh reply, so fields of the given reply other than result are not stored.
	 */
	public static void setStockNidGetRetail(StockNidGetRetailResponse stockNidGetRetailResponse) {
		if (stockNidGetRetailResponse == null || stockNidGetRetailResponse.result == null) {
			return;
		}
		StockNidGetRetailResponse nidGetRetailResponse = new StockNidGetRetailResponse();
		List<StockRetail> stockRetails = new ArrayList<StockRetail>();
		for (StockRetail stockRetail : stockNidGetRetailResponse.result) {
			stockRetails.add(stockRetail);
		}
		nidGetRetailResponse.result = stockRetails;
		String retailInfo = JSON.toJSON(nidGetRetailResponse).toString();
		GarteViaApp.getInstance().getAxCache().put("stock_other_nids", retailInfo);
	}
	
	/**
	 * Copies store_id onto the first cached entry with the same retail_nid, then writes the list
	 * back. With nothing cached it returns without writing, and an unmatched nid rewrites the list
	 * unchanged.
	 */
	public static void setStockRetail(StockRetail stockRetail) {
		List<StockRetail> stockRetails = getStockNidGetRetailResponse().result;
		if (stockRetails != null) {
			int count = stockRetails.size();
			for (int i = 0; i < count; i++) {
				if (stockRetail.retail_nid.equals(stockRetails.get(i).retail_nid)) {
					stockRetails.get(i).store_id = stockRetail.store_id;
					break;
				}
			}
		}else {
			return ;
		}
		// A second parse builds a fresh reply to carry the edited list, and its own result is
		// replaced before it is stored.
		StockNidGetRetailResponse response = getStockNidGetRetailResponse();
		response.result = stockRetails;
		String retailInfo = JSON.toJSON(response).toString();
		GarteViaApp.getInstance().getAxCache().put("stock_other_nids", retailInfo);
	}
	
	
	
	public List<StockRetail> result;
}

package com.framework.sdk.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>功能简述:集合列表adapter
 *
 * Holds the list's items and the row layout; subclasses write getView with listItemsContainer
 * (the inflater) and listItemViewResource. Every change made through these methods redraws the
 * list.
 */
public abstract class AxBaseListAdapter<T> extends BaseAdapter {

	protected Context listContext;

	/** inflater for the rows */
	protected LayoutInflater listItemsContainer;

	/** never null */
	protected List<T> listItems;

	/** row layout, 0 when the subclass chooses its own */
	protected int listItemViewResource;

	public AxBaseListAdapter(Context context) {
		this(context, null, 0);
	}

	public AxBaseListAdapter(Context context, int layoutResourceId) {
		this(context, null, layoutResourceId);
	}

	public AxBaseListAdapter(Context context, List<T> listData, int layoutResourceId) {
		listContext = context;
		listItemsContainer = LayoutInflater.from(context);
		listItems = listData != null ? new ArrayList<T>(listData) : new ArrayList<T>();
		listItemViewResource = layoutResourceId;
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public T getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the items with a copy of the given list (null empties it), so later changes go to
	 * the adapter's own list and never to the caller's.
	 */
	public void setData(List<T> data) {
		listItems = data != null ? new ArrayList<T>(data) : new ArrayList<T>();
		notifyDataSetChanged();
	}

	/**
	 * Page 1 (or lower) replaces the items, a later page is appended to them.
	 */
	public void setData(List<T> data, int page) {
		if (page <= 1) {
			setData(data);
		} else {
			addAll(data);
		}
	}

	/** Appends the items at the end. */
	public void addAll(List<T> data) {
		if (data != null) {
			listItems.addAll(data);
		}
		notifyDataSetChanged();
	}

	/** Appends the items at the end (same as addAll; the list callbacks call it by this name). */
	public void add(List<T> data) {
		addAll(data);
	}

	/** Puts the items before the current ones, keeping their order. */
	public void addToTopList(List<T> data) {
		if (data != null) {
			listItems.addAll(0, data);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		listItems.clear();
		notifyDataSetChanged();
	}

	/**
	 * The adapter's own list: changes made to it show after refresh() or notifyDataSetChanged().
	 */
	public List<T> getList() {
		return listItems;
	}

	/** Redraws the rows. */
	public void refresh() {
		notifyDataSetChanged();
	}

}

/*
 * Lists a merchant's goods, filtered by shelf state, category, keyword and sort order, and lets
 * the user change shelf state, move or delete one goods or all checked goods. Every list or
 * operation request goes through runAction. It resets paging and UI state where needed, builds
 * RequestParams from the current fields and sends an HTTP GET. The handlers then call
 * onGoodsListLoaded, onListFailed or onTypesLoaded on the UI thread. goodsTypes is shared by
 * browsing and moving: its first slot holds the all-categories allTypeItem (tid "0") only in some
 * states, so indices into it depend on that state.
 */
package com.gartevia.retail.activity.goods;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByGoods;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.GoodModel.Goods;
import com.gartevia.retail.entity.response.GoodsListResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsType;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsType_Lv2;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.util.LoadStateDispatcher;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView;
import com.gartevia.retail.views.wheel.adapters.ArrayWheelAdapter;
import com.gartevia.retail.views.wheel.widget.WheelView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_good_list)
public class GoodsListActivity extends BaseListActivity {
	/**
	 * AndroidAnnotations injects these views by matching each field name to a view id, before
	 * initView runs.
	 */
	@ViewById
	LinearLayout titleText;
	@ViewById
	TextView categoryTitle;
	@ViewById
	TextView countText;
	@ViewById
	RelativeLayout topBar;
	@ViewById
	ImageView sortButton;
	@ViewById
	ImageView searchButton;
	@ViewById
	EditText searchInput;
	@ViewById
	LinearLayout bottomBar;
	@ViewById
	CheckBox selectAllBox;
	@ViewById
	TextView shelfButton;
	@ViewById
	TextView moveCategoryButton;
	@ViewById
	TextView deleteButton;
	@ViewById
	ImageView scrollTopButton;
	
	@ViewById
	TextView emptyHint;
	@ViewById
	MySwipeRefreshLayout refreshLayout;
	@ViewById
	SwipeMenuListView listView;
	@ViewById
	RelativeLayout rootLayout;
	ListViewAdapterByGoods adapter;
	/**
	 * Category tree; index 0 may hold allTypeItem depending on whether a list request or a move
	 * was built last.
	 */
	List<GoodsType> goodsTypes;
	private GoodsType allTypeItem;
	/**
	 * Read from the launching intent and true when absent; it sets both the shelf filter of list
	 * requests and the data value of the shelf operation.
	 */
	@Extra
	boolean isOnShelf = true;
	
	/**
	 * Set to true by the move button so that showCategoryPicker drops allTypeItem and offers only
	 * real categories as a target.
	 */
	boolean pickingCategory = false;
	/**
	 * pick indices hold the move target and selected indices hold the browsing filter; both
	 * level-2 indices start at -1.
	 */
	int pickLv1Index = 0;
	int pickLv2Index = -1;
	int selectedLv1Index = 0;
	int selectedLv2Index = -1;
	/**
	 * Not assigned in this class; the scroll-to-top handler reads them as item counts.
	 */
	int totalItems = 0;
	int visibleItems = 0;
	
	/**
	 * Reinserts allTypeItem first, so that selectedLv1Index is counted from the all-categories
	 * entry, as it is in the browse picker.
	 */
	private RequestParams buildListParams(int orderBy, String goodsName, int page) {
		RequestParams params = new RequestParams();
		
		// isOnShelf true sends 0, false sends 1.
		if(isOnShelf) params.put("shangjia", 0);
		else params.put("shangjia", 1);
		
		// add all categorys
		if(!goodsTypes.get(0).tid.equals("0")) goodsTypes.add(0, allTypeItem);
		
		params.put("type_id", RetailInfoTypeUnitResponse.getGoodsType_Lv2_SelectedTid(goodsTypes, selectedLv1Index, selectedLv2Index));
		
		// The default order 7 is left out of the query; 1 and -1 are sent as they are.
		if(orderBy != 7) params.put("ordeby", orderBy);
		
		// An empty keyword adds no name filter.
		if(!AxStringUtil.isEmpty(goodsName)) params.put("goods_name", goodsName);
		
		params.put("page", page);
		
		return params;
	}
	
	/**
	 * A non-null selectedGoods targets that one item; otherwise the ids the adapter reports as
	 * checked are sent together.
	 */
	private RequestParams buildOperationParams(Goods selectedGoods, int operId) {
		RequestParams params = new RequestParams();
		
		if(selectedGoods != null) 
			params.put("goods_nids", selectedGoods.id);
		else
			params.put("goods_nids", adapter.setCheckedID());
		
		if(operId == 8) {
			// On-shelf lists send data "1" and off-shelf lists send "0".
			if(isOnShelf) params.put("data", "1");  
			else params.put("data", "0");
			params.put("op", "goods_edits");
		} else if(operId == 10) {
			// Removes allTypeItem so that the pick indices, chosen while it was absent, point at
			// the same entries as in the picker.
			if(goodsTypes.get(0).tid.equals("0")) goodsTypes.remove(0);
			
			params.put("data", RetailInfoTypeUnitResponse.getGoodsType_Lv2_SelectedTid(goodsTypes, pickLv1Index, pickLv2Index));
			params.put("op", "goods_edittypes");
		} else if(operId == 9) {
			params.put("op", "goods_deletes");
		}
		
		return params;
	}
	
	// -1, 1, 7: sort order changed
	// 2: get unit and classify list
	// 3: reload list
	// 4: get more
	// 5: refresh anyway
	// 6: search by goods_name
	// 8: shelf on/off, 9: delete, 10: move to category
	
	void runAction(int operId) {
		// Exceptions are printed and the action is dropped, so the UI stays in whatever state the
		// steps before the failure left it.
		try {
			switch (operId) {
			// These ids all start a fresh list: the adapter is cleared, select-all is unchecked,
			// the bottom bar and search are disabled, and paging restarts at 1.
			case -1:
			case 1:
			case 3:
			case 5:
			case 6:
			case 7:
				adapter.clearAllGoods();
				selectAllBox.setChecked(false);
				setBottomEnabled(false, false);
				setSearchEnabled(false);
				page = 1;
				requestGoodsList(buildListParams(orderBy, keyword, page));
				break;
			case 2:
				requestGoodsTypes();
				break;
			// Keeps the loaded items and increments page before the params are built, so page
			// already names the page being fetched when the response comes back.
			case 4:
				setSearchEnabled(false);
				requestGoodsList(buildListParams(orderBy, keyword, ++page));
				break;
				
			case 8:
			case 9:
			case 10:
				requestOperation(buildOperationParams(selectedGoods, operId));
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds two linked wheels for level-1 and level-2 categories. Before reading names, it sets
	 * goodsTypes to the mode: move mode removes allTypeItem and browse mode restores it. The
	 * level-2 wheel is filled for lv1Index; the changing listener gets lv2, and the dialog
	 * callback gets both wheels.
	 */
	private void showCategoryPicker(int lv1Index, int lv2Index){
	    View view = View.inflate(mContext, R.layout.dialog_reg_region, null);
	    
	    WheelView lv1 = (WheelView) view.findViewById(R.id.view_wheel_region_city);
	    WheelView lv2 = (WheelView) view.findViewById(R.id.view_wheel_region_district);
	    
	    if(pickingCategory && goodsTypes.get(0).tid.equals("0")) goodsTypes.remove(0);
	    else if(!pickingCategory && !goodsTypes.get(0).tid.equals("0")) goodsTypes.add(0, allTypeItem);
	    
	    String[] lv1Strings = RetailInfoTypeUnitResponse.getGoodsType_Lv1_Strings(goodsTypes);
	    lv1.setViewAdapter(new ArrayWheelAdapter<String>(mContext, lv1Strings));
	    lv1.setVisibleItems(5);
	    lv1.setCurrentItem(lv1Index);
	    
	    lv2Names = RetailInfoTypeUnitResponse.getGoodsType_Lv2_Strings(goodsTypes, lv1Index);
	    lv2.setViewAdapter(new ArrayWheelAdapter<String>(mContext, lv2Names));
	    lv2.setVisibleItems(5);
	    lv2.setCurrentItem(lv2Index);
	    
	    lv1.addChangingListener(new GoodsTypeWheelChangedListener(this, lv2));
	    
	    DialogHelper.buildCustomViewDialog(mContext, view, "选择商品分类", new GoodsTypeDialogCallback(this, lv1, lv2)).show();
	}
	
	void setSearchEnabled(boolean enabled) {
		searchButton.setEnabled(enabled);
		sortButton.setEnabled(enabled);
		searchInput.setEnabled(enabled);
	}
	
	/**
	 * The bottom bar's own enabled state is separate from the three operation buttons, so
	 * select-all can stay usable while nothing is checked.
	 */
	void setBottomEnabled(boolean enabled, boolean operEnabled) {
		bottomBar.setEnabled(enabled);
		shelfButton.setEnabled(operEnabled);
		moveCategoryButton.setEnabled(operEnabled);
		deleteButton.setEnabled(operEnabled);
	}
	
	/**
	 * The title stays empty. The message depends on the operation and on whether one goods is
	 * targeted, and the callback receives operId so that confirming can run it.
	 */
	private void showConfirmDialog(int operId) {
		String title = "", message = null;
		switch (operId) {
		case 8:
			if(isOnShelf)
				if(selectedGoods == null) message = "确定要将所选商品下架吗？";
				else message = "确定要将此商品下架吗？";
			else
				if(selectedGoods == null) message = "确定要将所选商品上架吗？";
				else message = "确定要将此商品上架吗？";
			break;
		case 10:
			message = "确定要将所选商品移动到所选的分类吗？";
			break;
		case 9:
			if(selectedGoods == null) message = "确定要将所选商品删除吗？删除之后是不能恢复的！";
			else message = "确定要删除此商品吗？删除之后不可恢复！";
			break;
		}
		
		DialogHelper.buildMessageDialog(mContext, title, message, new GoodsListConfirmCallback(this, operId)).show();
	}
	
	String keyword;
	private int orderBy = 7;
	
	@EditorAction(R.id.goods_list_top_search_input)
	public void onSearchAction(TextView imageView, int actionId, KeyEvent event) {
		closeSoftInput();
		keyword = getViewString(searchInput);
		runAction(6);
	}
	
	@Click({R.id.qg_top_search_sort, R.id.qg_top_search, R.id.qg_left_title,
		R.id.qg_bottombar, R.id.qg_bottombar_btn_shelf,
		R.id.qg_top_title,
		R.id.qg_bottombar_btn_del, R.id.qg_bottombar_btn_move,
		R.id.qg_top_add, R.id.qg_scrolltotop})
	@Trace
	@Override
	public void initClick(View view) {
		switch (view.getId()) {
		case R.id.qg_left_title:
			onBackPressed();
			break;
		case R.id.qg_top_title:
			showCategoryPicker(selectedLv1Index, selectedLv2Index);
			break;
		case R.id.qg_top_add:
			gotoActivity(GoodsAddActivity_.class);
			break;
		case R.id.qg_top_search:
			closeSoftInput();
			keyword = getViewString(searchInput);
			runAction(6);
			break;
		case R.id.qg_top_search_sort:
			keyword = getViewString(searchInput);
			// Cycles 7 → 1 → -1 → 7 and changes the icon each time; the new value is also passed
			// as the runAction id, and all three values trigger a fresh list.
			if(orderBy == 7) {
				orderBy = 1;
				sortButton.setBackgroundResource(R.drawable.udn_goods_2);
			} else if(orderBy == 1) {
				orderBy = -1;
				sortButton.setBackgroundResource(R.drawable.udn_goods_1);
			} else {
				orderBy = 7;
				sortButton.setBackgroundResource(R.drawable.udn_goods_12);
			}
			runAction(orderBy);
			
			break;
		case R.id.qg_bottombar:
			// If everything is checked, clearAllGoods runs; otherwise checkedAllGoods runs. The
			// checkbox and the operation buttons follow, and the buttons are enabled only when
			// everything was just checked.
			boolean isAll = adapter.isCheckedAll();
			if(isAll) adapter.clearAllGoods();
			else adapter.checkedAllGoods();
			selectAllBox.setChecked(!isAll);
			
			setBottomEnabled(true, !isAll);
			break;
		case R.id.qg_bottombar_btn_move:
			pickingCategory = true;
			showCategoryPicker(pickLv1Index, pickLv2Index);
			break;
		case R.id.qg_bottombar_btn_shelf:
			showConfirmDialog(8);
			break;
		case R.id.qg_bottombar_btn_del:
			showConfirmDialog(9);
			break;
		case R.id.qg_scrolltotop:
			// Jumps back in steps of totalItems - visibleItems. For example, 50 total and 10
			// visible selects 40, i drops to 0, the loop ends and 0 is selected. If totalItems <=
			// visibleItems, only 0 is selected.
			int i = totalItems - visibleItems;
			int step = totalItems - visibleItems;
			while(i>0) {
				listView.setSelection(i);
				i-=step;
			}
			if(i<=0) listView.setSelection(0);
			break;
		}
	}
	
	/**
	 * Bus events: 6 carries a Boolean at index 0 that enables the operation buttons, 7 unchecks
	 * select-all, and 4 refreshes the list.
	 */
	@Subscribe
	@Trace
	public void initEvent(QGEvent e) {
		try {
			if(QGEvent.match(6)) {
				boolean isGo = (Boolean) QGEvent.get(0);
				setBottomEnabled(true, isGo);
			} else if(QGEvent.match(7)) {
				selectAllBox.setChecked(false);
			} else if(QGEvent.match(4)) {
				runAction(5);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Trace
	@UiThread
	public void refreshAll() {
		// Reloads page 1, broadcasts event 3 and unchecks select-all.
		runAction(3);
		QGEvent.post(3);
		selectAllBox.setChecked(false);
	}
	
	/**
	 * 1-based; list-changing actions reset it to 1 and get-more increments it.
	 */
	int page = 1;

	private String[] lv2Names;
	
	/**
	 * Not assigned in this class; null means operations apply to the checked items.
	 */
	Goods selectedGoods;

	
	@Override
	public RelativeLayout getLayout() {
		return rootLayout;
	}

	@Override
	public MySwipeRefreshLayout getMySwipeRefreshLayout() {
		return refreshLayout;
	}

	@Override
	public PullRefreshListView getPullRefreshListView() {
		return listView;
	}

	@Override
	@AfterViews
	@Trace
	public void initView() {
		// Uses the cached category list when there is one and builds allTypeItem for it. Otherwise
		// it requests types, and onTypesLoaded builds allTypeItem later. Either way it then asks
		// for the first page.
		categoryTitle.setText("所有分类");
		
		initListControl(true, true);
		
		adapter = new ListViewAdapterByGoods(mContext, R.layout.goods_item);
		listView.setAdapter(adapter);
		
		listView.setOnScrollListener(new GoodsListScrollListener(this));
		
		try {
			// The shelf button shows the direction the operation will move the goods.
			if(isOnShelf) shelfButton.setBackgroundResource(R.drawable.navicon_down);
			else shelfButton.setBackgroundResource(R.drawable.navicon_up);
			
			initMenu();
			
			goodsTypes = RetailInfoTypeUnitResponse.getGoodsTypeList();
			if(goodsTypes == null) {
				runAction(2);
			} else {
				allTypeItem = new GoodsType();
				allTypeItem.tid = "0";
				allTypeItem.name = "所有分类";
				allTypeItem.list = new ArrayList<GoodsType_Lv2>();
				GoodsType_Lv2 allLv2 = new GoodsType_Lv2();
				allLv2.tid = "0";
				allLv2.name = "所有分类";
				allTypeItem.list.add(allLv2);
			}
			
			runAction(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initMenu() {
		// Swipe menu items are created and handled by helper classes that hold this activity.
		GoodsListSwipeMenuCreator creator = new GoodsListSwipeMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new GoodsListMenuItemClickListener(this));
	}
	
	@Trace
	public void requestGoodsList(RequestParams params) {
		AxHttpClient.get(String.format("http://app.retail.example/retailstore/shop/%s/merchant/goods/listall", UserMoudel.getUser().auto_token), params, 
				new GoodsListResponseHandler(this));
	}
	
	@Override
	public void onGetMore() {
		// Pull-up loads the next page (4); pull-down reloads page 1 (5).
		runAction(4);
	}

	@Override
	public void onRefresh() {
		runAction(5);
	}
	
	@Trace
	@UiThread
	public void onListFailed(BaseResponse response) {
		// A failure on page 1 shows the empty state with a count of 0; a failure on a later page
		// only ends the get-more state.
		try {
			if(page == 1) {
				setBottomEnabled(false, false);
				doShowEmpty();
				countText.setText(String.format("本类商品共 %s项", 0));
			} else {
				doShowFinishMore(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Trace
	@ItemClick(R.id.good_item_same_layer)
	public void onGoodsItemClick(Goods goods) {
		if(goods != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("mGood", goods);
			gotoActivity(GoodsDetailActivity_.class, bundle);
		}
	}
	
	@Trace
	@UiThread
	public void onGoodsListLoaded(GoodsListResponse info) {
		try {
			LoadStateDispatcher.dispatchLoadState(info.result.goods.size(), 
					info.result.totalnumber, page, 
					new GoodsListDataCallbackImpl(this, info));
					countText.setText(String.format("本类商品共 %s项", 
							info.result.totalnumber));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    @Trace
    @UiThread
    public void onTypesLoaded(RetailInfoTypeUnitResponse response) {
		// An empty type list is ignored and no list is requested. Otherwise the response is cached
		// globally, allTypeItem is rebuilt and page 1 is reloaded.
		try {
			if(response.result.goods_multi_type.size() > 0){
				RetailInfoTypeUnitResponse.setRetailInfoTypeUnitResponse(response);
				goodsTypes = response.result.goods_multi_type;
				
				allTypeItem = new GoodsType();
				allTypeItem.tid = "0";
				allTypeItem.name = "所有分类";
				allTypeItem.list = new ArrayList<GoodsType_Lv2>();
				GoodsType_Lv2 allLv2 = new GoodsType_Lv2();
				allLv2.tid = "0";
				allLv2.name = "所有分类";
				allTypeItem.list.add(allLv2);
				runAction(3);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    @Trace
	public void requestGoodsTypes() {
		AxHttpClient.get(String.format("http://app.retail.example/mapi/shop/get_goods_type_danwei"), 
				new GoodsListUnitTypeHandler(this));
	}
    
    @Trace
	public void requestOperation(RequestParams params) {
		AxHttpClient.get(String.format("http://app.retail.example/retailstore/shop/%s/merchant/goods/operations", 
				UserMoudel.getUser().auto_token), params, 
				new GoodsListSubmitHandler(this));
	}
}

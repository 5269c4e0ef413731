/*
 * Shows stock categories as a list of groups beside a sticky-header grid of child categories, and
 * opens the goods screen for a tapped child. When its views are ready it reuses the lists already
 * stored through CategoryResponse's static setters if both exist, and otherwise posts a request
 * with a response handler bound to this activity. showCategories flattens every group's children
 * into one list and stamps each child with its group's id, name and icon. It also labels price
 * ranges, puts an all-categories group first, stores both lists and fills the two adapters.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.sticky_headers.grid.StickyGridHeadersGridView;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByStockCategoryChild;
import com.gartevia.retail.adapter.ListViewAdapterByStockCategoryGroup;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.entity.response.CategoryResponse;
import com.gartevia.retail.entity.response.UserResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 分类
 */
@EActivity(R.layout.activity_stock_category)
public class StockCategoryActivity extends BaseFragmentActivity {
    @ViewById
    ListView groupListView;
    @ViewById
    StickyGridHeadersGridView childGridView;

    /**
     * Both adapters are created in initView, and showCategories and initItemClick use them, so
     * both methods assume initView has already run.
     */
    ListViewAdapterByStockCategoryGroup groupAdapter;
    ListViewAdapterByStockCategoryChild childAdapter;


    /**
     * 获取分组
     */
    @Trace
    public void loadCategories() {
        String url = String.format("http://app.shop.example/mapi/shop/sys_categories_query",
                UserResponse.UserMoudel.getUser().auto_token);

        AxHttpClient.post(String.format(url), new StockCategoryResponseHandler(this));
    }

    /**
     * 渲染分组
     */
    @Trace
    @UiThread
    void showCategories(CategoryResponse result) {
        try {
            // Only a non-null, successful response that has a result body is parsed; any other
            // response goes to the branch that shows the server message as a toast.
            if (result != null && result.result != null && result.Success()) {
                // result is a JSON object string whose categories field holds the group array as
                // text, and that text is parsed again below into GroupCategoryModel objects.
                String jsonStr = JSON.parseObject(result.result).getString("categories");

                // This is one flat list of every child across all groups, ordered by group and
                // then by child, and it is what the grid adapter receives.
                List<CategoryResponse.GroupCategoryModel.ChildCategoryModel> childModelList = new ArrayList<>();

                List<CategoryResponse.GroupCategoryModel> groupModelList = JSONArray.parseArray(jsonStr,
                        CategoryResponse.GroupCategoryModel.class);

                //整理数据
                for (CategoryResponse.GroupCategoryModel groupCategoryModel : groupModelList) {
                    for (CategoryResponse.GroupCategoryModel.ChildCategoryModel childModel :
                            groupCategoryModel.goods_type_tids) {
                        // Copying the group's id, name and icon onto each child lets the flat list
                        // carry its group without a back reference; initItemClick reads group_tid
                        // from here.
                        childModel.group_tid = groupCategoryModel.categories_tid;
                        childModel.group_name = groupCategoryModel.categories_name;
                        childModel.group_icon = groupCategoryModel.icon;

                        for (CategoryResponse.GroupCategoryModel.ChildCategoryModel.PriceInterval
                                price : childModel.price_array) {
                            // Equal bounds, e.g. 0 and 0, read 全部. A low below the high, e.g. 100
                            // and 200, reads 100-200元, and a low above the high, e.g. 500 and 0,
                            // reads 500元 +. Bounds are compared with equals first and then by
                            // intValue.
                            if (price.low.equals(price.hig))
                                price.showName = "全部";
                            else if (price.low.intValue() < price.hig.intValue())
                                price.showName = price.low + "-" + price.hig + "元";
                            else if (price.low.intValue() > price.hig.intValue())
                                price.showName = price.low + "元 +";
                        }
                        childModelList.add(childModel);
                    }
                }

                //分组添加全部分类
                CategoryResponse.GroupCategoryModel allGroup = new CategoryResponse.GroupCategoryModel();
                allGroup.categories_tid = 0;
                allGroup.categories_name = "全部分类";
                allGroup.goods_type_tids = new ArrayList<>();

                //子分类添加全部分类
                CategoryResponse.GroupCategoryModel.ChildCategoryModel allChild =
                        new CategoryResponse.GroupCategoryModel.ChildCategoryModel();
                allChild.group_tid = 0;
                allChild.group_name = "全部分类";
                allChild.group_icon = "";
                allChild.name = "全部分类";
                allChild.tid = 0;
                // The all entry shares the first child's price list by reference, so at least one
                // child must exist; with an empty list, get(0) throws and the catch below only
                // prints the trace.
                allChild.price_array = childModelList.get(0).price_array;
                // The all child goes only into the all group, not into the flat child list that
                // the grid shows.
                allGroup.goods_type_tids.add(allChild);

                // Index 0 makes the all group the first entry in the group list.
                groupModelList.add(0, allGroup);

                //初始化静态变量
                CategoryResponse.GroupCategoryModel.ChildCategoryModel.setChildCategoryModels(childModelList);
                // Both lists are stored before the adapters are filled, so a later initView can
                // show them without another request.
                CategoryResponse.GroupCategoryModel.setGroupCategoryModelModels(groupModelList);

                //分组渲染
                groupAdapter.setData(groupModelList);
                childAdapter.setData(childModelList);
            } else {
                showToast(result.message);
            }
        } catch (Exception e) {
            // Any parse or data error is printed, and the views keep whatever data they had
            // before.
            e.printStackTrace();
        }
    }

    @Trace
    @Override
    @ItemClick(R.id.categoryGridView)
    public void initItemClick(int position) {
        // position indexes the flat child list held by childAdapter. The child's name, group id
        // and own id go to the goods screen as mTitle, mGid and mCid.
        CategoryResponse.GroupCategoryModel.ChildCategoryModel childModel = (CategoryResponse.GroupCategoryModel.ChildCategoryModel) childAdapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putString("mTitle", childModel.name);
        bundle.putInt("mGid", childModel.group_tid);
        bundle.putInt("mCid", childModel.tid);
        gotoActivity(StockGoodsActivity_.class, bundle);
    }


    @Trace
    @Override
    @AfterViews
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("全部分类");
        setSupportActionBar(mToolBar);
        groupAdapter = new ListViewAdapterByStockCategoryGroup(mContext);
        groupListView.setAdapter(groupAdapter);

        childAdapter = new ListViewAdapterByStockCategoryChild(mContext);
        childGridView.setAreHeadersSticky(true);
        childGridView.setAdapter(childAdapter);

        // Both stored lists must be non-null to skip the request; if either one is missing, a
        // fresh load refills both.
        if (CategoryResponse.GroupCategoryModel.getGroupCategoryModelModels() != null
                && CategoryResponse.GroupCategoryModel.ChildCategoryModel.getChildCategoryModels() != null) {
            groupAdapter.setData(CategoryResponse.GroupCategoryModel.getGroupCategoryModelModels());
            childAdapter.setData(CategoryResponse.GroupCategoryModel.ChildCategoryModel.getChildCategoryModels());
        } else {
            loadCategories();
        }
    }
}

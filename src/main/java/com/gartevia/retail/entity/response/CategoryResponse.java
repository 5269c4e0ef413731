/*
 * Turns a JSON array of category groups into two cached lists. One is a flat list of every child
 * category, under "child_category". The other is the groups themselves, with a synthetic 全部分类
 * group at index 0, under "group_category". initCategoryModels copies each group's tid, name and
 * icon onto its children and builds a display label for each price interval before saving both
 * lists. The static getters reparse the cached strings on every call: one returns the children of
 * one group, and the int overload returns every group except one.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 */
public class CategoryResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;


    public String result;

    /**
     * Assumes the array holds at least one group with at least one child, because the synthetic
     * child borrows the first child's price_array.
     */
    public static void initCategoryModels(String json) {

        List<GroupCategoryModel.ChildCategoryModel> allChilds = new ArrayList<>();
        List<GroupCategoryModel> groups = JSONArray.parseArray(json, GroupCategoryModel.class);
        for (GroupCategoryModel groupCategoryModel : groups) {
            // Copying group data onto each child lets a child read from the flat child_category
            // list still report its group.
            for (GroupCategoryModel.ChildCategoryModel model : groupCategoryModel.goods_type_tids) {
                model.group_tid = groupCategoryModel.categories_tid;
                model.group_name = groupCategoryModel.categories_name;
                model.group_icon = groupCategoryModel.icon;
                //格式化价格区间
                for (GroupCategoryModel.ChildCategoryModel.PriceInterval interval : model.price_array) {
                    // Examples: low 100, hig 100 becomes 全部 with both bounds reset to 0. Low 0,
                    // hig 100 becomes "0-100元". Low 500, hig 0 becomes "500元 +".
                    if (interval.low.equals(interval.hig)) {
                        //相等，显示全部, 设置在0到0
                        interval.showName = "全部";
                        interval.low = 0;
                        interval.hig = 0;
                    } else if (interval.low < interval.hig) {
                        //显示 low-hig
                        interval.showName = interval.low + "-" + interval.hig + "元";
                    } else if (interval.low > interval.hig) {
                        // 显示 low+
                        interval.showName = interval.low + "元" + " +";
                    }
                }
                allChilds.add(model);
            }
        }
        //添加一个“全部分类”分组，并添加子Child
        GroupCategoryModel allGroupCategoryModel = new GroupCategoryModel();
        allGroupCategoryModel.categories_tid = 0;
        allGroupCategoryModel.categories_name = "全部分类";
        allGroupCategoryModel.goods_type_tids = new ArrayList<>();

        //将“全部分类”的child item添加进去
        GroupCategoryModel.ChildCategoryModel allChild = new GroupCategoryModel.ChildCategoryModel();
        allChild.group_tid = 0;
        allChild.group_name = "全部分类";
        allChild.group_icon = "";
        allChild.name = "全部分类";
        allChild.tid = 0;
        // Shares the first child's list reference, so both children serialize with identical
        // intervals.
        allChild.price_array = allChilds.get(0).price_array;//取第一个子分类的price_array

        allGroupCategoryModel.goods_type_tids.add(allChild);

        // Inserting at index 0 makes 全部分类 the first group in every list read back from the cache.
        groups.add(0, allGroupCategoryModel);

        GroupCategoryModel.ChildCategoryModel.setChildCategoryModels(allChilds);
        GroupCategoryModel.setGroupCategoryModelModels(groups);
    }

    public static class GroupCategoryModel implements Serializable {
        private static final long serialVersionUID = 5159852002351626310L;

        public Integer categories_tid;

        public String categories_name;

        public String icon;

        public List<ChildCategoryModel> goods_type_tids;

        /**
         * Copies the children of the first group whose tid equals categoriesTid, or returns an
         * empty list when none match; passing 0 returns the synthetic 全部分类 child.
         */
        public static List<ChildCategoryModel> getChildCategoryModelModels(int categoriesTid) {
            List<GroupCategoryModel> listModels = getGroupCategoryModelModels();
            List<ChildCategoryModel> listChildModels = new ArrayList<>();
            for (GroupCategoryModel groupCategoryModel : listModels) {
                if (groupCategoryModel.categories_tid == categoriesTid) {
                    listChildModels.addAll(groupCategoryModel.goods_type_tids);
                    break;
                }
            }
            return listChildModels;
        }

        public static List<GroupCategoryModel> getGroupCategoryModelModels() {
            String hasDatas = GarteViaApp.getInstance().getAxCache().getAsString("group_category");
            return JSON.parseArray(hasDatas, GroupCategoryModel.class);
        }

        /**
         * Returns every group whose tid differs from categoriesTid. For example, passing 0 drops
         * the 全部分类 group and keeps the parsed groups in their order.
         */
        public static List<GroupCategoryModel> getGroupCategoryModelModels(int categoriesTid) {
            List<GroupCategoryModel> listModels = getGroupCategoryModelModels();
            List<GroupCategoryModel> listGroupModels = new ArrayList<>();
            for (GroupCategoryModel groupCategoryModel : listModels) {
                if (groupCategoryModel.categories_tid != categoriesTid) {
                    listGroupModels.add(groupCategoryModel);
                }
            }
            return listGroupModels;
        }

        public static void setGroupCategoryModelModels(List<GroupCategoryModel> entityModelList) {
            String saveString = JSON.toJSON(entityModelList).toString();
            // Unlike the bank list, this is stored with no time argument.
            GarteViaApp.getInstance().getAxCache().put("group_category", saveString);
        }

        /**
         * 商品品类
         */
        public static class ChildCategoryModel implements Serializable {
            private static final long serialVersionUID = -9147318220712610937L;

            public Integer group_tid;

            public String group_name;

            public String group_icon;


            public Integer tid;

            public String name;

            public List<PriceInterval> price_array;
            // 是否被选中

            public boolean isSelected = false;

            public static List<ChildCategoryModel> getChildCategoryModels() {
                String hasDatas = GarteViaApp.getInstance().getAxCache().getAsString("child_category");
                // An empty or absent cache entry gives an empty list, not null.
                if (!AxStringUtil.isEmpty(hasDatas)) {
                    return JSON.parseArray(hasDatas, ChildCategoryModel.class);
                } else {
                    return new ArrayList<>();
                }
            }

            public static void setChildCategoryModels(List<ChildCategoryModel> entityModelList) {
                String saveString = JSON.toJSON(entityModelList).toString();
                GarteViaApp.getInstance().getAxCache().put("child_category", saveString);
            }

            /**
             * 分类价格区间
             */
            public static class PriceInterval implements Serializable {
                private static final long serialVersionUID = -2661928611736320555L;

                /**
                 * Compared with hig in initCategoryModels to choose the label; both bounds become
                 * 0 when they are equal.
                 */
                public Integer low;

                public Integer hig;

                public String showName;
            }
        }
    }
}

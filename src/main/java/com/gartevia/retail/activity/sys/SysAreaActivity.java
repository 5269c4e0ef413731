/*
 * Lets the user pick a province, then a city, then optionally a region, from a JSON area list read
 * by the name "provience_city_country" and parsed into AreaModel. The field level (1 to 3) and the
 * CustomAreaEditModel selection hold the state of the walk: selectArea fills selection and moves
 * down, stepBack moves up, and loadAreas rebuilds the list for a level. Once a pick is complete,
 * selection is posted through QGEvent.post with code 2 and the screen closes.
 */
package com.gartevia.retail.activity.sys;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;

import com.framework.sdk.base.AxBaseResult;
import com.framework.sdk.utils.AxFileUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ConstantConditions")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@EActivity(R.layout.activity_area)
public class SysAreaActivity extends BaseFragmentActivity {

    @ViewById
    ListView listView;

    @Extra
    boolean showRegion;

    /**
     * Parsed area tree; it stays null until initView parses the file.
     */
    private AreaModel areaData;
    private AreaListAdapter areaAdapter;
    private AreaModel.CustomAreaEditModel selection;
    private List<AreaModel.CustomAreaListModel> areaList;
    /**
     * Current depth: 1 lists provinces, 2 lists cities of selection.p_id, 3 lists regions of
     * selection.c_id.
     */
    private Integer level = 1;

    /**
     * Scans every province on each call and rebuilds the areaList field, which it also returns; a
     * level outside 1 to 3 gives an empty list. Levels 2 and 3 call equals on selection.p_id (and
     * level 3 on selection.c_id), so selectArea must have set them first.
     */
    List<AreaModel.CustomAreaListModel> loadAreas(Integer level) {
        areaList = new ArrayList<AreaModel.CustomAreaListModel>();
        for(AreaModel.ProvinceModel pm : areaData.result.province_array) {
            if(level == 1) areaList.add(new AreaModel.CustomAreaListModel(pm.province_id, pm.province_name));
            else if(level == 2) {
                if(selection.p_id.equals(pm.province_id)) {
                    for (AreaModel.CityModel cm : pm.city_array) {
                        areaList.add(new AreaModel.CustomAreaListModel(cm.city_id, cm.city_name));
                    }
                }
            }
            else if(level == 3) {
                if(selection.p_id.equals(pm.province_id)) {
                    for (AreaModel.CityModel cm : pm.city_array) {
                        if(selection.c_id.equals(cm.city_id)) {
                            for (AreaModel.RegionModel rm : cm.region) {
                                areaList.add(new AreaModel.CustomAreaListModel(rm.region_id, rm.region_name));
                            }
                        }
                    }
                }
            }
        }
        return areaList;
    }

    @UiThread
    void stepBack() {
        // Going up reloads the parent level's list. At level 1 there is nothing above, so the
        // screen closes.
        if (level == 3) {
            level--;
            areaAdapter.setData(loadAreas(level));
            mToolBar.setTitle(selection.p_name);
        } else if (level == 2) {
            level--;
            areaAdapter.setData(loadAreas(level));
            mToolBar.setTitle("选择地区");
        } else {
            onBackPressed();
        }
    }

    @UiThread
    void selectArea(AreaModel.CustomAreaListModel areaModel, boolean showRegion) {
        // At level 1 the clicked item is a province, at level 2 a city, and otherwise a region.
        // Each branch writes the matching pair of selection fields before reloading or posting.
        if (level == 1) {
            level++;
            selection.p_id = areaModel.area_id;
            selection.p_name = areaModel.area_name;
            mToolBar.setTitle(selection.p_name);
            areaAdapter.setData(loadAreas(2));
        } else if (level == 2) {
            // level becomes 3 before the branch below, even on the paths that post and close
            // without showing regions.
            level++;
            selection.c_id = areaModel.area_id;
            selection.c_name = areaModel.area_name;
            mToolBar.setTitle(selection.c_name);
            if(showRegion) {
                // A city with no regions is handled like showRegion false: the region fields
                // become "" and selection is posted at once. When regions exist, loadAreas(3) runs
                // twice, once to test the size and once to fill the adapter.
                if(loadAreas(3).size() != 0) {
                    areaAdapter.setData(loadAreas(3));
                } else {
                    selection.r_id = "";
                    selection.r_name = "";
                    QGEvent.post(2, selection);
                    onBackPressed();
                }
            } else {
                selection.r_id = "";
                selection.r_name = "";
                QGEvent.post(2, selection);
                onBackPressed();
            }
        } else {
            selection.r_id = areaModel.area_id;
            selection.r_name = areaModel.area_name;
            QGEvent.post(2, selection);
            onBackPressed();
        }
    }

    @ItemClick(R.id.listView)
    public void onAreaItemClick(AreaModel.CustomAreaListModel areaModel) {
        // getItemAtPosition can give null, and a null item is ignored.
        if(areaModel != null) {
            selectArea(areaModel, showRegion);
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("地区选择");
        setSupportActionBar(mToolBar);
        // Any failure in these steps is printed and swallowed, so the screen still opens, possibly
        // with an empty list.
        try {
            areaData = AxBaseResult.JSONRest.parseAs(AreaModel.class, AxFileUtil.getStringForName(getBaseContext(), "provience_city_country"));
            selection = new AreaModel.CustomAreaEditModel();
            areaAdapter = new AreaListAdapter(mContext, R.layout.list_item_area);
            listView.setAdapter(areaAdapter);
            areaAdapter.setData(loadAreas(level));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK moves up one level instead of closing at once. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stepBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                stepBack();
                break;
            default:
                break;
        }
        // Every menu item is reported as handled, including ones not matched above.
        return true;
    }
}

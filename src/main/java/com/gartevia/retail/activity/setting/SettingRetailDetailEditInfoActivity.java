/*
 * Edits one text field of the store detail held in SettingRetailEditModel. The caller passes the
 * field's title as mKey and its current text as mValue. initView loads the shared retail info, and
 * setupInputMode picks a length limit and input type from the title and then fills the field. On
 * save, initMenuItem writes non-empty input into the matching retailDetail field, marks the info
 * changed, stores it back, posts QGEvent 35 and closes the screen.
 */
package com.gartevia.retail.activity.setting;

import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.gartevia.retail.entity.response.RetailDetailResponse$RetailDetail;
import com.gartevia.retail.util.TextUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.setting_edit)
@OptionsMenu(R.menu.menu_setting_retail_info)
public class SettingRetailDetailEditInfoActivity extends BaseFragmentActivity {

    @ViewById
    LinearLayout container;

    @ViewById
    ListView listView;

    // 输入框可能有 1行,或 多行,或限制长度
    @ViewById
    EditText inputField;

    // 编辑项的标题
    @Extra
    String mKey;

    // 编辑项的当前内容
    @Extra
    String mValue;

    /**
     * Both are loaded in initView and initMenuItem relies on them. If they are still null, a
     * non-empty save throws inside the try before onBackPressed, so the error is only printed and
     * the screen stays open.
     */
    private RetailDetailResponse$RetailDetail retailDetail;
    private SettingRetailEditModel.SettingRetailInfo settingInfo;

    @Override
    @OptionsItem(R.id.item_setting_save)
    @Trace
    public void initMenuItem(MenuItem item) {
	try {
	    if (R.id.item_setting_save == item.getItemId()) {
		String aContent = getViewString(inputField);

		// Empty input changes nothing and just closes the screen. A title matching none of the
		// branches below also changes no field, yet the info is still marked changed and the event
		// is still posted.
		if (!AxStringUtil.isEmpty(aContent)) {
		    if (mKey.equals("门店名称")) {
			retailDetail.title = aContent;
		    } else if (mKey.equals("详细地址")) {
			retailDetail.address.detail = aContent;
		    } else if (mKey.equals("商户介绍")) {
			retailDetail.detail = aContent;
		    } else if (mKey.equals("店长致辞")) {
			retailDetail.speach = aContent;
		    } else if (mKey.equals("店主姓名")) {
			retailDetail.owner_name = aContent;
		    } else if (mKey.equals("邮编")) {
			retailDetail.zip_code = aContent;
		    } else if (mKey.equals("固定电话")) {
			retailDetail.telephone = aContent;
		    } else if (mKey.equals("营业时间")) {
			retailDetail.hours = aContent;
		    } else if (mKey.equals("营业面积")) {
			retailDetail.business_area = aContent;
		    } else if (mKey.equals("开店年限")) {
			retailDetail.business_age = aContent;
		    } else if (mKey.equals("店铺配送说明")) {
			retailDetail.delivery_instruction = aContent;
		    }

		    settingInfo.retailDetail = retailDetail;
		    settingInfo.hasChanged = true;
		    SettingRetailEditModel.setSettingRetailInfo_TMP(settingInfo);
		    // 提交
		    QGEvent.post(35);
		}
		// 返回
		onBackPressed();
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    @Trace
    @Override
    @AfterViews
    public void initView() {
	initToolBar(0, 0, true, true);
	setSupportActionBar(mToolBar);
	showSoftInput();

	try {
	    settingInfo = SettingRetailEditModel.getSettingRetailInfo_TMP();
	    retailDetail = settingInfo.retailDetail;

	    setupInputMode();

	    inputField.setVisibility(View.VISIBLE);
	    listView.setVisibility(View.GONE);
	    container.setVisibility(View.GONE);

	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    void setupInputMode() {
	try {
	    int curpos = 0;

	    // The title is set before any equals check. A null mKey therefore still reaches setTitle,
	    // then throws at the first comparison, which the catch prints, leaving the field
	    // unconfigured.
	    mToolBar.setTitle(mKey);

	    if (mKey.equals("店铺配送说明")) {// 300
		// Each branch passes the maximum length given in its trailing comment and either text or
		// phone input; a title matching no branch gets no limit from here.
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_TEXT , 300, null);
	    } else if (mKey.equals("门店名称")
		    || mKey.equals("商户介绍")
		    || mKey.equals("店长致辞")
		    || mKey.equals("详细地址")) {// 255
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_TEXT , 255, null);
	    } else if (mKey.equals("营业时间")) {// 100
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_TEXT , 100, null);
	    } else if (mKey.equals("店主姓名")) {// 60
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_TEXT , 60, null);
	    } else if (mKey.equals("固定电话")) {// 60
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_PHONE , 60, null);
	    } else if (mKey.equals("邮编")
		    || mKey.equals("营业面积")) {// 20
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_TEXT , 20, null);;
	    } else if (mKey.equals("掌柜手机")) {// 11
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_PHONE , 11, null);;
	    } else if (mKey.equals("开店年限")) {// 10
		TextUtil.setupInputField(inputField, InputType.TYPE_CLASS_TEXT , 10, null);;
	    }

	    // Applied after setupInputField for every title, so the field always ends up four lines
	    // tall and wrapping.
	    inputField.setLines(4);
	    inputField.setSingleLine(false);
	    inputField.setHorizontallyScrolling(false);

	    String text = mValue;
	    if(AxStringUtil.isEmpty(text)){
		inputField.setHint("请输入...");
	    }else{
		inputField.setText(text);
		// Puts the caret after the existing text: a value of "abc" gives position 3. With no value
		// the hint shows and the caret stays at 0.
		curpos = text.length();
	    }
	    inputField.setSelection(curpos);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}

/*
 * Performs logout when the user confirms the dialog. It stops push delivery, then clears the
 * cached user, login, bank, retail detail, retail edit, stock and address data and both shopping
 * carts. Finally it posts event 36, opens the login screen and finishes the settings activity.
 */
package com.gartevia.retail.activity.setting;

import cn.jpush.android.api.JPushInterface;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.model.ShoppingCartItem;
import com.gartevia.retail.entity.model.StockShoppingCartItem;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserResponse.UserLoginMoudel;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;

		class LogoutDialogCallback extends MaterialDialog.ButtonCallback {
			
			final SettingActivity settingActivity;
			
			LogoutDialogCallback(SettingActivity settingActivity){
				super();
				
				this.settingActivity = settingActivity;
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				// The application context is used here, not the activity, because the activity is
				// finished at the end of this method.
				JPushInterface.stopPush(settingActivity.getApplicationContext());
				
				UserMoudel.clearUserMoudel();
				UserLoginMoudel.clearUserLoginMoudel();
				RetailBankResponse.clearBankInfo();
				RetailDetailResponse.clearRetailDetailResponse();
				// Both the saved and the temporary edit copies are cleared, so pending edits
				// cannot carry over to the next login.
				SettingRetailEditModel.clearSettingRetailInfo();
				SettingRetailEditModel.clearSettingRetailInfo_TMP();
				StockResponse.clearStockResponse();
				UserAddressListResponse.clearUserAddressListResult();
				
				StockShoppingCartItem.clearShoppingCartItems();
				ShoppingCartItem.clearShoppingCartItems();
				// The event is posted while this activity is still alive, before navigation
				// starts.
				QGEvent.post(36);
				settingActivity.gotoActivity(SysLoginActivity_.class);
				// Finishing removes the settings screen, so Back from the login screen does not
				// return to it.
				settingActivity.finish();
			}
		}

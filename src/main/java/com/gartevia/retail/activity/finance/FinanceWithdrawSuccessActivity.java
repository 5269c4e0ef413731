/*
 * Shows the result of a manual withdrawal: the submitted amount from the mBlance extra, plus the
 * bank, the last four characters of the account and the account name from
 * RetailBankResponse.getBankInfo(). Its finish menu item opens SysMainActivity_ and closes this
 * screen.
 */
package com.gartevia.retail.activity.finance;

import android.view.MenuItem;
import android.widget.TextView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@OptionsMenu({R.menu.menu_finish})
@EActivity(R.layout.finance_withdraw_success)
public class FinanceWithdrawSuccessActivity extends BaseFragmentActivity
{

    @ViewById
    TextView amountText;
    @ViewById
    TextView bankText;
    @Extra
    Double mBlance;

    @Override
    @OptionsItem(R.id.finish_goods)
    public void initMenuItem(MenuItem menuitem)
    {
        // The base handling runs first for every item, and only finish_goods then navigates away
        // and finishes.
        super.initMenuItem(menuitem);
        if (R.id.finish_goods == menuitem.getItemId())
        {
            gotoActivity(SysMainActivity_.class);
            finish();
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView()
    {
        initToolBar(0);
        // The title is a fixed string literal, set before the toolbar becomes the action bar.
        mToolBar.setTitle("\u624B\u52A8\u63D0\u73B0");
        setSupportActionBar(mToolBar);
        try
        {
            amountText.setText((new StringBuilder("\u6210\u529F\u63D0\u4EA4\u63D0\u73B0\u91D1\u989D")).append(mBlance.toString()).append("\u5143\u3002").toString());
            RetailBankResponse$BankInfo bankinfo = RetailBankResponse.getBankInfo();
            int i = bankinfo.finance_bank_account.length();
            // For an account "123456789" of length 9 this is substring(5, 9), giving "6789". An
            // account shorter than four characters makes substring throw into the catch below.
            String s = bankinfo.finance_bank_account.substring(i - 4, i);
            bankText.setText((new StringBuilder(String.valueOf(bankinfo.finance_bank))).append("\uFF08\u5C3E\u53F7").append(s).append("\uFF09").append(bankinfo.finance_bank_name).toString());
            return;
        }
        catch (Exception exception)
        {
            // Any failure, including a null mBlance or bank info, is printed here. The views keep
            // whatever text was already set, and the screen still opens.
            exception.printStackTrace();
        }
    }

}

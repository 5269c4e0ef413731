/*
 * Shows one bound bank card: its logo, its bank name, and the value TextUtil.lastFourDigits
 * returns for the account number, all read from the bankInfo extra. initView sets up the toolbar
 * and renders the card once the views are bound. initClick either opens the detail screen with the
 * same card under the key "mBankInfo", or, when an account number exists, opens
 * FinanceMobileActivity_ with taskCode 4. Event 53 carrying a card replaces bankInfo and renders
 * again; the detail screen posts this event after a successful save.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.gartevia.retail.util.TextUtil;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

/**
 * 银行卡信息
 *
 */
@EActivity(R.layout.activity_finance_account)
public class FinanceAccountActivity extends BaseFragmentActivity {

    @ViewById
    ImageView bankLogo;

    @ViewById
    TextView bankNameText;

    @ViewById
    TextView bankHintText;

    @ViewById
    TextView accountNumberText;

    /**
     * The card that is shown and passed on. It is set from the "mBankInfo" intent extra before
     * initView runs, and replaced whenever event 53 arrives.
     */
    @Extra
    RetailBankResponse$BankInfo bankInfo;

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0);
        mToolBar.setTitle("银行卡");
        setSupportActionBar(mToolBar);
        showBankInfo();
    }

    /**
     * Any exception, including one from a null bankInfo, is printed and swallowed, so a failure
     * part-way leaves the views that were already set as they are. An empty bank name shows the
     * placeholder "**银行" instead of blank text.
     */
    void showBankInfo() {
        try {
            mApp.getAxImageLoader().displayImage(bankInfo.logo, bankLogo);
            if (AxStringUtil.isEmpty(bankInfo.finance_bank)) {
                bankNameText.setText("**银行");
            } else {
                bankNameText.setText(bankInfo.finance_bank);
            }
            String lastFour = TextUtil.lastFourDigits(bankInfo.finance_bank_account);
            accountNumberText.setText(lastFour);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Click({R.id.bank_details_button,R.id.money_back_button})
    @Trace
    public void initClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.bank_details_button:
                // 查看银行信息
                bundle.putSerializable("mBankInfo", bankInfo);
                gotoActivity(FinanceAccountDetailActivity_.class, bundle);
                break;
            case R.id.money_back_button:
                // With no account number the user only gets a toast, and nothing is opened.
                if (AxStringUtil.isEmpty(bankInfo.finance_bank_account)) {
                    showToast("请先绑定银行卡！");
                } else {
                    bundle.putInt("taskCode",4);
                    gotoActivity(FinanceMobileActivity_.class,bundle);
                }
                break;
        }
    }

    @Subscribe
    @Trace
    public void initEvent(QGEvent qgEvent) {
        try {
            // Only event 53 is handled. A null payload is ignored so the current card stays, and a
            // payload of another type throws ClassCastException, which the catch absorbs.
            if ( QGEvent.match(53)) {
                RetailBankResponse$BankInfo mBankInfo = (RetailBankResponse$BankInfo) QGEvent.get(0);
                if (mBankInfo != null) {
                    bankInfo = mBankInfo;
                    showBankInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

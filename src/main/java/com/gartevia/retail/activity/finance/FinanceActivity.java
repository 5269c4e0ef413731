/*
 * Shows the shop's balance and routes to the withdraw, balance detail, withdrawal request and bank
 * card screens. initView, run after the views are bound, sets up pull-to-refresh and posts the
 * bank info request. handleBankInfo strips spaces from the account number, caches the info in
 * RetailBankResponse and draws the balance. onResume redraws from that cache, and the eye icon
 * masks or shows the balance, persisting the choice under is_eye_visibility so that showBalance
 * honours it later.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.TextUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_finance)
public class FinanceActivity extends BaseFragmentActivity implements MySwipeRefreshLayout.OnRefreshListener {
    @ViewById
    MySwipeRefreshLayout refreshLayout;
    @ViewById
    ScrollView scrollView;
    @ViewById
    ImageView eyeIcon;
    @ViewById
    TextView balanceText;

    private RetailBankResponse$BankInfo bankInfo;
    private boolean balanceVisible = true;

    /**
     * Reads the persisted flag on every draw, so a choice made on an earlier visit applies here. A
     * hidden flag or a null balance shows the mask. A positive balance is formatted with
     * less_money, and zero or a negative balance shows "0.00"; for example, -3.5 gives "0.00".
     */
    private void showBalance(RetailBankResponse$BankInfo info) {
        balanceVisible = mApp.getAxConfig().getBoolean("is_eye_visibility", true);
        if ( ! balanceVisible || info.balance == null) {
            balanceText.setText("********");
            eyeIcon.setBackgroundResource(R.drawable.eye_close_white);
            return;
        }
        if (info.balance > 0) {
            balanceText.setText(String.format(getString(R.string.less_money), info.balance));
        } else {
            balanceText.setText("0.00");
        }
        eyeIcon.setBackgroundResource(R.drawable.eye_open_white);
    }


    @Trace
    public void doGetBankCardTask2() {
        // The user's auto_token is part of the path, and the response goes to a
        // BankCardResponseHandler that holds this activity.
        String url = String.format("https://api.retail.example/retailstore/shop/%s/get_bank_info_new", UserResponse.UserMoudel.getUser().auto_token);
        url = String.format(url);
        AxHttpClient.post(url, new BankCardResponseHandler(this));
    }



    @UiThread
    @Trace
    public void handleBankInfo(RetailBankResponse response) {
        try {
            // Any exception in this block, such as a response without a result, is printed and not
            // rethrown.
            bankInfo = response.result.bank_info;
            bankInfo.finance_bank_account = TextUtil.removeSpaces(bankInfo.finance_bank_account);
            // Stored in the shared RetailBankResponse holder so that onResume can redraw without a
            // new request.
            RetailBankResponse.setBankInfo(bankInfo);
            showBalance(bankInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @UiThread(delay = 500)
    public void scrollToTop(){
        if(scrollView != null){
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }


    @Override
    @Trace
    @Click({R.id.eyeIcon, R.id.line_withdraw, R.id.line_balance_details, R.id.line_balance_applys, R.id.line_bank_card})
    public void initClick(View view) {
        // Every action, including the eye toggle, needs bank info from a completed load; until
        // then each click only shows a retry toast.
        if (bankInfo == null) {
            showToast("获取数据有误，请重试！");
            return;
        }
       switch (view.getId()){

           case R.id.eyeIcon:
               // Flips the mask, then saves the new state so that showBalance applies it on the
               // next load or resume.
               if(balanceVisible) {
                   balanceVisible = false;
                   balanceText.setText("********");
                   eyeIcon.setBackgroundResource(R.drawable.eye_close_white);
               }else{
                   balanceVisible = true;
                   balanceText.setText(String.format(getString(R.string.less_money), bankInfo.balance));
                   eyeIcon.setBackgroundResource(R.drawable.eye_open_white);
               }
               mApp.getAxConfig().setBoolean("is_eye_visibility", balanceVisible);

            break;
           case R.id.line_withdraw:

               // Withdrawing needs a bound account and a known balance; the balance and
               // withdraw_type are then passed to the withdraw screen.
               if(AxStringUtil.isEmpty(bankInfo.finance_bank_account)){
                   showToast("请先绑定银行卡！");
                   return;
               }
               if(bankInfo.balance == null){
                   showToast("获取数据有误，请重试！");
                   return;
               }
               Bundle bundle = new Bundle();
               bundle.putDouble("mBlance",bankInfo.balance);
               bundle.putInt("mAutoWithdraw",bankInfo.withdraw_type);
               gotoActivity(FinanceWithdrawActivity_.class, bundle);

            break;
           case R.id.line_balance_details:

               gotoActivity(FinanceBalanceDetailsActivity_.class);

            break;
           case R.id.line_balance_applys:

               gotoActivity(FinanceBalanceApplysActivity_.class);

            break;
           case R.id.line_bank_card:

               Bundle bd = new Bundle();

               // With no bound account this opens the account detail screen, otherwise the account
               // screen. Both receive bankInfo under mBankInfo, the key
               // FinanceAccountDetailActivity_ reads.
               if(AxStringUtil.isEmpty(bankInfo.finance_bank_account)){
                   bd.putSerializable("mBankInfo",bankInfo);
                   gotoActivity(FinanceAccountDetailActivity_.class,bd);
               }else{
                   bd.putSerializable("mBankInfo", bankInfo);
                   gotoActivity(FinanceAccountActivity_.class,bd);
               }
            break;
       }

    }

    @AfterViews
    @Trace
    @Override
    public void initView() {
        // Runs once the views are bound, so refreshLayout exists; it then starts the first bank
        // info request.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        doGetBankCardTask2();
    }


    @Override
    public void onRefresh() {
        // Shows the spinner and posts the same request as initView.
        refreshLayout.setRefreshing(true);
        doGetBankCardTask2();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Queues a scroll to the top 500 ms later, and redraws from the cached bank info if an
        // earlier load stored one.
        scrollToTop();
        if(RetailBankResponse.getBankInfo() != null){
            bankInfo = RetailBankResponse.getBankInfo();
            showBalance(bankInfo);
        }
    }
}

/*
 * Lets the user pick a bank from a list with letter section headers, a letter side bar and a
 * search box. initView fills the adapter with the common-bank list and wires the headers, the side
 * bar and the empty layout. The search listeners read matches through callFilterBanks. A tapped
 * bank is posted on QGEvent with code 51 before the screen closes.
 */
package com.gartevia.retail.activity.finance;

import android.annotation.SuppressLint;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.empty.EmptyLayout;
import com.framework.sdk.ui.sticky_headers.list.ExpandableStickyListHeadersListView;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByBank;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.BankResponse;
import com.gartevia.retail.util.PinyinHelper;
import com.gartevia.retail.views.SideBarView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

/**
 * 银行选择列表
 */
@EActivity(R.layout.activity_finance_bank_list)
@OptionsMenu(R.menu.search_bank)
public class FinanceBankListActivity extends BaseFragmentActivity {

    /**
     * Null until onCreateOptionsMenu runs.
     */
    private SearchView searchView;

    boolean searchActive = false;

    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu must hold id_bank_search with a SearchView action view, or this line throws.
        searchView = (SearchView) menu.findItem(R.id.id_bank_search).getActionView();
        searchView.setOnQueryTextListener(new FinanceBankListQueryListener(this));
        searchView.setOnCloseListener(new FinanceBankListCloseListener(this));

        return true;
    }

    @ViewById
    RelativeLayout layout;

    @ViewById
    ExpandableStickyListHeadersListView bankListView;

    @ViewById
    SideBarView sideBar;

    @ViewById
    TextView letterText;

    ListViewAdapterByBank adapter;
    List<BankResponse.BankModel> banks;
    EmptyLayout emptyLayout;

    @Override
    @AfterViews
    @Trace
    public void initView() {
        // A failure partway through is printed and swallowed, which leaves the screen partly set
        // up.
        try {
            initToolBar(0);
            mToolBar.setTitle("选择开户银行");
            setSupportActionBar(mToolBar);
            banks = BankResponse.BankModel.putChangyongBankIntoList();
            adapter = new ListViewAdapterByBank(mContext, banks);
            bankListView.setAdapter(adapter);
            adapter.setData(banks);
            // The side bar letters come from the adapter's sections, read after setData.
            sideBar.setBarNames(adapter.mSectionLetters);
            bankListView.setOnHeaderClickListener(new FinanceBankListHeaderClickListener(this));
            sideBar.setOnTouchingLetterChangedListener(new FinanceBankListSideBarListener(this));
            sideBar.setTextView(letterText);
            emptyLayout = new EmptyLayout(mContext, layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ItemClick(R.id.bankListView)
    @Trace
    public void initItemClick(final BankResponse.BankModel bankModel) {
        // A null item is ignored: no event is posted and the screen stays open.
        if (bankModel != null) {
            QGEvent.post(51, bankModel);
            onBackPressed();
        }
    }

    // Lets the search listeners reach the private filter.
    static List callFilterBanks(FinanceBankListActivity activity, String filter) {
        return activity.filterBanks(filter);
    }

    /**
     * Matches by name, then by initial, then by the pinyin of the name, each with a case-sensitive
     * contains. The else-if chain adds each bank at most once. An empty filter matches every bank,
     * since contains("") is true. A null filter or a null banks list throws inside the try, so an
     * empty or partial list comes back.
     */
    private List<BankResponse.BankModel> filterBanks(String filter) {
        List<BankResponse.BankModel> filterModels = new ArrayList<>();
        try {
            for (BankResponse.BankModel bankModel : banks) {
                if (bankModel.name.contains(filter)) {
                    filterModels.add(bankModel);
                } else if (bankModel.initial.contains(filter)) {
                    filterModels.add(bankModel);
                } else if (PinyinHelper.toPinyin(bankModel.name).contains(filter)) {
                    filterModels.add(bankModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterModels;
    }


}

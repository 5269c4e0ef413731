/*
 * The main tabbed screen. onCreate builds four tabs tagged Tab0 to Tab3, each hosting another
 * activity, and switchTab keeps the tab colors, selected states and current tab in step with one
 * another. Once the views are injected, initData2 registers push, checks for updates and starts
 * the first data fetches; later event-bus messages trigger refetches or close the screen.
 * dispatchKeyEvent sends the user back to Tab0 from any other tab, and on Tab0 two back presses
 * within two seconds exit the app. Helper methods build a status dialog and an overlay whose sizes
 * come from the AxGlobal screen dimensions.
 */
package com.gartevia.retail.activity;

import com.gartevia.retail.app.config.Constant;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.framework.sdk.app.eventbus.AxEventBus;
import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.config.AxGlobal;
import com.framework.sdk.utils.AxToastUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.finance.FinanceActivity_;
import com.gartevia.retail.activity.setting.SettingActivity_;
import com.gartevia.retail.activity.stock.StockActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.app.jpush.JPushUtils;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.views.TabhostAnim;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.update.UmengUpdateAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SysMainActivity extends TabActivity {

    /**
     * Tab index to open on start, 0 to 3; any other value leaves the tab host on its default tab
     * without restyling.
     */
    @Extra
    Integer whichTab = 0;

    /**
     * Refers to this activity itself, so registering it on the bus in onCreate and unregistering
     * this in onDestroy act on the same object.
     */
    Context context = this;
    TabHost tabHost;

    /**
     * Each tab has a layout, icon and label; switchTab changes only the layouts' selected state
     * and the labels' colors.
     */
    @ViewById
    RelativeLayout tab0Layout;
    @ViewById
    ImageView tab0Icon;
    @ViewById
    TextView tab0Label;

    @ViewById
    RelativeLayout tab1Layout;
    @ViewById
    ImageView tab1Icon;
    @ViewById
    TextView tab1Label;

    @ViewById
    RelativeLayout tab2Layout;
    @ViewById
    ImageView tab2Icon;
    @ViewById
    TextView tab2Label;

    @ViewById
    RelativeLayout tab3Layout;
    @ViewById
    ImageView tab3Icon;
    @ViewById
    TextView tab3Label;

    @ViewById
    RelativeLayout overlayLayout;
    @ViewById
    ImageView overlayImage;
    @ViewById
    ImageView overlayButton;

    /**
     * Static, so it is shared by every instance; because it starts at 0, the first back press
     * always shows the toast instead of exiting.
     */
    public static long lastBackPressTime = 0;

    Dialog statusDialog;
    Bus eventBus;

    /**
     * Set by createStatusDialog and reused by updateStatusViews, so updates go to the views of the
     * most recently created dialog.
     */
    TextView statusTextOne;
    TextView statusTextTwo;

    // 显示两项完成状态的对话框
    final Dialog createStatusDialog(final Context context, Integer status_one, Integer status_two) {
        // The dialog cannot be dismissed with back or an outside touch; the user leaves it through
        // its navigation buttons.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.sys_main_status);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView settingSpan = (TextView) dialog.findViewById(R.id.button_go_to_setting);

        settingSpan.setOnClickListener(new SettingNavigationClickListener(this, context));

        TextView goodsManageSpan = (TextView) dialog.findViewById(R.id.button_go_to_goods);
        goodsManageSpan.setOnClickListener(new GoodsManageNavigationClickListener(this, context));

        Button refreshButton = (Button) dialog.findViewById(R.id.button_main_refresh);
        refreshButton.setOnClickListener(new SysMainRefreshClickListener(this));

        statusTextOne = (TextView) dialog.findViewById(R.id.status_one);
        statusTextTwo = (TextView) dialog.findViewById(R.id.status_two);

        // Only the value 1 counts as done; 0, 2 or any other value shows the unfinished text and
        // background.
        if (status_one == 1) {
            statusTextOne.setText("已完成");
            statusTextOne.setBackgroundResource(R.drawable.bg_finished);
        } else {
            statusTextOne.setText("未完成");
            statusTextOne.setBackgroundResource(R.drawable.bg_unfinish);
        }

        if (status_two == 1) {
            statusTextTwo.setText("已完成");
            statusTextTwo.setBackgroundResource(R.drawable.bg_finished);
        } else {
            statusTextTwo.setText("未完成");
            statusTextTwo.setBackgroundResource(R.drawable.bg_unfinish);
        }

        // The window is stretched to the full AxGlobal screen size with a light 0.2 dim, so the
        // layout draws its own centered card.
        WindowManager.LayoutParams dialogAttr = dialog.getWindow()
                .getAttributes();
        dialogAttr.height = AxGlobal.height;
        dialogAttr.width = AxGlobal.width;
        dialogAttr.gravity = Gravity.CENTER;
        dialogAttr.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(dialogAttr);

        return dialog;
    }

    void updateStatusViews(Integer status_one, Integer status_two) {
        // Without a dialog the text views may not exist yet, so this method does nothing until
        // statusDialog is set.
        if (statusDialog != null) {
            if (status_one == 1) {
                statusTextOne.setText("已完成");
                statusTextOne.setBackgroundResource(R.drawable.bg_finished);
            } else {
                statusTextOne.setText("未完成");
                statusTextOne.setBackgroundResource(R.drawable.bg_unfinish);
            }

            if (status_two == 1) {
                statusTextTwo.setText("已完成");
                statusTextTwo.setBackgroundResource(R.drawable.bg_finished);
            } else {
                statusTextTwo.setText("未完成");
                statusTextTwo.setBackgroundResource(R.drawable.bg_unfinish);
            }
        }
    }

    private void switchTab(String which) {
        // Every branch resets all four labels and layouts, so exactly one tab looks selected; an
        // unknown tag changes nothing.
        if (which.equals("Tab0")) {
            tab0Label.setTextColor(getResources().getColor(R.color.selected_tab));
            tab1Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab2Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab3Label.setTextColor(getResources().getColor(R.color.normal_tab));

            tab0Layout.setSelected(true);
            tab1Layout.setSelected(false);
            tab2Layout.setSelected(false);
            tab3Layout.setSelected(false);

            tabHost.setCurrentTabByTag("Tab0");
        } else if (which.equals("Tab1")) {
            tab0Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab1Label.setTextColor(getResources().getColor(R.color.selected_tab));
            tab2Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab3Label.setTextColor(getResources().getColor(R.color.normal_tab));

            tab0Layout.setSelected(false);
            tab1Layout.setSelected(true);
            tab2Layout.setSelected(false);
            tab3Layout.setSelected(false);

            tabHost.setCurrentTabByTag("Tab1");
        } else if (which.equals("Tab2")) {
            tab0Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab1Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab2Label.setTextColor(getResources().getColor(R.color.selected_tab));
            tab3Label.setTextColor(getResources().getColor(R.color.normal_tab));

            tab0Layout.setSelected(false);
            tab1Layout.setSelected(false);
            tab2Layout.setSelected(true);
            tab3Layout.setSelected(false);

            tabHost.setCurrentTabByTag("Tab2");
        } else if (which.equals("Tab3")) {
            tab0Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab1Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab2Label.setTextColor(getResources().getColor(R.color.normal_tab));
            tab3Label.setTextColor(getResources().getColor(R.color.selected_tab));

            tab0Layout.setSelected(false);
            tab1Layout.setSelected(false);
            tab2Layout.setSelected(false);
            tab3Layout.setSelected(true);

            tabHost.setCurrentTabByTag("Tab3");
        }
    }

    @Trace
    public void doGetRetailDetailTask2(Context context) {
        // The user's auto_token is part of the path, so this call assumes a logged-in user is
        // present in UserMoudel.
        String url = String.format("https://app.retailhub.example/mapi/retailhub/%s/get_retail_detail_for_list", UserMoudel.getUser().auto_token);
        AxHttpClient.get(url, new RetailDetailResponseHandler(this, context));
    }

    void loadOnlineStatus() {
        RequestParams requestParams = new RequestParams();
        // Sends apply=1 as a query parameter on the online-status request.
        requestParams.put("apply", 1);

        doGetRetailIsLineTask2(context, requestParams);
    }

    // 显示覆盖层，并按屏幕宽度设置图片和按钮的尺寸
    final void showOverlay() {
        overlayLayout.setVisibility(View.VISIBLE);
        // Integer division truncates before multiplying; with a width of 720 this gives 27*16 +
        // 20*11 = 432 + 220 = 652 pixels.
        int imageHeight = AxGlobal.width / 26 * 16 + AxGlobal.width / 36 * 11;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight);
        overlayImage.setLayoutParams(imageParams);
        // The button is a third of the screen wide and a third of the image high (240 by 217 at
        // width 720), and sits on the image's bottom edge.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(AxGlobal.width / 3, imageHeight / 3);
        buttonParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.overlay_image);
        overlayButton.setLayoutParams(buttonParams);
    }

    @Trace
    public void doGetRetailIsLineTask2(Context context, RequestParams params) {
        // Uses the same token path as the retail detail call; the result goes to
        // RetailIsLineResponseHandler along with this activity.
        String url = String.format("http://app.retailhub.example/mapi/retailhub/%s/judge_online", UserMoudel.getUser().auto_token);
        AxHttpClient.get(url, params, new RetailIsLineResponseHandler(this, context));
    }

    @Trace
    @UiThread
    public void checkAppUpdate() {
        UmengUpdateAgent.setDeltaUpdate(true);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.update(context);
    }

    @Trace
    public void getUnreadMessagesCount() {
        // Keyed by the user's uid rather than the auth token; the handler gets this activity so it
        // can act on the count.
        String url = String.format(Constant.MESSAGE_SERVER + "/qg-api2/message/%s/unreadcount", UserMoudel.getUser().uid);
        UnreadMessagesCountHandler messagesCountHandler = new UnreadMessagesCountHandler(this);
        AxHttpClient.get(url, messagesCountHandler);
    }

    /**
     * 退出app
     */
    public void exitApp() {
        // Push is stopped first, then the activity finishes, background processes for this package
        // are killed, and System.exit ends the process itself.
        JPushInterface.stopPush(getApplicationContext());
        finish();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        am.killBackgroundProcesses(getPackageName());
        System.exit(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //判断主页
        String currentTabTag = tabHost.getCurrentTabTag();
        // Any key event, whether down or up, arrives here while another tab is shown and returns
        // to Tab0; returning false leaves the event unconsumed.
        if (!currentTabTag.equals("Tab0")) {
            switchTab("Tab0");
            return false;
        } else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                long currentTime = System.currentTimeMillis();
                // With the last press at 10000 ms, a press at 11500 gives a gap of 1500, which is
                // within 2000, so the app exits; a press at 12500 gives 2500, so the toast shows
                // again and the time is reset.
                if ((currentTime - lastBackPressTime) > 2000) {
                    AxToastUtil.showShort(getBaseContext(), "再按一次退出程序");
                    lastBackPressTime = currentTime;

                } else {
                    exitApp();
                }

                return true;
            } else {
                // Keys other than a first back-press down on Tab0 get the default handling.
                return super.dispatchKeyEvent(event);
            }
        }
    }

    @Click({R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.overlay_button, R.id.overlay_layout})
    public void initClick(View view) {
        switch (view.getId()) {
            case R.id.tab0:
                switchTab("Tab0");
                break;
            case R.id.tab1:
                switchTab("Tab1");
                break;
            case R.id.tab2:
                switchTab("Tab2");
                break;
            case R.id.tab3:
                switchTab("Tab3");
                break;
            // A tap anywhere on the overlay background hides it.
            case R.id.overlay_layout:
                overlayLayout.setVisibility(View.GONE);
                break;
            case R.id.overlay_button: {
                // Opens the web view with a URL that has the user's HTML postfix appended and a
                // fixed title; this case then falls into the default break.
                Intent intent = new Intent(context, SysWebViewActivity_.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://report.retailhub.example/index.php/level4/retail_task_list" + UserMoudel.getHtmlPostfix());
                bundle.putString("title", "成就系统");

                intent.putExtras(bundle);
                startActivity(intent);
            }
            default:
                break;
        }
    }

    @AfterViews
    @Trace
    public void initData2() {

        // Push registration runs first, then the update check, then the retail detail request and
        // the QGData fetches for banks, URLs, categories and units, none of which waits for
        // another.
        JPushUtils.getInstance().registor(getApplicationContext());

        checkAppUpdate();

        //零售商详情
        doGetRetailDetailTask2(context);

        //银行列表
        QGData.doGetBankListTask();

        //链接地址
        QGData.doGetURLTask();

        //商品类别
        QGData.doGetCategoryTask();

        //单位
        QGData.doGetDanweiTypeTask();
    }

    @Subscribe
    public void initEvent(QGEvent event) {
        try {
            // The branch is chosen through the static QGEvent.match with fixed codes, not through
            // the event argument; the first code that matches wins.
            if (QGEvent.match(5)) {
                doGetRetailDetailTask2(context);
            } else if (QGEvent.match(21)) {
                getUnreadMessagesCount();
            } else if (QGEvent.match(36)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.sys_main_activity);

        eventBus = AxEventBus.getInstance();
        eventBus.register(context);

        tabHost = getTabHost();

        // The tags Tab0 to Tab3 must match the strings that switchTab and dispatchKeyEvent compare
        // against.
        tabHost.addTab(
                tabHost.newTabSpec("Tab0").setIndicator("Tab0").setContent(new Intent(context, SysHomeActivity_.class))
        );
        Bundle bundle = new Bundle();
        // Only the Tab1 activity gets a url extra, built with the user's HTML postfix.
        bundle.putString("url", "http://report.retailhub.example/index.php/level4/showevent" + UserMoudel.getHtmlPostfix());
        tabHost.addTab(
                tabHost.newTabSpec("Tab1").setIndicator("Tab1").setContent(new Intent(context, StockActivity_.class).putExtras(bundle))
        );
        tabHost.addTab(
                tabHost.newTabSpec("Tab2").setIndicator("Tab2").setContent(new Intent(context, FinanceActivity_.class))
        );
        tabHost.addTab(
                tabHost.newTabSpec("Tab3").setIndicator("Tab3").setContent(new Intent(context, SettingActivity_.class))
        );

        // Restyles the tab buttons to match the start tab; this runs after all four tabs are added
        // so the tags exist.
        switch (whichTab) {
            case 0:
                switchTab("Tab0");
                break;
            case 1:
                switchTab("Tab1");
                break;
            case 2:
                switchTab("Tab2");
                break;
            case 3:
                switchTab("Tab3");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A transition is applied only when both animation ids are set, and clearing them
        // afterwards keeps it from repeating on the next pause.
        if (TabhostAnim.in != 0 && TabhostAnim.out != 0) {
            super.overridePendingTransition(TabhostAnim.in, TabhostAnim.out);
            TabhostAnim.clear();
        }

        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with JPushInterface.onPause so push tracking follows this activity's foreground
        // state.
        JPushInterface.onResume(this);
    }
}

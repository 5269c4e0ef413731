/*
 * Hosts two OrderMainFragment pages in a swipe pager kept in step with a segmented radio group,
 * plus a search button and an optional back button. It also reacts to bus events. One event
 * refreshes the pager; two others store the chosen order and, when their second argument is 2,
 * either start a payment or submit a delivery state change. A payment response with status 0 is
 * handed to PayPlugin, and any other status shows its message. payHandler is registered with
 * PayHandlerManager under keys 0 and 6 in initView and unregistered under the same keys in
 * onDestroy.
 */
package com.gartevia.retail.activity.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.segment.SegmentedGroup;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseSlidingTabFragmentActivity;
import com.gartevia.retail.app.base.BaseSlidingTabFragmentActivity.BasePagerNoTab2Adapter;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.OrderDetailResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.views.ChildViewPager;
import com.squareup.otto.Subscribe;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_main)
public class OrderMainActivity extends BaseSlidingTabFragmentActivity
{
    @Trace
    @Click({R.id.img_search})
    @Override
    public void initClick(View v)
    {
        // Only the search image is handled here; any other id is ignored.
        if(v.getId() == R.id.img_search)
        {
            gotoActivity(OrderSearchActivity_.class);
        }
    }

    @AfterViews
    @Trace
    @Override
    public void initView()
    {
        //初始化返回按钮
        if(showBackButton == true)
        {
            // showBackButton defaults to false, so the button appears only when the launching
            // intent sets it to true; pressing it finishes the activity.
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });
        }
        else
        {
            backButton.setVisibility(View.GONE);
        }

        mFragments = new ArrayList<>();
        // Page order matters, because the radio listener below maps rb_my_out to index 0 and any
        // other button to index 1.
        mFragments.add(OrderMainActivity_$OrderMainFragment_.newInstance().setFlag(1).create());
        mFragments.add(OrderMainActivity_$OrderMainFragment_.newInstance().setFlag(0).create());

        mFragmentPagerAdapter = new BaseSlidingTabFragmentActivity.BasePagerNoTab2Adapter(this, getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i2)
            {

            }

            // Checks the radio button at the same index as the selected page. This relies on the
            // group's children being RadioButtons in page order.
            @Override
            public void onPageSelected(int i)
            {
                ((RadioButton)orderTypeGroup.getChildAt(i)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        // The same handler is registered under two keys. onDestroy removes both, so the two places
        // must keep the same keys.
        PayHandlerManager.registerHandler(0, payHandler);
        PayHandlerManager.registerHandler(6, payHandler);

        try
        {
            // The first button is checked before the listener is attached, so this initial
            // selection does not move the pager.
            RadioButton r = (RadioButton)orderTypeGroup.getChildAt(0);
            r.setChecked(true);
            orderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId)
                {
                    // Any checked button other than rb_my_out selects page 1.
                    if(checkedId == R.id.rb_my_out)
                    {
                        viewPager.setCurrentItem(0);
                    }
                    else
                    {
                        viewPager.setCurrentItem(1);
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Called when the bus delivers a QGEvent; the branches read it through QGEvent's static match
     * and get. Events 18 and 19 both store the order at index 0 in selectedOrder, which
     * doOrderAction reads. A second argument other than 2 leaves selectedOrder set but sends
     * nothing.
     */
    @Subscribe
    @Trace
    public void initEvent(QGEvent event)
    {
        try
        {
            if(QGEvent.match(9))
            {
                // Tells the pager adapter to recompute its pages.
                viewPager.getAdapter().notifyDataSetChanged();
            }
            else if(QGEvent.match(18))
            {
                selectedOrder = (OrderListResponse$OrderList)QGEvent.get(0);
                int payType = (Integer)QGEvent.get(1);
                // 支付接口
                if(payType == 2)
                {
                    doOrderAction(2);
                }
            }
            else if(QGEvent.match(19))
            {
                selectedOrder = (OrderListResponse$OrderList)QGEvent.get(0);
                int confirmSend = (Integer)QGEvent.get(1);
                if(confirmSend == 2)
                {
                    doOrderAction(3);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //*****************************************     以下是UI元素     ***************************************************//

    //返回按钮
    @ViewById
    ImageView backButton;
    @Extra
    Boolean showBackButton = false;

    @ViewById
    SegmentedGroup orderTypeGroup;
    @ViewById
    RadioButton firstRadio;
    @ViewById
    RadioButton secondRadio;
    @ViewById
    ChildViewPager viewPager;

    //现在正在处理的订单
    private OrderListResponse$OrderList selectedOrder;

    //订单操作
    private void doOrderAction(int type)
    {
        try
        {
            // Type 2 posts a payment request for selectedOrder's id and amount. Type 3 asks the
            // server to move that order to OrderOp_doDelivery. Any other type sends nothing.
            // selectedOrder must be set first, as initEvent does.
            RequestParams params = new RequestParams();
            //支付
            if(type == 2)
            {
                params.put("ordermaker",1);
                params.put("is_retail",1);
                params.put("p_id",selectedOrder.id);
                params.put("p_type","wftpay");
                params.put("p_money",selectedOrder.amount);
                postWftPay(params);
            }
            //修改订单状态
            else if(type == 3)
            {
                params.put("id",selectedOrder.id);
                params.put("order_status",OrderDetailResponse.OrderOp_doDelivery);
                postEditOrderState(params);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Trace
    public void postWftPay(RequestParams params)
    {
        String url = "http://app.retail.example/huodong/index.php/wxPay/wftPay";
        AxHttpClient.post(url, params, new OrderWftPayHandler(this));
    }

    @Trace
    @UiThread
    public void onWftPayResponse(PaySubmitOrderWFTResponse response)
    {
        try
        {
            // A code_status of 0 starts payment through PayPlugin. The amount is multiplied by 100
            // before it is passed, so 12.5 becomes 1250.0. Any other code shows code_message as a
            // toast.
            if (response.result.code_status.intValue() == 0)
            {
                RequestMsg msg = new RequestMsg();
                msg.setTokenId(response.result.token_id);
                msg.setServerType(response.result.services);
                msg.setMoney(response.result.amount.doubleValue() * 100.0);
                PayPlugin.pay(this, msg);
            }
            else
            {
                showToast(response.result.code_message);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Trace
    public void postEditOrderState(RequestParams params)
    {
        String url = String.format("http://app.retail.example/retailstore/store/%s/merchant/order/edit/new", UserResponse.UserMoudel.getUser().auto_token);
        // The state change is sent as a GET with the user's auto_token in the path; the reply goes
        // to an OrderPayEventHandler given this activity.
        AxHttpClient.get(url, params, new OrderPayEventHandler(this));
    }

    /**
     * Created along with the activity instance, so it already exists when initView registers it.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new OrderMainHandler(this);

    public void onDestroy()
    {
        super.onDestroy();
        // Unregisters under the same two keys used in initView, so PayHandlerManager no longer
        // holds this activity's handler once the activity is destroyed.
        PayHandlerManager.unregisterHandler(0, payHandler);
        PayHandlerManager.unregisterHandler(6, payHandler);
    }
}

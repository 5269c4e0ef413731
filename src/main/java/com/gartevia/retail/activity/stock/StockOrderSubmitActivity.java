/*
 * Checkout for the one stock cart passed as the `cart` extra. It shows a receiving address, the
 * cart's goods and the price breakdown, then posts the order. initData fills shoppingCart,
 * selectedAddress, shippingFee and amount. Otto events later replace the address (id 39) or apply
 * a coupon (id 49), and submitOrder reads all of these. The shipping fee is fixed once in
 * initData, while applyCoupon recomputes the payable amount from the cart total each time. When
 * onOrderSubmitted runs, it clears the cart and moves to the order list.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.adapter.ListViewAdapterByStockOrderSubmitGoods;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.response.StockCouponListResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.TextUtil;
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.stock_order_list_activity_submit)
public class StockOrderSubmitActivity extends BaseFragmentActivity {

    @ViewById RetailDetailScrollView scrollView;
    @ViewById RelativeLayout addressPanel;
    @ViewById RelativeLayout emptyAddressPanel;
    @ViewById ImageView addressTopMarker;
    @ViewById RelativeLayout addressDetailPanel;
    @ViewById ImageView addressArrow;
    @ViewById TextView receiverName;
    @ViewById TextView receiverPhone;
    @ViewById TextView addressText;
    @ViewById LinearLayout goodsContainer;
    @ViewById ListViewForScrollView goodsList;
    @ViewById TextView couponText;
    @ViewById TextView totalText;
    @ViewById TextView discountText;
    @ViewById TextView shippingFeeText;
    @ViewById TextView payAmountText;
    @ViewById Button submitButton;

    /**
     * Its sid selects the goods in StockShoppingCart; its totle, order_free_shipping and
     * shipping_fee drive every price on the screen.
     */
    @Extra StockCart cart;
    /**
     * Null means no address is chosen, and the submit button then shows an address message instead
     * of posting.
     */
    private UserAddressListResponse.UserAddress selectedAddress;

    private StockShoppingCart shoppingCart;

    private ListViewAdapterByStockOrderSubmitGoods goodsAdapter;

    /**
     * Null until a coupon event arrives, and "" after a coupon is cleared; it is sent only when
     * non-empty.
     */
    private String couponCode;
    /**
     * Stays 0.0 unless initData finds the cart total below the free-shipping threshold.
     */
    private Double shippingFee = 0.0;
    /**
     * Payable sum: the cart total plus shipping, minus any coupon; it is shown and sent as
     * "amount".
     */
    private Double amount = 0.0;

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(R.string.stock_str_submit_order);
    }

    @Override
    @Click({R.id.address_detail_panel, R.id.empty_address_panel, R.id.btn_submit, R.id.coupon_panel})
    @Trace
    public void initClick(View v) {
        switch (v.getId()) {
            case R.id.address_detail_panel:
            case R.id.empty_address_panel :
                Bundle b = new Bundle();
                // Both address panels open StockAddressActivity_ with type 1 and post event 65
                // with the value 1.
                b.putInt("type", 1);
                gotoActivity(StockAddressActivity_.class, b);
                QGEvent.post(65, 1);
                break;
            case R.id.btn_submit :
                // The checks run in order: logged in, then a non-empty cart for this sid, then an
                // address; the order is built only when all of them pass.
                if (!UserResponse.UserMoudel.isLoggedIn()) {
                    showToast(R.string.login_msg);
                    gotoActivity(SysLoginActivity_.class);
                } else if (shoppingCart.getShoppingCartItemsNum(cart.sid) == 0) {
                    showToast(R.string.str_cart_empty_msg);
                } else if (selectedAddress == null) {
                    showToast(R.string.str_address_msg);
                } else {
                    submitOrder();
                }
                break;
            case R.id.coupon_panel :
                gotoActivity(StockCouponAvailableActivity_.class);
                break;
            default:
        }
    }

    @AfterViews
    @Trace
    @Override
    public void initData() {
        try{
            if (UserAddressListResponse.getUserAddressListResult() != null) {
                List<UserAddressListResponse.UserAddress> addressList = UserAddressListResponse.getUserAddressListResult().contents;
                if (addressList != null && addressList.size() > 0) {
                    // The first cached address is preselected; with none cached, the empty panel
                    // is shown and selectedAddress stays null.
                    selectedAddress = UserAddressListResponse.getUserAddressListResult().contents.get(0);
                    receiverName.setText(selectedAddress.full_name);
                    receiverPhone.setText(selectedAddress.phone);
                    String shortAddress = TextUtil.formatUserAddress(selectedAddress);
                    addressText.setText(shortAddress + selectedAddress.detail);
                    setAddressVisible(true);
                } else {
                    setAddressVisible(false);
                }
            } else {
                setAddressVisible(false);
            }

            // The cart is loaded only here, so clicks and coupon events depend on initData having
            // completed.
            shoppingCart = StockShoppingCart.newInstance(mContext);
            goodsAdapter = new ListViewAdapterByStockOrderSubmitGoods(this, R.layout.stock_fragment_shopping_cart_product_item);
            goodsAdapter.setData(shoppingCart.getShoppingCartItems(cart.sid));
            goodsList.setAdapter(goodsAdapter);

            discountText.setText(String.format(getString(R.string.str_product_price_display), 0.0));
            Double total = cart.totle;
            amount = total;
            // Example: totle 80, threshold 100, fee 10 gives amount 90 and shippingFee 10; a totle
            // of 100 or more keeps the fee at 0 and amount equal to totle.
            if (total < cart.order_free_shipping) {
                amount += cart.shipping_fee;
                shippingFee = cart.shipping_fee;
            }
            shippingFeeText.setText(String.format(getString(R.string.str_product_price_display), shippingFee));

            totalText.setText(String.format(getString(R.string.str_product_price_display), total));
            payAmountText.setText(String.format(getString(R.string.str_product_price_display), amount));

            // Posted so the scroll runs after the pending layout of the goods list, returning the
            // page to its top.
            scrollView.post(new Runnable() {

                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }

            });
        } catch (Exception e) {
            // Any exception, such as null cart values being unboxed above, is printed and leaves
            // the remaining steps undone.
            e.printStackTrace();
        }

    }

    @Trace
    @Subscribe
    public void initEvent(QGEvent event) {
        try {
            if (QGEvent.match(39)) {
                // This local shadows the field; the field changes only through showAddress.
                UserAddressListResponse.UserAddress selectedAddress = (UserAddressListResponse.UserAddress) QGEvent.get(0);
                // An event with no address falls back to the first cached address, or to none.
                if (selectedAddress == null) {
                    List<UserAddressListResponse.UserAddress> addresses = UserAddressListResponse.getUserAddressListResult().contents;
                    if (addresses != null && addresses.size() > 0) {
                        selectedAddress = addresses.get(0);
                    }
                }
                showAddress(selectedAddress);
            } else if (QGEvent.match(49)) {
                // A null coupon clears the current one.
                applyCoupon((StockCouponListResponse.Coupon) QGEvent.get(0));
            }
        } catch (Exception e) {
            // Failures, such as a null cached address list in the fallback, are printed and the
            // event is dropped.
            e.printStackTrace();
        }
    }

    private void applyCoupon(StockCouponListResponse.Coupon coupon) {
        // Each call starts again from the cart total, so choosing a second coupon replaces the
        // first instead of stacking.
        Double total = cart.totle;
        if (coupon != null) {
            couponCode = coupon.code;
            // Example: total 80, coupon 20, shipping 10 gives 70; a coupon of 100 gives -10, which
            // is clamped to 0.
            amount = total - coupon.amount + shippingFee;
            if (amount < 0) {
                amount = 0.0;
            }
            couponText.setText("- " + String.format(getString(R.string.str_product_price_display), coupon.amount));
            discountText.setText(String.format(getString(R.string.str_product_price_display), coupon.amount));
        } else {
            // An empty code makes submitOrder leave out the coupon parameter.
            couponCode = "";
            amount = total + shippingFee;
            couponText.setText("尚未选择");
            discountText.setText(String.format(getString(R.string.str_product_price_display), 0.0));
        }
        totalText.setText(String.format(getString(R.string.str_product_price_display), total));
        payAmountText.setText(String.format(getString(R.string.str_product_price_display), amount));
    }

    private void setAddressVisible(boolean toShow) {
        // The empty-address panel is always in the opposite state to the marker, detail panel and
        // arrow.
        if (toShow) {
            emptyAddressPanel.setVisibility(View.GONE);
            addressTopMarker.setVisibility(View.VISIBLE);
            addressDetailPanel.setVisibility(View.VISIBLE);
            addressArrow.setVisibility(View.VISIBLE);
        } else {
            emptyAddressPanel.setVisibility(View.VISIBLE);
            addressTopMarker.setVisibility(View.GONE);
            addressDetailPanel.setVisibility(View.GONE);
            addressArrow.setVisibility(View.GONE);
        }
    }

    private void showAddress(UserAddressListResponse.UserAddress address) {
        if (address != null) {
            selectedAddress = address;
            receiverName.setText(selectedAddress.full_name);
            receiverPhone.setText(selectedAddress.phone);
            String shortAddress = TextUtil.formatUserAddress(selectedAddress);
            addressText.setText(shortAddress + selectedAddress.detail);
            setAddressVisible(true);
        } else {
            // Clearing the field makes a later submit stop at the address check.
            selectedAddress = null;
            receiverName.setText("");
            receiverPhone.setText("");
            addressText.setText("");
            setAddressVisible(false);
        }
    }

    private void submitOrder() {
        try {
            RequestParams rowData = new RequestParams();
            // total_cost is the cart total before coupon and shipping, while amount is the payable
            // sum after both; products is the JSON of this sid's cart items.
            rowData.put("total_cost", cart.totle);
            rowData.put("user_name", selectedAddress.full_name);
            rowData.put("phone", selectedAddress.phone);
            rowData.put("address", selectedAddress.detail);
            rowData.put("amount", this.amount);
            rowData.put("products", shoppingCart.getProductsJSON(cart.sid));
            rowData.put("sid", cart.sid);
            rowData.put("shopping_fee", this.shippingFee);
            // The coupon code is sent only when AxStringUtil.isEmpty reports couponCode as
            // non-empty.
            if (!AxStringUtil.isEmpty(couponCode)) rowData.put("choujiang_code", this.couponCode);
            postOrder(rowData);
        } catch (Exception e) {
            // Any failure while building the params is printed and nothing is posted.
            e.printStackTrace();
        }
    }

    @Trace
    public void postOrder(RequestParams params) {
        // The user's auto_token is part of the URL path; the reply goes to a
        // StockOrderSubmitHandler holding this activity.
        String url = String.format("https://api.store.example/retailstore/store/%s/user/shoppingcart/b2b", UserResponse.UserMoudel.getUser().auto_token);
        AxHttpClient.post(url, params, new StockOrderSubmitHandler(this));
    }

    @Trace
    @UiThread
    void onOrderSubmitted(BaseResponse result) {
        try{
            // The cart for this sid is removed first, then event 48 is posted, the order list
            // opened and this screen closed; an exception at any step skips the rest.
            shoppingCart.removeShoppingCart(cart.sid);
            QGEvent.post(48);
            gotoActivity(StockOrderListActivity_.class);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}

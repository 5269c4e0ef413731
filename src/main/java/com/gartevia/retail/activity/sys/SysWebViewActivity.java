/*
 * Shows a web page given by intent extras in a WebView, with an optional back, forward and refresh
 * bar and, for one title, a share menu item. initView configures the WebView and loads url. URLs
 * ending in .apk go to the system as a VIEW intent instead. checkAndLoadUrl probes a URL with an
 * HTTP request off the main thread, then either loads it or shows the network error view. The
 * share flow requests share content for the current user, and the menu item turns the stored
 * shareResponse into an image load. Threading annotations tell the generated subclass which
 * methods run in the background or on the UI thread.
 */
package com.gartevia.retail.activity.sys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;

import com.framework.sdk.app.empty.EmptyLayout;
import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.app.image.AxImageLoader;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.ShareContextResponse;
import com.gartevia.retail.entity.response.UserResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@SuppressLint("SetJavaScriptEnabled")
@EActivity(R.layout.activity_sys_webview)
@OptionsMenu(R.menu.share)
public class SysWebViewActivity extends BaseFragmentActivity {

	@ViewById
	RelativeLayout emptyContainer;

	@ViewById
	WebView webView;

	@ViewById
	ProgressBar progressBar;

	@ViewById
	RelativeLayout bottomBar;

	@ViewById
	ImageView backButton;

	@ViewById
	ImageView forwardButton;

	@ViewById
	ImageView refreshButton;

	@Extra
	String url;

	@Extra
	String title;

	/**
	 * Created at the end of initView around emptyContainer and null before that, so
	 * showNetworkError relies on initView having finished.
	 */
	EmptyLayout emptyLayout;

	/**
	 * Content for the share item. initMenuItem ignores the tap while this is null.
	 */
	ShareContextResponse shareResponse;

	/**
	 * Defaults to false, so the bottom bar stays hidden unless the extra is set to true.
	 */
	@Extra
	Boolean enableBottomBar = false;

	/**
	 * Takes title, description, link and image URL from the response's result. It loads that image
	 * with a ShareImageLoadingListener that holds all four values.
	 */
	private void shareContent(ShareContextResponse shareResponse) {
		final String title = shareResponse.result.title;
		final String content = shareResponse.result.description;
		final String url = shareResponse.result.url;
		final String imageUrl = shareResponse.result.src;
		AxImageLoader.getInstance(mContext).loadImage(imageUrl,
				new ShareImageLoadingListener(this, title, content, imageUrl,
						url));
	}

	@Trace
	public void doGetShareTask2() {
		// Requests share content of type 1 named after the current user. Uri.encode
		// percent-encodes the name, so a name "a b" is sent as a%20b. The reply goes to
		// ShareContextResponseHandler.
		AxHttpClient.get("http://app.retail.example/mapi/store/share_one_key?type=1&name="
				+ Uri.encode(UserResponse.UserMoudel.getUser().name), new ShareContextResponseHandler(this));
	}
	
	// Only loads the page when the server answers with HTTP 200, otherwise shows the network error view
	@Background
	public void checkAndLoadUrl(WebView webView,String url) {
		try {
            // A MalformedURLException here or an IOException from the request is only printed, so
            // neither the page nor the error view appears.
            URL urlConnect = new URL(url);
            HttpURLConnection connect = (HttpURLConnection) urlConnect.openConnection();
            // getResponseCode sends the request and blocks until the status arrives, which is why
            // this method must run in the background.
            int responseCode = connect.getResponseCode();
            System.out.println(">>>>>>>>>>>>>>>> " + responseCode + " <<<<<<<<<<<<<<<<<<");
            // Only exactly 200 loads the page. A 404 or 500, for example, goes to
            // showNetworkError.
            if(responseCode == 200) {
            	loadUrlOrOpenApk(webView, url);
            } else {
            	showNetworkError();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	
	@UiThread
	public void showNetworkError() {
		// Needs emptyLayout, which exists only after initView has run.
		emptyLayout.showNetWork();
	}
	
	@UiThread
	public void loadUrlOrOpenApk(WebView webView,String url) {
		// Decided by suffix alone. ".../app.apk" opens an ACTION_VIEW intent for the system to
		// handle, but ".../app.apk?v=2" does not end in .apk and loads in the WebView.
		if(url.endsWith(".apk")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else {
			webView.loadUrl(url);
		}
	}

	@Override
	@Click({ R.id.backButton, R.id.forwardButton, R.id.refreshButton })
	public void initClick(View view) {
		// Back and forward do nothing when the WebView history has no entry in that direction.
		switch (view.getId()) {
		case R.id.backButton:
			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case R.id.forwardButton:
			if (webView.canGoForward()) {
				webView.goForward();
			}
			break;
		case R.id.refreshButton:
			// 重新加载当前的页面
			loadUrlOrOpenApk(webView,webView.getUrl());
			break;

		default:
			break;
		}
	}

	@Override
	@OptionsItem(R.id.action_weixin)
	public void initMenuItem(MenuItem item) {
		// Only the share item acts; any other id leaves the click without effect.
		if (item.getItemId() == R.id.action_weixin) {
			if (shareResponse != null) {
				shareContent(shareResponse);
			}
		}
	}

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0);
		setSupportActionBar(mToolBar);

		if (!enableBottomBar) {
			bottomBar.setVisibility(View.GONE);
		}

		// A wide viewport with overview mode lays the page out at its own viewport width and zooms
		// out to fit the screen.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// Scripts are enabled and a WebViewActivityRef is exposed to them as jsObj. The
		// class-level SuppressLint covers this setting.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.addJavascriptInterface(new WebViewActivityRef(this), "jsObj");
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// LOAD_NO_CACHE sends every load, refresh included, to the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Both clients are set before the first load so that they see it.
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebProgressChromeClient(this));
		// This first load skips the HTTP probe done by checkAndLoadUrl.
		loadUrlOrOpenApk(webView,url);
		
		// The title chooses side effects: the first two titles post QGEvent 23 and 24, and the
		// third starts ShareSDK with 20000 ms (20 s) timeouts and requests share content. A null
		// title or any other title adds nothing.
		if (title != null) {
			if (title.equals("华山论剑")) {
				QGEvent.post(23, false);
			} else if (title.equals("成就系统")) {
				QGEvent.post(24, false);
			} else if (title.equals("拉帮结派")) {
				ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
				ShareSDK.setConnTimeout(20000);
				ShareSDK.setReadTimeout(20000);
				doGetShareTask2();
			}
		}
		
		// Built last, after the first load has started.
		emptyLayout = new EmptyLayout(mContext, emptyContainer);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu is prepared. Only the share title keeps the menu, with a white
		// share icon; every other title clears it, so no share action shows.
		if (title != null && title.equals("拉帮结派")) {
			menu.findItem(R.id.action_weixin).setIcon(
					R.drawable.ic_menu_share_white);
		} else {
			menu.clear();
		}
		return super.onPrepareOptionsMenu(menu);
	}

}

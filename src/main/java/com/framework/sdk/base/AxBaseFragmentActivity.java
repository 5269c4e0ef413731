/*
 * Base screen for the app's activities. onCreate sets the shared application reference, creates a
 * Validator bound to this screen and registers the screen on the event bus; onDestroy undoes the
 * registration and closes the loading dialog. The toolbar, toast, dialog and navigation helpers
 * all use this activity as their context. The menu sends the home arrow to onBackPressed and every
 * other item to the initMenuItem hook.
 */
package com.framework.sdk.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.framework.sdk.app.eventbus.AxEventBus;
import com.framework.sdk.app.fragment.AxBaseFragmentFrameActivity;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.ui.material_progress_dialogs.ColaProgress;
import com.framework.sdk.utils.AxToastUtil;
import com.gartevia.layout.IdRes;
import com.squareup.otto.Bus;

/**
 * Activity基类
 *
 * onCreate fills mApp, creates mValidator for this screen and registers the screen on the event
 * bus (unregistered in onDestroy), so @Subscribe methods of subclasses receive events while the
 * screen exists. The content view, the bound views and the init* hooks come afterwards from the
 * subclass (AndroidAnnotations' generated class calls setContentView and then the @AfterViews
 * methods).
 */
public abstract class AxBaseFragmentActivity extends AxBaseFragmentFrameActivity {

	/**
	 * Static and shared by all screens; each onCreate reassigns it.
	 */
	public static AxBaseApplication mApp;

	/** the layout's toolbar (view id mToolBar), set by initToolBar */
	public Toolbar mToolBar;

	/** validates this screen's annotated input fields */
	public Validator mValidator;

	/** the loading dialog of showDialog/dismissDialog */
	public ColaProgress mProgressDialog;

	/**
	 * Kept so onDestroy unregisters from the same bus it registered with; null means the screen is
	 * not registered.
	 */
	private Bus mEventBus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, so the activity is fully set up before registration can hand
		// it events.
		super.onCreate(savedInstanceState);
		Application application = getApplication();
		// When the Application object is not an AxBaseApplication, the value comes from
		// AxBaseApplication.getAxApplication() instead.
		mApp = application instanceof AxBaseApplication ? (AxBaseApplication) application
				: AxBaseApplication.getAxApplication();

		// The validator reflects over this object's fields, so it sees the subclass's annotated
		// views; each screen gets its own validator.
		mValidator = new Validator(this);

		mEventBus = AxEventBus.getInstance();
		// From here until onDestroy the bus holds this screen, so subscriber methods can run while
		// it is paused or stopped too.
		mEventBus.register(this);
	}

	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy, while the window still exists, so a showing loading
		// dialog is not left on a destroyed screen.
		dismissDialog();
		// Clearing the field after unregistering makes a repeated call skip the unregister, which
		// the bus rejects for an object it no longer holds.
		if (mEventBus != null) {
			mEventBus.unregister(this);
			mEventBus = null;
		}
		super.onDestroy();
	}

	// ------------------------------------------------------------------ toolbar

	/**
	 * initToolBar(titleRes, 0, true, true).
	 */
	public void initToolBar(int titleRes) {
		initToolBar(titleRes, 0, true, true);
	}

	/**
	 * Finds the layout's toolbar (id mToolBar), makes it the action bar and shows the home (up)
	 * arrow, which goes back.
	 *
	 * @param titleRes string resource of the title; 0 keeps the current title
	 * @param navigationIconRes drawable resource of the home icon; 0 keeps the default arrow
	 * @param displayHomeAsUp whether the home arrow shows
	 * @param homeButtonEnabled whether the home arrow can be pressed
	 */
	public void initToolBar(int titleRes, int navigationIconRes, boolean displayHomeAsUp,
			boolean homeButtonEnabled) {
		// When the layout has no view with this id, or it is not a Toolbar, the method returns
		// without touching the action bar and mToolBar keeps its old value.
		View view = findViewById(IdRes.mToolBar);
		if (!(view instanceof Toolbar)) {
			return;
		}
		mToolBar = (Toolbar) view;
		if (titleRes != 0) {
			mToolBar.setTitle(titleRes);
		}
		setSupportActionBar(mToolBar);
		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar can return null, so the home options are set only when an action bar
		// exists.
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
			actionBar.setHomeButtonEnabled(homeButtonEnabled);
		}
		// Set after the action-bar calls, because enabling the home arrow installs the default up
		// icon on the toolbar and would replace a custom icon set earlier.
		if (navigationIconRes != 0) {
			mToolBar.setNavigationIcon(navigationIconRes);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow is consumed here and never reaches initMenuItem or super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		// The hook cannot mark an item as handled, because the result of super is returned
		// regardless.
		initMenuItem(item);
		return super.onOptionsItemSelected(item);
	}

	// ------------------------------------------------------------------ messages

	public void showToast(int resId) {
		AxToastUtil.showShort(this, getString(resId));
	}

	public void showToast(String message) {
		AxToastUtil.showShort(this, message);
	}

	/**
	 * Shows the message in a dialog with one confirm button.
	 */
	public void showMessage(String message) {
		// A finishing screen can no longer attach a dialog window, so the call does nothing then.
		if (isFinishing()) {
			return;
		}
		new MaterialDialog.Builder(this).content(message).positiveText("确 定").show();
	}

	/**
	 * The text of an EditText or Button, else null.
	 */
	public String getViewString(View v) {
		String r = null;
		// EditText is tested before Button; any other view, including a plain TextView, yields
		// null.
		if (v instanceof EditText) {
			r = ((EditText) v).getText().toString();
		} else if (v instanceof Button) {
			r = ((Button) v).getText().toString();
		}
		return r;
	}

	// ------------------------------------------------------------------ navigation

	public void gotoActivity(Class<?> clazz) {
		gotoActivity(clazz, null);
	}

	/**
	 * Starts the screen with the extras; a running instance of it is brought to the front
	 * instead of a new one being stacked.
	 */
	public void gotoActivity(Class<?> clazz, Bundle bundle) {
		Intent it = new Intent(this, clazz);
		if (bundle != null) {
			it.putExtras(bundle);
		}
		// If the target is already in the task it moves to the top instead of a new copy starting,
		// and that instance receives this intent through onNewIntent, not onCreate.
		it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(it);
	}

	/**
	 * Starts the screen for a result; it comes back to onActivityResult with requestCode.
	 */
	public void gotoActivity(Class<?> clazz, Bundle bundle, int requestCode) {
		Intent it = new Intent(this, clazz);
		if (bundle != null) {
			it.putExtras(bundle);
		}
		// No reorder flag is set here; a negative requestCode starts the screen without a result
		// coming back.
		startActivityForResult(it, requestCode);
	}

	// ------------------------------------------------------------------ loading dialog

	public void showDialog() {
		showDialog("加载中");
	}

	/**
	 * Shows the loading dialog with the message; when it already shows, only the message changes.
	 */
	public void showDialog(String message) {
		if (isFinishing()) {
			return;
		}
		// Only one loading dialog exists at a time: showDialog() followed by
		// showDialog("Uploading") leaves a single dialog that shows the new text.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.setMessage(message);
			return;
		}
		mProgressDialog = ColaProgress.show(this, message, true, false, null);
	}

	public void dismissDialog() {
		// Does nothing when no dialog was shown. The field keeps the dismissed dialog, and the
		// next showDialog sees that it is not showing and creates a new one.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			try {
				// Failures while dismissing are logged and swallowed, so onDestroy still goes on
				// to unregister from the bus.
				mProgressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// ------------------------------------------------------------------ hooks

	@Override
	public void initView() {
	}

	/**
	 * Empty defaults for the inherited hooks, so a screen overrides only the ones it needs;
	 * initMenuItem is reached from onOptionsItemSelected.
	 */
	@Override
	public void initData() {
	}

	@Override
	public void initClick(View view) {
	}

	@Override
	public void initMenuItem(MenuItem item) {
	}

	@Override
	public void initItemClick(int position) {
	}

	@Override
	public void initItemClick(Object object) {
	}

	@Override
	public void initItemLongClick(int position) {
	}

	@Override
	public void initItemLongClick(Object object) {
	}

	@Override
	public void initEvent(Object object) {
	}

}

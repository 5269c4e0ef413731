/*
 * Shows the store user's conversation list and lets the user open or delete a conversation. Every
 * request goes through loadData: type 2 sends a GET for the user's conversations, and type 1 posts
 * a delete for the id held in conIdToDelete. Response handler objects receive this activity and
 * call back into it, and showConversationList passes the result size and page on to
 * LoadStateDispatcher. conIdToDelete is set only by the long-press handler, so loadData(1) has to
 * follow a long press. initData, pull-to-refresh and bus events 25 and 33 all reload the list, and
 * the broadcast receiver registered in initData is unregistered in onDestroy.
 */
package com.gartevia.retail.activity.message;

import com.gartevia.retail.app.config.Constant;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByMessage;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.db.ConversationTable;
import com.gartevia.retail.entity.response.ConversationListResponse;
import com.gartevia.retail.entity.response.ConversationListResponse.ConversationInfo;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.util.LoadStateDispatcher;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

// 消息中心
@EActivity(R.layout.activity_message)
public class MessageActivity extends BaseListActivity {

	@ViewById
	RelativeLayout rootLayout;// 根布局容器
	@ViewById
	MySwipeRefreshLayout swipeRefreshLayout;// 自定义View，下拉刷新容器
	@ViewById
	PullRefreshListView listView;// 自定义View，下拉刷新列表

	@ViewById
	LinearLayout headerLayout;
	@ViewById
	TextView titleView;

	ListViewAdapterByMessage conversationAdapter;// 适配器

	/**
	 * Page number handed to LoadStateDispatcher together with the result count; nothing in this
	 * class changes it, so it stays 1.
	 */
	int page = 1;
	/**
	 * Created and registered in initData, unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver;//广播
	/**
	 * Written by the long-press handler and read later by loadData(1), which runs after the
	 * confirm dialog has closed.
	 */
	private String conIdToDelete;// 要删除的对话ID

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Posts event code 21 on the bus when the screen is destroyed, before the receiver is
		// unregistered.
		QGEvent.post(21);
		unregisterReceiver(receiver);
	}

	/**
	 * 加载数据
	 * @param type 1：删除对话，2：获取对话列表
	 */
	void loadData(final int type) {
		// Exceptions thrown while building or sending a request are printed and swallowed, so
		// callers never see them; type values other than 1 and 2 do nothing.
		try {
			if (type == 1) {
				// 删除对话
				doSubmitDeleteOrderTask(conIdToDelete);
			} else if (type == 2) {
				// 对话列表
				doGetConversationListTask();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ================================================================
	// 基类抽象方法
	// ================================================================

	@Override
	public void onRefresh() {
		// Pull-down refresh reloads the whole list (type 2); there is no paging here.
		loadData(2);
	}

	@Override
	public void onGetMore() {
	}

	// ================================================================
	// 基类抽象对象
	// ================================================================

	@Override
	public RelativeLayout getLayout() {
		// The base list class reaches its views through these getters; the fields are null until
		// view binding has run.
		return rootLayout;
	}

	@Override
	public MySwipeRefreshLayout getMySwipeRefreshLayout() {
		return swipeRefreshLayout;
	}

	@Override
	public PullRefreshListView getPullRefreshListView() {
		return listView;
	}

	// ================================================================
	// 加载
	// ================================================================

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0, 0, true, true);
		mToolBar.setTitle("消息中心");
		setSupportActionBar(mToolBar);
		initListControl(true, true);
		// The adapter is created without data; the list contents arrive later through the response
		// path.
		conversationAdapter = new ListViewAdapterByMessage(mContext,
				R.layout.list_item_message);
		listView.setAdapter(conversationAdapter);
	}

	@Override
	@AfterViews
	@Trace
	public void initData() {
		try {
			// 注册广播
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addCategory("com.gartevia.retail.activity");
			// The receiver gets this activity so it can call back into it.
			receiver = new MessageActivityReceiver(this);
			registerReceiver(receiver, intentFilter);
			//
			loadData(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ================================================================
	// 事件监听
	// ================================================================

	// 收到相关事件时刷新对话列表
	@Subscribe
	@Trace
	public void initEvent(QGEvent qgEvent) {
		try {
			// The check goes through the static QGEvent.match and does not read the qgEvent
			// argument; codes 25 and 33 both trigger a full reload.
			if (QGEvent.match(25)) {
				loadData(2);
			} else if (QGEvent.match(33)) {
				loadData(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ================================================================
	// 获取消息中心列表
	// ================================================================

	@Trace
	@UiThread
	public void showConversationList(ConversationListResponse response) {
		try {
			// response.result must be non-null; otherwise size() throws, and the exception is
			// printed in the catch below.
			LoadStateDispatcher.dispatchLoadStateSimple(response.result.size(),
					page, new ConversationListCallback(this, response));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	public void doGetConversationListTask() {
		// The URL is built from CHAT_SERVER and the current user's uid; for example, uid "42"
		// gives CHAT_SERVER + "/qg-api2/retailstore/42/conversations/".
		AxHttpClient.get(String.format(String.format(
				Constant.CHAT_SERVER + "/qg-api2/retailstore/%s/conversations/",
				UserMoudel.getUser().uid)), new ConversationListResponseHandler(
				this));
	}

	@ItemClick(R.id.listView)
	@Trace
	public void initItemClick(ConversationInfo item) {
		if (null != item) {
			// Packs the ids and the other party's name into a ConversationTable, sent as the
			// serializable extra "conversation", which MessageChatListActivity receives in its
			// conversation field.
			ConversationTable conversation = new ConversationTable();
			conversation.setConId(item.conId);// 对话ID
			conversation.setRetailId(UserMoudel.getUser().uid);// 当前店铺用户ID
			conversation.setUserId(item.senderId);// 用户ID
			conversation.setUserName(item.userName);// 对话方姓名
			Bundle bundle = new Bundle();
			bundle.putSerializable("conversation", conversation);
			gotoActivity(MessageChatListActivity_.class, bundle);
			}
	}

	@ItemLongClick(R.id.listView)
	@Trace
	public void initItemLongClick(final ConversationInfo item) {
		if (null != item) {
			// The id is kept in a field because the confirm dialog answers later, outside this
			// method.
			conIdToDelete = item.conId;
			DialogHelper.buildConfirmDialog(mContext, "", "果真要删除对话？",
					"要删", "不，点错了", new MessageDialogCallback(this)).show();
		}
	}

	// ================================================================
	// 删除对话
	// ================================================================


	@Trace
	public void doSubmitDeleteOrderTask(String conId) {
		// The delete URL has the form CHAT_SERVER + "/qg-api2/user/<uid>/<conId>/delete"; for
		// example, uid "42" and conId "c7" give ".../user/42/c7/delete".
		AxHttpClient.post(String.format(Constant.CHAT_SERVER + "/qg-api2/user/%s/%s/delete",
		UserMoudel.getUser().uid, conId),
		new MessageActionResponseHandler(this));
	}

}

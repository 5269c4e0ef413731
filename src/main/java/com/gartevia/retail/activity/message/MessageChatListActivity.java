/*
 * Shows the messages of one conversation and sends text and picture messages into it. The
 * conversation comes in as the serializable extra "conversation", filled in by MessageActivity's
 * item click, and its ids go into every URL. requestData dispatches by type and stores that type
 * in requestType. When the response arrives, showMessageList reads requestType to choose between
 * prepending older messages and replacing the list, and to decide whether to post event 25 after
 * the first load. Sending a picture goes pick (request 1), then crop (request 2), then upload;
 * sending text disables the input box and runs SendTextTask.
 */
package com.gartevia.retail.activity.message;

import com.gartevia.retail.app.config.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.salesuite.saf.utils.AsyncTaskExecutor;

import com.alibaba.fastjson.JSONArray;
import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxFileUtil;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.GridViewAdapterByEmoji;
import com.gartevia.retail.adapter.ListViewAdapterByChat;
import com.gartevia.retail.adapter.ViewPagerAdapterByEmoji;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.db.ConversationTable;
import com.gartevia.retail.entity.db.MessageTable;
import com.gartevia.retail.entity.response.MessageListResponse;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.squareup.otto.Subscribe;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

// 聊天消息
@EActivity(R.layout.activity_message_chat)
public class MessageChatListActivity extends BaseListActivity {

	@ViewById
	RelativeLayout rootLayout;// 根布局容器
	@ViewById
	MySwipeRefreshLayout swipeRefreshLayout;// 自定义View，下拉刷新容器
	@ViewById
	PullRefreshListView listView;// 自定义View，下拉刷新列表

	@ViewById
	EditText inputEdit;
	@ViewById
	Button sendButton;
	@ViewById
	ImageButton voiceButton;
	@ViewById
	ImageButton emojiButton;
	@ViewById
	LinearLayout emojiPanel;
	@ViewById
	LinearLayout morePanel;
	@ViewById
	ImageView cameraImage;

	/**
	 * Filled from the "conversation" extra; its ids are read for every request and it is
	 * dereferenced without a null check.
	 */
	@Extra
	ConversationTable conversation;

	@ViewById
	ViewPager emojiPager;
	/**
	 * Seven emoji drawables; initView divides them into grid pages of 28, which gives a single
	 * page.
	 */
	private int[] emojiIds = { R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4,
			R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7 };
	private ViewPagerAdapterByEmoji emojiPagerAdapter;

	ListViewAdapterByChat chatAdapter;// 适配器

	/**
	 * Filled from the input box only when the send button is pressed.
	 */
	String inputText;// 输入文字

	/**
	 * 1-based page number for message history.
	 */
	int page = 1;// 页数
	/**
	 * Read later by showMessageList when the response arrives, so a new requestData issued before
	 * an older response comes back changes how that older response is displayed.
	 */
	int requestType = 0;// 1：获取历史消息，2：首次加载，3：刷新

	/**
	 * 执行请求
	 * @param type 1：获取历史消息，2：首次加载，3：刷新，4：发送文字，5：发送图片
	 */
	final void requestData(int type) {
		try {
			// Stored before the request is sent because the handler's response is interpreted
			// according to it.
			requestType = type;
			if (type == 2 || type == 3) {
				page = 1;// 页数
				doGetConversationDetailTask2(page);
			} else if (type == 1) {
				// Each pull-down asks for the next page; after a first load (page 1), successive
				// pulls request pages 2, 3 and so on.
				page = page + 1;// 页数
				doGetConversationDetailTask2(page);
			} else if (type == 4) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("content", inputEdit.getText().toString());
				RequestParams params2 = new RequestParams();
				params2.put("senderId", UserMoudel.getUser().uid);
				params2.put("senderType", "RETAILSTORE");
				params2.put("recipientId", conversation.getUserId());
				// SendTextTask gets this activity and an empty argument array, so anything it
				// sends has to come from the activity itself.
				AsyncTaskExecutor.executeAsyncTask(new SendTextTask(this), new String[0]);
			} else if (type == 5) {
				// Opens the cropped image file named by cropFileName, which is inherited from the
				// base class.
				FileInputStream inputStream = AxFileUtil.getFileNameInputStream(cropFileName);
				//
				String fileName = String.format("message_%s.jpg", new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date()));
				RequestParams params = new RequestParams();
				params.put("senderId", UserMoudel.getUser().uid);
				params.put("senderType", "RETAILSTORE");
				params.put("recipientId", conversation.getUserId());
				// The text content is the fixed placeholder "[图片]"; the picture itself travels as
				// the multipart "file" part added below.
				params.put("content", "[图片]");
				params.put("picData", "");
				params.put("file", inputStream, fileName, "UTF-8");
				doSubmitAddPicMessageTask2(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ================================================================
	// 图片选择方法
	// ================================================================

	// 选取图片后裁剪
	@OnActivityResult(1)
	public void onImagePickedResult(final int resultCode, final Intent data) {
		// Fires for request code 1; on success it crops the picked image from origUri into
		// cropUri, and a cancelled pick does nothing.
		if (resultCode == RESULT_OK) {
			startActionCrop(origUri, cropUri);
		}
	}

	// 裁剪完成后发送图片
	@OnActivityResult(2)
	public void onImageCroppedResult(final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			// Fires for request code 2; only a successful crop sends the picture, which is read
			// back from cropFileName.
			requestData(5);
		}
	}

	// ================================================================
	// 监听
	// ================================================================

	@TextChange(R.id.inputEdit)
	@Trace
	public void postTextOnTextChanged2(final CharSequence text) {
		// With text in the box the send button is shown and the voice button hidden; INVISIBLE
		// keeps the space each button takes, so the row layout does not shift.
		if (!AxStringUtil.isEmpty(getViewString(inputEdit))) {
			voiceButton.setVisibility(View.INVISIBLE);
			sendButton.setVisibility(View.VISIBLE);
		} else {
			voiceButton.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.INVISIBLE);
		}
	}

	@EditorAction(R.id.inputEdit)
	@Trace
	public void postTextOnEditorAction2(final TextView v, final int actionId,
			final KeyEvent event) {
		// Only the send and go IME actions trigger sending, and empty input is ignored; the box is
		// disabled so the same text cannot be sent again while the request runs.
		if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO) {
			if (!AxStringUtil.isEmpty(getViewString(inputEdit))) {
				inputEdit.setEnabled(false);
				requestData(4);
			}
		}
	}

	@Override
	@Click({ R.id.cameraImage, R.id.voiceButton, R.id.sendButton, R.id.emojiButton })
	@Trace
	public void initClick(final View view) {
		// The soft keyboard is closed for every handled click before the branch runs.
		closeSoftInput();
		switch (view.getId()) {
		case R.id.cameraImage:
			imageChooseItem(new String[] { "相册", "拍照" });
			break;
		case R.id.voiceButton:
			// The voice button opens the more panel and closes the emoji panel, unless the more
			// panel is already visible, in which case both close; from (gone, visible) the result
			// is (visible, gone).
			if ((morePanel.getVisibility() == View.GONE) && (emojiPanel.getVisibility() == View.GONE)) {
				morePanel.setVisibility(View.VISIBLE);
				emojiPanel.setVisibility(View.GONE);
			} else if ((morePanel.getVisibility() == View.GONE) && (emojiPanel.getVisibility() == View.VISIBLE)) {
				morePanel.setVisibility(View.VISIBLE);
				emojiPanel.setVisibility(View.GONE);
			} else {
				morePanel.setVisibility(View.GONE);
				emojiPanel.setVisibility(View.GONE);
			}
			break;
		case R.id.sendButton:
			inputText = getViewString(inputEdit);
			if (!AxStringUtil.isEmpty(inputText)) {
				inputEdit.setEnabled(false);
				requestData(4);
			}
			break;
		case R.id.emojiButton:
			// This mirrors the voice branch for the emoji panel: it opens the emoji panel unless
			// it is already showing, in which case both panels close.
			if ((morePanel.getVisibility() == View.GONE) && (emojiPanel.getVisibility() == View.GONE)) {
				morePanel.setVisibility(View.GONE);
				emojiPanel.setVisibility(View.VISIBLE);
			} else if ((morePanel.getVisibility() == View.VISIBLE) && (emojiPanel.getVisibility() == View.GONE)) {
				morePanel.setVisibility(View.GONE);
				emojiPanel.setVisibility(View.VISIBLE);
			} else {
				morePanel.setVisibility(View.GONE);
				emojiPanel.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	// ================================================================
	// 基类抽象方法
	// ================================================================

	@Override
	public void onRefresh() {
		// Pull-down here loads older history (type 1), unlike the conversation list, where it
		// reloads.
		requestData(1);
	}

	@Override
	public void onGetMore() {
	}

	// ================================================================
	// 基类抽象对象
	// ================================================================

	@Override
	public RelativeLayout getLayout() {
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
		mToolBar.setTitle("聊天消息");
		setSupportActionBar(mToolBar);
		// MessageActivity_ overrides showSoftInput, so the keyboard opens 500 ms later rather than
		// during this method.
		showSoftInput();
		//
		initListControl(true, false);
		chatAdapter = new ListViewAdapterByChat(mContext,
				R.layout.list_item_message_chat);
		listView.setAdapter(chatAdapter);
		// 监听事件
		try {
			inputEdit.setOnEditorActionListener(new ChatEditorActionListener(this));
			// 表情
			float food = emojiIds.length / 28.0F;
			int page_count = (int) Math.ceil(food);
			List<GridView> grids = new ArrayList<GridView>();
			for (int i = 0; i < page_count; i++) {
				GridView grid = new GridView(mContext);
				// Each page's adapter receives the full id array, the input box and its page index
				// i.
				grid.setAdapter(new GridViewAdapterByEmoji(mContext,
						emojiIds, inputEdit, i));
				grid.setGravity(Gravity.CENTER);
				grid.setNumColumns(7);
				grids.add(grid);
			}
			emojiPagerAdapter = new ViewPagerAdapterByEmoji(mContext, grids);
			emojiPager.setAdapter(emojiPagerAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@AfterViews
	@Trace
	public void initData() {
		try {
			// The first load uses type 2, which resets page to 1 and later posts event 25.
			requestData(2);// 获取数据
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ================================================================
	// 事件监听
	// ================================================================

	@Subscribe
	@Trace
	public void initEvent(QGEvent qgEvent) {
		try {
			// Event 34 refreshes the first page (type 3) only when the conversation already has an
			// id; a null conversation throws here and is caught below.
			if (QGEvent.match(34)) {
				// 监听对话列表
				if (!AxStringUtil.isEmpty(conversation.getConId())) {
					requestData(3);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ================================================================
	// 获取消息详情
	// ================================================================

	@Trace
	@UiThread
	public void showMessageList(MessageListResponse response) {
		try {
			List<MessageTable> messages = new ArrayList<MessageTable>();
			// Copies the result into reverse order; for example, server order [a, b, c] becomes
			// [c, b, a] before it is shown.
			int size = response.result.size();
			for (int i = 0; i < size; i++) {
				messages.add(response.result.get(size - 1 - i));
			}
			// For history, older messages are prepended, the list scrolls to the top and the
			// refresh spinner is stopped; every other type replaces the whole list.
			if (requestType == 1) {
				chatAdapter.addToTopList(messages);
				listView.smoothScrollToPosition(0);
				swipeRefreshLayout.setRefreshing(false);
			} else {
				chatAdapter.setData(messages);
			}
			// Only after the first load does it post event 25 with false and call doShowFinish.
			if (requestType == 2) {
				// 消息列表更新
				QGEvent.post(25, false);
				doShowFinish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Trace
	public void doGetConversationDetailTask2(int page) {
		// The URL carries the conId, the uid, the page and a fixed 10; for example, conId "c1",
		// uid "u1" and page 2 give ".../conversations/c1/u1/2/10/messages/1_0".
		AxHttpClient.get(String.format(
				Constant.CHAT_SERVER + "/qg-api2/conversations/%s/%s/%s/%s/messages/1_0",
				conversation.getConId(), UserMoudel.getUser().uid,
				page, 10), 
				new MessageListHandler(this));
	}

	// ================================================================
	// 发送图片消息
	// ================================================================

	@Trace
	public void doSubmitAddPicMessageTask2(RequestParams params) {
		// Posts the multipart parameters built for type 5 to the conversation's addpic endpoint.
		AxHttpClient.post(String.format(Constant.CHAT_SERVER + "/qg-api2/conversations/%s/messages/addpic",
				conversation.getConId()), 
				params, 
				new SendMessageHandler(this));
	}


	// 点击图片查看图片
	@ItemClick(R.id.listView)
	@Trace
	public void initItemClick2(MessageTable message) {
		if (null != message) {
			// Only PICTURE messages open the gallery, which receives the clicked picture path plus
			// every picture from the adapter as a JSON array string.
			if ("PICTURE".equals(message.getType())) {
				Bundle bundle = new Bundle();
				bundle.putString("pic", message.getPicturePath());
				bundle.putString("pics", JSONArray.toJSONString(chatAdapter.getPics()));
				gotoActivity(MessageChatPicGalleryActivity_.class, bundle);
			}
		}
	}

}

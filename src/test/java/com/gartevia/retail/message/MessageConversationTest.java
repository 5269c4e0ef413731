/*
 * Exercises the conversation list screen against the seeded shop's two conversations. It covers
 * the list's order and row content, opening a chat, deleting after confirmation, reloading on
 * pull, on posted events and on notifications, and the error states. Most tests enter through
 * open(), which waits for both rows; the failure test instead starts the screen under an unknown
 * uid. Each backend change is made under the state lock before a reload is triggered, so every
 * wait proves the screen fetched again rather than kept its old rows.
 */
package com.gartevia.retail.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.HomeJsBridge;
import com.gartevia.retail.activity.SysHomeActivity_;
import com.gartevia.retail.activity.message.MessageActivity_;
import com.gartevia.retail.activity.message.MessageChatListActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.app.jpush.JPushReceiver;
import com.gartevia.retail.entity.db.ConversationTable;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import backend.Seeds;
import cn.jpush.android.api.JPushInterface;

/** The conversation list (MessageActivity) and the unread count behind the home tab's red point. */
public class MessageConversationTest extends MessageTestBase {

	/**
	 * Logs in, starts the list and returns once both seeded conversations are shown.
	 */
	private MessageActivity_ open() {
		logIn();
		MessageActivity_ a = start(MessageActivity_.class, new Intent());
		waitFor("conversations", () -> count(a) == 2);
		return a;
	}

	@Test
	public void listsOpensAndDeletesConversation() {
		MessageActivity_ a = open();
		// latest conversation first, with its customer, last message, time and unread badge
		View first = row(a, 0);
		assertEquals("李四", text(first, R.id.username));
		assertEquals("\uFFFC能送货吗", text(first, R.id.message)); // the emoji drawn as a picture
		assertEquals("2024-05-01 09:01:00", text(first, R.id.time));
		assertEquals("王五", text(row(a, 1), R.id.username));

		ListView lv = (ListView) a.findViewById(R.id.listView);
		// ListView positions count header views, so adapter row 0 is clicked at the header count
		// and row 1 at one past it.
		int top = lv.getHeaderViewsCount();
		lv.performItemClick(null, top, 0);
		Intent chat = shadowOf(a).getNextStartedActivity();
		assertEquals(MessageChatListActivity_.class.getName(), chat.getComponent().getClassName());
		// The chat receives the clicked row's conversation as a serializable extra. It is built
		// from the row's data plus the logged-in shop's uid as retailId.
		ConversationTable conv = (ConversationTable) chat.getSerializableExtra("conversation");
		assertEquals("c1", conv.getConId());
		assertEquals("20001", conv.getUserId());
		assertEquals(Seeds.UID, conv.getRetailId());
		assertEquals("李四", conv.getUserName());

		// long press asks first; "要删" deletes it on the server and reloads the list
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, top + 1, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(shows(dialog.getWindow().getDecorView(), "果真要删除对话？"));
		find(dialog.getWindow().getDecorView(), "要删").performClick();
		waitFor("deleted", () -> count(a) == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// conversation() returns null once no stored conversation has the id, which proves the
		// server-side removal.
		assertNull(conversation("c2"));
		assertEquals("李四", text(row(a, 0), R.id.username));
	}

	@Test
	public void refreshesOnPullAndEventsAndAsksUnreadCountOnLeaving() {
		MessageActivity_ a = open();
		synchronized (BackendServer.state()) {
			// c3 has a later sentTime than the seeded ones, so after the reload it comes first.
			shop().conversations.add(JSON.parseObject("{conId:'c3',unreadCount:'1',type:'PICTURE',content:'[图片]',"
					+ "senderId:'20003',userName:'赵六',userProfile:'',sentTime:'2024-05-02 10:00:00',messages:[]}"));
		}
		a.onRefresh();
		waitFor("pulled", () -> count(a) == 3);
		assertEquals("赵六", text(row(a, 0), R.id.username));
		assertEquals("[图片]", text(row(a, 0), R.id.message));

		// Each step removes one conversation and then triggers a reload. The count falls from 3 to
		// 2 and then to 1 only if the screen really fetched again on that event.
		synchronized (BackendServer.state()) {
			shop().conversations.remove(conversation("c3"));
		}
		QGEvent.post(33); // a push with is_talk 0
		waitFor("push refresh", () -> count(a) == 2);
		synchronized (BackendServer.state()) {
			shop().conversations.remove(conversation("c2"));
		}
		QGEvent.post(25, false); // a chat was read
		waitFor("chat refresh", () -> count(a) == 1);

		// Destroying the screen must post key 21 with no argument, which the recorder logs as
		// 21=null.
		destroy(a);
		assertTrue(events.contains("21=null"));
	}

	@Test
	public void failedRepliesShowTheirState() {
		// a uid the server does not know: status 1, the list shows the error state
		logIn();
		// Swapping the logged-in uid for one the server does not know makes the list request fail.
		// The screen shows the error text, and count() reads 0 because an adapter exists but is
		// empty.
		UserResponse.UserMoudel.getUser().uid = "99999";
		MessageActivity_ a = start(MessageActivity_.class, new Intent());
		waitFor("error state", () -> shows(a.getWindow().getDecorView(), "请求异常，请稍候重试"));
		assertEquals(0, count(a));

		// deleting a conversation that is already gone: the server says so, the list stays
		UserResponse.UserMoudel.getUser().uid = Seeds.UID;
		// With the uid restored, a pull must recover from the error state and list both
		// conversations.
		a.onRefresh();
		waitFor("conversations", () -> count(a) == 2);
		synchronized (BackendServer.state()) {
			// c1 is removed without the screen knowing, so deleting row 0 is refused with 对话不存在.
			// The list is not reloaded, so it keeps its two rows.
			shop().conversations.remove(conversation("c1"));
		}
		ListView lv = (ListView) a.findViewById(R.id.listView);
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, lv.getHeaderViewsCount(), 0);
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "要删").performClick();
		waitFor("refusal", () -> "对话不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, count(a));
		assertFalse(ShadowToast.showedToast("删除成功"));
	}

	@Test
	public void pushAndHomeBridgeReachConversations() {
		MessageActivity_ a = open();
		synchronized (BackendServer.state()) { // a customer writes while the list is open
			// The new message goes into c2's message array and is mirrored into content and
			// sentTime, the fields the rows show. The later time moves c2 to row 0.
			conversation("c2").getJSONArray("messages").add(JSON.parseObject("{type:'TEXT',content:'在吗',senderType:'USER'}"));
			conversation("c2").put("content", "在吗");
			conversation("c2").put("sentTime", "2024-05-03 08:00:00");
		}
		// A received notification with is_talk 0 is handed straight to the receiver. It must post
		// keys 33, 34 and 21 and make the open list fetch again.
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"is_talk\":0}");
		new JPushReceiver().onReceive(a.getApplication(), push);
		waitFor("push refresh", () -> "在吗".equals(text(row(a, 0), R.id.message)));
		assertTrue(events.containsAll(Arrays.asList("33=null", "34=null", "21=null")));

		// Opening the same kind of notification starts the conversation list from the application
		// context.
		Intent tap = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"is_talk\":0}");
		new JPushReceiver().onReceive(a.getApplication(), tap);
		Intent opened = shadowOf(a.getApplication()).getNextStartedActivity();
		assertEquals(MessageActivity_.class.getName(), opened.getComponent().getClassName());

		SysHomeActivity_ home = start(SysHomeActivity_.class, new Intent());
		// The home page's JavaScript bridge routes goApp with "chat" to the conversation list.
		new HomeJsBridge(home).goApp("app", "chat", "");
		assertEquals(MessageActivity_.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}

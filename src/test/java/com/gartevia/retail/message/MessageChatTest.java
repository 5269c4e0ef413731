/*
 * Drives the chat screen end to end against the in-process backend. Each test logs in, seeds or
 * edits conversation "c1" in BackendServer.state(), and opens the chat through chat(), which
 * blocks until the list shows an expected row count. It then acts on views and checks both the
 * rendered rows and the messages the backend recorded. Row helpers from MessageTestBase (row,
 * count, text) read the list, while content() and mine() interpret one row. Writes to the shared
 * backend state are wrapped in blocks synchronized on that state object, so they do not interleave
 * with other holders of that lock.
 */
package com.gartevia.retail.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.message.MessageChatListActivity_;
import com.gartevia.retail.activity.message.MessageChatPicGalleryActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.db.ConversationTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import backend.BackendServer;
import backend.Call;
import backend.Seeds;

/** The chat (MessageChatListActivity), its picture gallery and the unread count it clears. */
public class MessageChatTest extends MessageTestBase {

	/**
	 * PNG bytes decoded once and reused both as the seeded uploaded blob and as the contents
	 * written into the camera and crop output files.
	 */
	static final byte[] PNG = Base64.getDecoder()
			.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

	/**
	 * Opens the chat for one conversation. It builds a ConversationTable with the shop's own id on
	 * the retail side and userId as the other party, passes it as the "conversation" extra, and
	 * blocks until exactly rows messages are listed. The caller's count must therefore match what
	 * the backend holds for conId: two for the seeded c1.
	 */
	private MessageChatListActivity_ chat(String conId, String userId, int rows) {
		logIn();
		ConversationTable conv = new ConversationTable();
		conv.setConId(conId);
		conv.setRetailId(Seeds.UID);
		conv.setUserId(userId);
		Intent intent = new Intent().putExtra("conversation", conv);
		MessageChatListActivity_ a = start(MessageChatListActivity_.class, intent);
		// Waiting on an exact count rather than any non-zero count keeps later index-based
		// assertions from running against a partly loaded list.
		waitFor("messages", () -> count(a) == rows);
		return a;
	}

	/**
	 * Reads the R.id.text view of row i. Rows run oldest first, so index 0 is the earliest loaded
	 * message and the last index is the newest.
	 */
	private static String content(Activity a, int i) {
		return text(row(a, i), R.id.text);
	}

	/**
	 * A row counts as sent by the shop when its right_padding view is VISIBLE; any other
	 * visibility marks a message from the other party.
	 */
	private static boolean mine(Activity a, int i) {
		return row(a, i).findViewById(R.id.right_padding).getVisibility() == View.VISIBLE;
	}

	@Test
	public void showsHistoryMarksReadAndSendsText() {
		MessageChatListActivity_ a = chat("c1", "20001", 2);
		assertEquals("你好，请问还有矿泉水吗？", content(a, 0)); // newest last
		assertEquals("\uFFFC能送货吗", content(a, 1)); // the emoji drawn as a picture
		assertTrue(!mine(a, 1));
		// Opening the chat must have reset the conversation's unread count on the backend to the
		// string "0", and the event recorder must hold the "25=false" entry.
		assertEquals("0", conversation("c1").getString("unreadCount"));
		assertTrue(events.contains("25=false"));

		EditText input = (EditText) a.findViewById(R.id.inputEdit);
		a.findViewById(R.id.sendButton).performClick(); // nothing typed: nothing sent
		// After an idle period the input is still enabled and the backend still holds two
		// messages, so a click with empty input neither locks the field nor posts anything.
		idleFor(300);
		assertTrue(input.isEnabled());
		assertEquals(2, messages("c1").size());
		input.setText("有的，马上送到");
		// Typing text swaps the buttons: send becomes VISIBLE and voice INVISIBLE, so the click
		// below reaches the send handler.
		assertEquals(View.VISIBLE, a.findViewById(R.id.sendButton).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.voiceButton).getVisibility());
		a.findViewById(R.id.sendButton).performClick();
		// A successful send appends a third row on the shop's side, empties the input and leaves
		// it enabled.
		waitFor("sent text listed", () -> count(a) == 3);
		assertEquals("有的，马上送到", content(a, 2));
		assertTrue(mine(a, 2));
		assertEquals("", input.getText().toString());
		assertTrue(input.isEnabled());
		// Index 2 is the appended message in the backend list. Its fields show the app sends as
		// RETAILSTORE from Seeds.UID to the conversation's user id.
		JSONObject sent = messages("c1").getJSONObject(2);
		assertEquals("RETAILSTORE", sent.getString("senderType"));
		assertEquals("20001", sent.getString("recipientId"));
		assertEquals(Seeds.UID, sent.getString("senderId"));
	}

	@Test
	public void emojiGoesIntoTextAndPullLoadsOlderPages() {
		// Ten user messages (3 through 12) are appended to c1, making twelve with the two seeded
		// ones. The chat then opens with ten rows ending at 消息12, so the first page holds the ten
		// newest.
		synchronized (BackendServer.state()) {
			for (int i = 3; i <= 12; i++) {
				messages("c1").add(JSON.parseObject("{type:'TEXT',content:'消息" + i + "',senderType:'USER',senderId:'20001'}"));
			}
		}
		MessageChatListActivity_ a = chat("c1", "20001", 10);
		assertEquals("消息12", content(a, 9));
		assertTrue(a.findViewById(R.id.swipeRefreshLayout).isEnabled());
		a.onRefresh(); // the pull gesture
		// The pull prepends the two older messages. The seeded first message moves to index 0 and
		// 消息12 to index 11.
		waitFor("older page", () -> count(a) == 12);
		assertEquals("你好，请问还有矿泉水吗？", content(a, 0));
		assertEquals("消息12", content(a, 11));

		// The emoji panel starts GONE, and the emoji button makes it VISIBLE.
		assertEquals(View.GONE, a.findViewById(R.id.emojiPanel).getVisibility());
		a.findViewById(R.id.emojiButton).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.emojiPanel).getVisibility());
		idleFor(100);
		ViewPager pager = (ViewPager) a.findViewById(R.id.emojiPager);
		// The pager is measured and laid out by hand at 480 by 320 so that its first page exists
		// as child 0 and its grid can be read.
		pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 480, 320);
		GridView grid = (GridView) pager.getChildAt(0);
		EditText input = (EditText) a.findViewById(R.id.inputEdit);
		input.setText("好的");
		// Clicking the iv_emoji of cell 0, in a view freshly built by the adapter, inserts that
		// emoji's bracketed code at the cursor. With 好的 already typed, the text becomes 好的[微笑] and
		// the cursor sits at the new end.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_emoji).performClick();
		assertEquals("好的[微笑]", input.getText().toString());
		assertEquals(input.length(), input.getSelectionEnd());

		a.findViewById(R.id.voiceButton).performClick(); // the "more" panel replaces the emoji one
		assertEquals(View.VISIBLE, a.findViewById(R.id.morePanel).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.emojiPanel).getVisibility());
	}

	@Test
	public void sendsCameraPictureAndShowsItInGallery() throws IOException {
		String earlier;
		// A user picture is seeded first: the PNG is stored as a blob, the file URL is built from
		// the id that putBlob returns, and a PICTURE message pointing at it is appended, so c1
		// opens with three rows.
		synchronized (BackendServer.state()) {
			earlier = "http://127.0.0.1:9080/files/"
					+ BackendServer.state().putBlob(new Call.Upload("file", "a.png", "image/png", PNG));
			messages("c1").add(JSON.parseObject("{type:'PICTURE',content:'[图片]',senderType:'USER',senderId:'20001',"
					+ "picturePath:'" + earlier + "'}"));
		}
		MessageChatListActivity_ a = chat("c1", "20001", 3);

		// The camera icon opens a chooser, and item 1 starts an image-capture intent. Its
		// EXTRA_OUTPUT file is filled with the PNG before RESULT_OK is delivered. The activity
		// answers with a crop intent, whose output file is filled the same way before its own
		// result arrives.
		a.findViewById(R.id.cameraImage).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(1); // 拍照
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		write(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		write(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);

		// The cropped picture is sent: the backend's fourth message is a shop PICTURE whose
		// picturePath lies under the server's files path, and its row shows the image view.
		waitFor("picture listed", () -> count(a) == 4);
		JSONObject sent = messages("c1").getJSONObject(3);
		assertEquals("PICTURE", sent.getString("type"));
		assertEquals("RETAILSTORE", sent.getString("senderType"));
		String url = sent.getString("picturePath");
		assertTrue(url, url.startsWith("http://127.0.0.1:9080/files/"));
		assertTrue(mine(a, 3));
		assertEquals(View.VISIBLE, row(a, 3).findViewById(R.id.image).getVisibility());

		// the first picture opens the gallery with both pictures, that one chosen
		ListView lv = (ListView) a.findViewById(R.id.listView);
		// Position 2 after the header views is the seeded picture row, the third of three before
		// the new one was added.
		lv.performItemClick(null, lv.getHeaderViewsCount() + 2, 0);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(MessageChatPicGalleryActivity_.class.getName(), open.getComponent().getClassName());
		assertEquals(earlier, open.getStringExtra("pic"));
		// The gallery is started from the captured intent. Of the four messages, it lists only the
		// two pictures and selects the one passed in the pic extra, at index 0.
		MessageChatPicGalleryActivity_ g = start(MessageChatPicGalleryActivity_.class, open);
		Gallery gallery = (Gallery) g.findViewById(R.id.gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		assertEquals(0, gallery.getSelectedItemPosition());
		ImageView shown = (ImageView) g.findViewById(R.id.imageView);
		// Waits until the image view holds a drawable for the chosen picture before moving the
		// selection.
		waitFor("chosen picture shown", () -> shown.getDrawable() != null);
		gallery.setSelection(1); // swiped to the next one
		idleFor(100);
		assertEquals(1, gallery.getSelectedItemPosition());
		// With selection at 1, the selected MessageTable is the shop's own picture, matched by the
		// uploaded URL.
		assertEquals(url, ((com.gartevia.retail.entity.db.MessageTable) gallery.getSelectedItem()).getPicturePath());
	}

	/**
	 * Fills the file behind an output Uri with the PNG bytes. It fails the test first if the
	 * intent carried no Uri.
	 */
	private static void write(Uri file) throws IOException {
		assertNotNull(file);
		try (FileOutputStream out = new FileOutputStream(file.getPath())) {
			out.write(PNG);
		}
	}

	@Test
	public void sendFailureToastAndUnreadFlag() {
		logIn();
		SysMainActivity_ main = start(SysMainActivity_.class, new Intent());
		// With the main screen open, posting event 21 must lead the recorder to log "32=true",
		// which the wait labels as the red point turning on.
		QGEvent.post(21);
		waitFor("red point on", () -> events.contains("32=true"));

		MessageChatListActivity_ a = chat("c1", "20001", 2); // reading clears the count
		// Events are cleared after the chat has opened, so the next wait only matches an entry
		// produced by the second post.
		events.clear();
		QGEvent.post(21);
		waitFor("red point off", () -> events.contains("32=false"));
		assertNotNull(main);

		// the conversation went away meanwhile: the send fails with the failure toast
		synchronized (BackendServer.state()) {
			shop().conversations.remove(conversation("c1"));
		}
		((EditText) a.findViewById(R.id.inputEdit)).setText("还在吗");
		a.findViewById(R.id.sendButton).performClick();
		waitFor("failure toast", () -> ShadowToast.showedToast("发送失败"));
		EditText input = (EditText) a.findViewById(R.id.inputEdit);
		// The input is enabled again only once the failed request has ended, so this wait runs
		// before the kept text is checked.
		waitFor("send ended", input::isEnabled);
		assertEquals("还在吗", input.getText().toString()); // kept to send again
	}
}

/*
 * Stand-in for the chat server (port 9080, /qg-api2/... and /shop-api2/...), which no registry
 * serves: each shop's conversations with its customers (Account.conversations, ConversationInfo
 * fields) and their messages (MessageTable fields, oldest first, kept under "messages" in the
 * conversation). Reading a conversation's newest page marks it read; the unread count sums what
 * is still unread. Every caller takes status 0 as success.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ChatRoutes implements BackendServer.Area {

	static final String STORE = "RETAILSTORE", USER = "USER";

	@Override
	public void register(Router web, Router chat) {
		// UnreadMessagesCountResponse: result = the count as text, summed over the conversations
		chat.route("message/{uid}/unreadcount", 0, c -> {
			Account a = shop(c, c.var("uid"));
			int n = 0;
			for (JSONObject conv : a.conversations) {
				n += conv.getIntValue("unreadCount");
			}
			return c.reply("", String.valueOf(n));
		});
		// ConversationListResponse: the shop's conversations, without their messages, latest message first
		chat.route("retailstore/{uid}/conversations", 0, c -> {
			Account a = shop(c, c.var("uid"));
			JSONArray list = new JSONArray();
			for (JSONObject conv : a.conversations) {
				JSONObject info = (JSONObject) conv.clone();
				info.remove("messages");
				list.add(info);
			}
			list.sort((x, y) -> String.valueOf(((JSONObject) y).getString("sentTime"))
					.compareTo(String.valueOf(((JSONObject) x).getString("sentTime"))));
			return c.reply("", list);
		});
		chat.route("user/{uid}/{conId}/delete", 0, c -> {
			Account a = shop(c, c.var("uid"));
			a.conversations.remove(conversation(c, a, c.var("conId")));
			return c.reply("删除成功", null);
		});
		// MessageListResponse: page {page} of {size} messages, newest first; page 1 marks all read
		chat.route("conversations/{conId}/{uid}/{page}/{size}/messages/{range}", 0, c -> {
			Account a = shop(c, c.var("uid"));
			JSONObject conv = conversation(c, a, c.var("conId"));
			JSONArray messages = conv.getJSONArray("messages");
			int page = number(c, "page"), size = number(c, "size");
			JSONArray result = new JSONArray();
			for (int i = messages.size() - 1 - (page - 1) * size; i >= 0 && result.size() < size; i--) {
				result.add(messages.get(i));
			}
			if (page == 1) {
				conv.put("unreadCount", "0");
			}
			return c.reply("", result);
		});
		// Called through SAF's RestClient, which only tells a failed HTTP status from success
		chat.route("conversations/{conId}/messages/addtext", 0, c -> {
			Account a = c.state.byUid(String.valueOf(c.p("senderId")));
			JSONObject conv = a == null ? null : find(a, c.var("conId"));
			String content = c.p("content");
			if (conv == null || content == null || content.trim().isEmpty()) {
				return new Call.Raw(conv == null ? 404 : 400, "application/json;charset=utf-8",
						"{\"status\":1,\"message\":\"" + (conv == null ? "对话不存在" : "请输入内容") + "\"}");
			}
			add(conv, c, "TEXT", content, "");
			return c.reply("发送成功", null);
		});
		chat.route("conversations/{conId}/messages/addpic", 0, c -> {
			JSONObject conv = conversation(c, shop(c, c.p("senderId")), c.var("conId"));
			Call.Upload file = c.upload("file");
			if (file == null || file.bytes.length == 0) {
				throw c.fail("请选择图片");
			}
			add(conv, c, "PICTURE", c.p("content") == null ? "[图片]" : c.p("content"), c.store(file));
			return c.reply("发送成功", null);
		});
	}

	/** The seeded shop's conversations: one customer who wrote twice (unread), one already read. */
	static void seed(Account a) {
		JSONObject c1 = conversation(a, "c1", "20001", "李四");
		message(c1, "TEXT", "你好，请问还有矿泉水吗？", "", "20001", USER, a.uid, "2024-05-01 09:00:00");
		message(c1, "TEXT", "[微笑]能送货吗", "", "20001", USER, a.uid, "2024-05-01 09:01:00");
		JSONObject c2 = conversation(a, "c2", "20002", "王五");
		message(c2, "TEXT", "谢谢，已收到", "", "20002", USER, a.uid, "2024-04-30 18:00:00");
		c2.put("unreadCount", "0");
	}

	/** A new conversation of shop a with customer userId, the customer as senderId. */
	static JSONObject conversation(Account a, String conId, String userId, String userName) {
		JSONObject conv = new JSONObject(true);
		conv.put("conId", conId);
		conv.put("unreadCount", "0");
		conv.put("senderId", userId);
		conv.put("recipientId", a.uid);
		conv.put("recipientSid", a.uid);
		conv.put("userName", userName);
		conv.put("userProfile", "");
		conv.put("retailName", a.name);
		conv.put("retailProfile", a.picture);
		conv.put("messages", new JSONArray());
		a.conversations.add(conv);
		return conv;
	}

	/** Appends a message and makes it the conversation's last one; a customer's counts as unread. */
	static JSONObject message(JSONObject conv, String type, String content, String picture, String senderId,
			String senderType, String recipientId, String time) {
		JSONArray messages = conv.getJSONArray("messages");
		JSONObject m = new JSONObject(true);
		m.put("msgId", conv.getString("conId") + "-" + (messages.size() + 1));
		m.put("conId", conv.getString("conId"));
		m.put("type", type);
		m.put("content", content);
		m.put("picturePath", picture);
		m.put("senderId", senderId);
		m.put("senderType", senderType);
		m.put("recipientId", recipientId);
		m.put("sentTime", time);
		messages.add(m);
		conv.put("type", type);
		conv.put("content", content);
		conv.put("picturePath", picture);
		conv.put("sentTime", time);
		if (!STORE.equals(senderType)) {
			conv.put("unreadCount", String.valueOf(conv.getIntValue("unreadCount") + 1));
		}
		return m;
	}

	private static void add(JSONObject conv, Call c, String type, String content, String picture) {
		String sender = c.p("senderType") == null ? STORE : c.p("senderType");
		message(conv, type, content, picture, c.p("senderId"), sender, c.p("recipientId"),
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	private static Account shop(Call c, String uid) {
		Account a = uid == null ? null : c.state.byUid(uid);
		if (a == null) {
			throw c.fail("用户不存在");
		}
		return a;
	}

	private static JSONObject conversation(Call c, Account a, String conId) {
		JSONObject conv = find(a, conId);
		if (conv == null) {
			throw c.fail("对话不存在");
		}
		return conv;
	}

	static JSONObject find(Account a, String conId) {
		for (JSONObject conv : a.conversations) {
			if (conv.getString("conId").equals(conId)) {
				return conv;
			}
		}
		return null;
	}

	private static int number(Call c, String var) {
		try {
			return Math.max(1, Integer.parseInt(c.var(var)));
		} catch (NumberFormatException e) {
			throw c.fail("参数错误");
		}
	}
}

/*
 * Stand-in for the chat server (port 9080, /qg-api2/...): for now the unread count the main
 * screen asks for. The message area adds the conversation endpoints here.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class ChatRoutes implements BackendServer.Area {

	@Override
	public void register(Router web, Router chat) {
		// UnreadMessagesCountResponse: result = the count as text, summed over the conversations
		chat.route("message/{uid}/unreadcount", 0, c -> {
			Account a = c.state.byUid(c.var("uid"));
			if (a == null) {
				throw c.fail("用户不存在");
			}
			int n = 0;
			for (JSONObject conv : a.conversations) {
				n += conv.getIntValue("unreadCount");
			}
			return c.reply("", String.valueOf(n));
		});
	}
}

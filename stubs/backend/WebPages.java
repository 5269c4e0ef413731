/*
 * Stand-in for the shop's web pages the app opens in a WebView or probes for HTTP 200
 * (report.*: /index.php/level4/<page>, www.shop.example: /apps/reg.html and
 * /huodong/index.php/newindex/joinus): a plain page per address.
 */
package backend;

final class WebPages implements BackendServer.Area {

	@Override
	public void register(Router web, Router chat) {
		web.route("level4/{page}", 0, c -> page(c.var("page"), c.p("uid", "")));
		web.route("apps/reg.html", 0, c -> page("服务协议", ""));
		web.route("newindex/joinus", 0, c -> page("加盟", c.p("uid", "")));
	}

	private static Call.Raw page(String title, String uid) {
		String t = title.replace("&", "&amp;").replace("<", "&lt;");
		String u = uid.replace("&", "&amp;").replace("<", "&lt;");
		return new Call.Raw(200, "text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
				+ "</title></head><body><h1>" + t + "</h1><p>" + u + "</p></body></html>");
	}
}

/*
 * Stand-in for the shop backend's request dispatch: the same endpoint is reached under several
 * hosts, schemes and path prefixes (/mapi/shop/ against /mapi/store/, /retailstore/...), so a
 * route names only the trailing path segments the callers share ("{token}/update_password");
 * "{x}" takes any one segment. The longest matching pattern wins. Routes ignore the method.
 * The path of each call taken over plain http goes to the area PLAIN_HTTP (a List of String).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Router implements HttpHandler {

	/** State area listing the path of each call taken over plain http. */
	public static final String PLAIN_HTTP = "plain-http";

	public interface Handler {
		/** Returns the reply: a JSON-able object (usually Call.reply), or a Call.Raw. */
		Object handle(Call c) throws Exception;
	}

	private static final class Route {
		final String[] segs;
		final int ok;
		final Handler handler;

		Route(String[] segs, int ok, Handler handler) {
			this.segs = segs;
			this.ok = ok;
			this.handler = handler;
		}
	}

	private final State state;
	private final List<Route> routes = new ArrayList<Route>();

	Router(State state) {
		this.state = state;
		route("files/{file}", 0, new Handler() {
			@Override
			public Object handle(Call c) {
				Call.Upload u = c.state.blob(c.var("file"));
				return u == null ? new Call.Raw(404, "text/plain", "no such file") : new Call.Raw(200, u.type, u.bytes);
			}
		});
	}

	/**
	 * Adds a route. ok is the status the callers of this endpoint take as success (0 or 1);
	 * Call.fail replies with the other one.
	 */
	public void route(String pattern, int ok, Handler handler) {
		routes.add(new Route(pattern.split("/"), ok, handler));
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Object out;
		try {
			Call c = new Call(ex, state);
			Route r = match(c);
			if (r == null) {
				System.err.println("stub backend: no route for " + c.method + " " + c.host + c.path);
				out = new Call.Raw(404, "application/json", "{\"status\":-1,\"message\":\"no such endpoint\"}");
			} else {
				c.ok = r.ok;
				try {
					synchronized (state) {
						if (!c.https) {
							state.<List<String>>area(PLAIN_HTTP, ArrayList::new).add(c.path);
						}
						out = r.handler.handle(c);
					}
				} catch (Call.Fail f) {
					JSONObject o = new JSONObject(true);
					o.put("status", f.status);
					o.put("message", f.getMessage());
					out = o;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			out = new Call.Raw(500, "text/plain", String.valueOf(e));
		}
		Call.Raw raw = out instanceof Call.Raw ? (Call.Raw) out
				: new Call.Raw(200, "application/json;charset=utf-8",
						JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect));
		ex.getResponseHeaders().set("Content-Type", raw.type);
		ex.sendResponseHeaders(raw.code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
		OutputStream os = ex.getResponseBody();
		os.write(raw.bytes);
		os.close();
	}

	private Route match(Call c) {
		String[] segs = c.segs;
		Route best = null;
		for (Route r : routes) {
			int off = segs.length - r.segs.length;
			if (off < 0 || (best != null && r.segs.length <= best.segs.length)) {
				continue;
			}
			boolean hit = true;
			for (int i = 0; i < r.segs.length && hit; i++) {
				hit = r.segs[i].startsWith("{") || r.segs[i].equals(segs[off + i]);
			}
			if (hit) {
				best = r;
			}
		}
		if (best != null) {
			int off = segs.length - best.segs.length;
			for (int i = 0; i < best.segs.length; i++) {
				String p = best.segs[i];
				if (p.startsWith("{")) {
					c.vars.put(p.substring(1, p.length() - 1), segs[off + i]);
				}
			}
		}
		return best;
	}

	static byte[] utf8(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}

/*
 * Stand-in for SAF's (cn.salesuite.saf) RestClient, which no registry serves: blocking HTTP over
 * HttpURLConnection, to be called off the main thread. Own code, written from the app's callers:
 *   RestClient.post(url).part(name, stream)...body()  multipart/form-data POST, one file part per
 *       part() (Content-Disposition: form-data; name="<name>"; filename="<name>", Content-Type
 *       application/octet-stream; the streams are read and closed), or an empty POST with no parts;
 *       body() returns the reply text and throws the unchecked RestException when the request fails
 *       or the status is not 2xx.
 *   RestClient.post(url, form, handler)  application/x-www-form-urlencoded POST (UTF-8); the reply
 *       goes to handler.onSuccess(text), a failure to handler.onFail(e), on the calling thread.
 */
package cn.salesuite.saf.http.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the whole request body in memory before sending, so send() can fix its length. A part
 * name given twice keeps its first position but only the later stream, and a null stream gives an
 * empty file part. send() uses a 15 s connect timeout and a 30 s read timeout, and decodes the
 * reply with the charset parameter of its Content-Type, else UTF-8. The form variant sends an
 * empty body for a null form, and does nothing with the result when the handler is null.
 */
public class RestClient {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;
	private static final String CRLF = "\r\n";

	private final String url;
	private final Map<String, InputStream> parts = new LinkedHashMap<String, InputStream>();

	private RestClient(String url) {
		this.url = url;
	}

	public static RestClient post(String url) {
		return new RestClient(url);
	}

	public RestClient part(String name, InputStream stream) {
		parts.put(name, stream);
		return this;
	}

	public String body() {
		byte[] content;
		String contentType = null;
		if (parts.isEmpty()) {
			content = new byte[0];
		} else {
			String boundary = "----SAFBoundary" + UUID.randomUUID().toString().replace("-", "");
			contentType = "multipart/form-data; boundary=" + boundary;
			try {
				content = multipart(boundary);
			} catch (IOException e) {
				throw new RestException("cannot read upload part: " + e.getMessage(), e);
			}
		}
		return send(url, contentType, content);
	}

	public static void post(String url, Map<String, String> form, HttpResponseHandler handler) {
		String reply;
		try {
			reply = send(url, "application/x-www-form-urlencoded; charset=UTF-8", formBody(form));
		} catch (RestException e) {
			if (handler != null) {
				handler.onFail(e);
			}
			return;
		}
		if (handler != null) {
			handler.onSuccess(reply);
		}
	}

	private static byte[] formBody(Map<String, String> form) {
		StringBuilder sb = new StringBuilder();
		if (form != null) {
			for (Map.Entry<String, String> entry : form.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(UrlBuilder.encode(entry.getKey())).append('=').append(UrlBuilder.encode(entry.getValue()));
			}
		}
		return utf8(sb.toString());
	}

	private byte[] multipart(String boundary) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Map.Entry<String, InputStream> part : parts.entrySet()) {
			String name = part.getKey();
			out.write(utf8("--" + boundary + CRLF));
			out.write(utf8("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + name + "\"" + CRLF));
			out.write(utf8("Content-Type: application/octet-stream" + CRLF + CRLF));
			InputStream in = part.getValue();
			if (in != null) {
				try {
					copy(in, out);
				} finally {
					in.close();
				}
			}
			out.write(utf8(CRLF));
		}
		out.write(utf8("--" + boundary + "--" + CRLF));
		return out.toByteArray();
	}

	private static String send(String target, String contentType, byte[] content) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(target).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			if (contentType != null) {
				conn.setRequestProperty("Content-Type", contentType);
			}
			conn.setFixedLengthStreamingMode(content.length);
			OutputStream os = conn.getOutputStream();
			try {
				os.write(content);
			} finally {
				os.close();
			}
			int status = conn.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new RestException("HTTP " + status + " " + conn.getResponseMessage() + " from " + target);
			}
			return read(conn.getInputStream(), charset(conn.getContentType()));
		} catch (IOException e) {
			throw new RestException("request to " + target + " failed: " + e.getMessage(), e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String charset(String contentType) {
		if (contentType != null) {
			for (String param : contentType.split(";")) {
				param = param.trim();
				if (param.toLowerCase().startsWith("charset=")) {
					return param.substring("charset=".length()).replace("\"", "").trim();
				}
			}
		}
		return "UTF-8";
	}

	private static String read(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			copy(in, out);
		} finally {
			in.close();
		}
		return new String(out.toByteArray(), charset);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}

	private static byte[] utf8(String s) {
		try {
			return s.getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Stand-in for the shop's HTTP backend (every *.example host, app.715buy.com and the chat server
 * on port 9080), which no test may reach: one in-memory server on 127.0.0.1 that the app's calls
 * really change and read back.
 *
 * Ports: 80 (http), 443 (https; keystore from -Dbackend.keystore, default target/stub-backend.jks,
 * password "changeit", made by build/stub-backend.sh) and 9080 (chat). A client JVM needs
 * -Djdk.net.hosts.file=target/hosts -Djavax.net.ssl.trustStore=target/stub-backend.jks
 * -Djavax.net.ssl.trustStorePassword=changeit.
 *
 * Each area adds its endpoints as one class implementing Area, listed in AREAS.
 */
package backend;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

	/** One class per area; each registers its own routes. */
	public interface Area {
		void register(Router web, Router chat);
	}

	private static final Area[] AREAS = { new SysRoutes(), new DataRoutes(), new ChatRoutes(), new WebPages(), new StockRoutes(), new StockOrderRoutes(), new OrderPayRoutes(), new FinanceRoutes(), new SettingRoutes(), new GoodsRoutes() };

	public static final int HTTP_PORT = 80, HTTPS_PORT = 443, CHAT_PORT = 9080;

	private static final State STATE = new State();
	private static HttpServer http, chat;
	private static HttpsServer https;
	private static ExecutorService pool;

	private BackendServer() {
	}

	/** Starts the three listeners with freshly seeded state; does nothing if they already run. */
	public static synchronized void start() throws IOException {
		if (http != null) {
			return;
		}
		reset();
		Router web = new Router(STATE), chatRouter = new Router(STATE);
		for (Area area : AREAS) {
			area.register(web, chatRouter);
		}
		pool = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "stub-backend");
				t.setDaemon(true);
				return t;
			}
		});
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		try {
			http = HttpServer.create(new InetSocketAddress(lo, HTTP_PORT), 50);
			https = HttpsServer.create(new InetSocketAddress(lo, HTTPS_PORT), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			chat = HttpServer.create(new InetSocketAddress(lo, CHAT_PORT), 50);
		} catch (IOException | RuntimeException e) {
			stop();
			throw e;
		}
		http.createContext("/", web);
		https.createContext("/", web);
		chat.createContext("/", chatRouter);
		for (HttpServer s : new HttpServer[] { http, https, chat }) {
			s.setExecutor(pool);
			s.start();
		}
	}

	public static synchronized void stop() {
		for (HttpServer s : new HttpServer[] { http, https, chat }) {
			if (s != null) {
				s.stop(0);
			}
		}
		http = https = null;
		chat = null;
		if (pool != null) {
			pool.shutdownNow();
			pool = null;
		}
	}

	/** Back to the seeded state: one shop account (Seeds.USERNAME / Seeds.PASSWORD), no codes sent. */
	public static void reset() {
		synchronized (STATE) {
			STATE.reset();
		}
	}

	/** The last code (or reset password) texted to this phone, as its owner would read it; null if none. */
	public static String lastCode(String phone) {
		synchronized (STATE) {
			return STATE.lastText(phone);
		}
	}

	/** The live state, for tests that check or arrange data; hold its lock while using it. */
	public static State state() {
		return STATE;
	}

	private static SSLContext sslContext() throws IOException {
		String path = System.getProperty("backend.keystore", "target/stub-backend.jks");
		char[] pass = "changeit".toCharArray();
		try (InputStream in = new FileInputStream(path)) {
			KeyStore ks = KeyStore.getInstance("JKS");
			ks.load(in, pass);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pass);
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			return ctx;
		} catch (IOException e) {
			throw new IOException("stub backend keystore " + path + " (run build/stub-backend.sh): " + e, e);
		} catch (Exception e) {
			throw new IOException("stub backend keystore " + path + ": " + e, e);
		}
	}

	/** Runs the backend until the process is killed. */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stub backend on 127.0.0.1:" + HTTP_PORT + ", " + HTTPS_PORT + ", " + CHAT_PORT
				+ "; shop login " + Seeds.USERNAME + " / " + Seeds.PASSWORD);
		Thread.currentThread().join();
	}
}

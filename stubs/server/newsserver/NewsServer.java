/*
 * Stand-in for the app's news web service and its push-registration page, which can't be had
 * here. A small working server on this machine (http port 80, https port 443) that answers every
 * webservice.php user_action the app calls with XML in the shapes the app reads, from the data
 * in stubs/data/news.txt; posts by id, galleries, categories, searches and album photos are
 * picked per request. register.php records a device's registration and drops it on unregister,
 * and /img/ serves small placeholder PNGs. The tests and the start reach it through the hosts
 * file stubs/hosts.
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class NewsServer implements HttpHandler {

	/**
	 * user_action -> table, repeated element, children, and the filter "param=field". A child is
	 * "name" or "name=field" (one element per value of the field, none when it has none), with "*"
	 * for CDATA, or "name(a b)" for an element whose children are the parts of a "a | b" value.
	 */
	static final String[][] FEEDS = {
			{ "carrosel", "posts", "post", "postid=id title content type image*" },
			{ "feturedcatposts", "posts", "post", "postid=id catname title type image*" },
			{ "columnaslider", "posts", "post", "postid=id author title type image*" },
			{ "recomendaciones_del_editor", "posts", "post", "post_id=id title type image*" },
			{ "breaking_news", "posts", "post", "id post_title=title content date type image*" },
			{ "ultimas_noticias", "posts", "post", "id title content date type image*" },
			{ "mas_leidas", "posts", "post", "id post_title=title content type image*" },
			{ "search", "posts", "post", "id title content date type image*" },
			{ "category", "posts", "post", "id title excerpt author date content link image*", "id=category" },
			{ "post", "posts", "post",
					"postid=id title excerpt author date link type content* image* video(video_link video_thumb)", "id=id" },
			{ "gallery", "photos", "post", "title description image*", "id=post" },
			{ "multi_photo_albums", "albums", "post", "postid=id title content image*" },
			{ "multi_album_photos", "photos", "post", "title description content image*", "post_id=post" },
			{ "multi_videos", "videos", "video", "title video_url image*" },
			{ "multi_audios", "audios", "post", "title content audio_url* image*" },
			{ "impresa", "sections", "post", "title link*" },
			{ "special_coverage", "special", "post", "status post_id title image*" },
			{ "WCStatus", "worldcup", "worldcup", "wc_status wc_image" },
			{ "breaking_news_top", "breaking", "breakingNews", "status news post_id post_type" },
			{ "alerta", "alerta", "alerta", "status news post_id post_type" },
			{ "wc_carrosel", "posts", "post", "postid=id title type image*" },
			{ "wc_featured_news", "posts", "post", "id post_title=title content type image*" },
			{ "wc_multimedia", "sports", "post", "postid=id title type=post_type link image*" },
			{ "wc_recent_news", "posts", "post", "id post_title=title type image*" },
			{ "wc_menu", "menu", "item", "id title" },
			{ "WCAds", "ads", "ads", "image0 link0 image1 link1" },
			{ "WCpost", "sports", "post", "postid=id title content post_type video video_thumb* audio audio_thumb* "
					+ "image* infografia* vine(vine_link vine_thumb*)", "id=id" } };

	static final Map<String, String> registrations = new ConcurrentHashMap<String, String>();
	private static NewsServer running;
	private final Map<String, List<Map<String, List<String>>>> tables;

	private NewsServer(Map<String, List<Map<String, List<String>>>> tables) {
		this.tables = tables;
	}

	/** Starts the server once per JVM. */
	public static synchronized void start() throws Exception {
		if (running != null) {
			return;
		}
		running = new NewsServer(load(System.getProperty("stub.data", "stubs/data") + "/news.txt"));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext(System.getProperty("stub.keystore"))));
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", running);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
	}

	/** The registrations register.php holds: registration id -> device id. */
	public static Map<String, String> registrations() {
		return registrations;
	}

	static SSLContext sslContext(String keystore) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(keystore)) {
			store.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		keys.init(store, "changeit".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	static Map<String, List<Map<String, List<String>>>> load(String file) throws IOException {
		Map<String, List<Map<String, List<String>>>> tables = new HashMap<String, List<Map<String, List<String>>>>();
		List<Map<String, List<String>>> table = null;
		Map<String, List<String>> record = null;
		for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
			if (line.startsWith("#")) {
				continue;
			} else if (line.startsWith("[")) {
				table = new ArrayList<Map<String, List<String>>>();
				tables.put(line.substring(1, line.length() - 1), table);
				record = null;
			} else if (line.trim().isEmpty()) {
				record = null;
			} else {
				if (record == null) {
					record = new LinkedHashMap<String, List<String>>();
					table.add(record);
				}
				int colon = line.indexOf(": ");
				String key = line.substring(0, colon);
				if (!record.containsKey(key)) {
					record.put(key, new ArrayList<String>());
				}
				record.get(key).add(line.substring(colon + 2));
			}
		}
		return tables;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
			if (path.endsWith("/webservice.php")) {
				reply(exchange, 200, "text/xml; charset=utf-8", feed(params).getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith("/register.php")) {
				params = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				if ("unregister".equals(params.get("action"))) {
					registrations.remove(params.get("regId"));
				} else {
					registrations.put(params.get("regId"), params.get("deviceId"));
				}
				reply(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/img/")) {
				reply(exchange, 200, "image/png", placeholder(path));
			} else {
				reply(exchange, 404, "text/plain", new byte[0]);
			}
		} finally {
			exchange.close();
		}
	}

	String feed(Map<String, String> params) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response>\n");
		for (String[] feed : FEEDS) {
			if (!feed[0].equals(params.get("user_action"))) {
				continue;
			}
			String[] filter = feed.length > 4 ? feed[4].split("=") : null;
			String key = params.get("key");
			int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : Integer.MAX_VALUE;
			for (Map<String, List<String>> record : tables.get(feed[1])) {
				if (filter != null && !String.valueOf(params.get(filter[0])).equals(first(record, filter[1]))) {
					continue;
				}
				if (key != null && !(first(record, "title") + first(record, "content")).toLowerCase()
						.contains(key.toLowerCase())) {
					continue;
				}
				if (limit-- == 0) {
					break;
				}
				xml.append("<").append(feed[2]).append(">");
				for (String child : feed[3].split(" (?![^(]*\\))")) {
					element(xml, child, record);
				}
				xml.append("</").append(feed[2]).append(">\n");
			}
		}
		return xml.append("</response>\n").toString();
	}

	static void element(StringBuilder xml, String child, Map<String, List<String>> record) {
		boolean cdata = child.endsWith("*");
		String name = cdata ? child.substring(0, child.length() - 1) : child;
		String[] parts = null;
		if (name.contains("(")) {
			parts = name.substring(name.indexOf('(') + 1, name.length() - 1).split(" ");
			name = name.substring(0, name.indexOf('('));
		}
		String field = name.contains("=") ? name.substring(name.indexOf('=') + 1) : name;
		name = name.contains("=") ? name.substring(0, name.indexOf('=')) : name;
		List<String> values = record.get(field);
		for (int v = 0; values != null && v < values.size(); v++) {
			xml.append("<").append(name).append(">");
			if (parts == null) {
				xml.append(cdata ? "<![CDATA[" + values.get(v) + "]]>" : escape(values.get(v)));
			} else {
				String[] value = values.get(v).split(" \\| ");
				for (int p = 0; p < parts.length; p++) {
					element(xml, parts[p], Collections.singletonMap(parts[p].replace("*", ""),
							Collections.singletonList(value[p])));
				}
			}
			xml.append("</").append(name).append(">");
		}
	}

	static String first(Map<String, List<String>> record, String field) {
		return record.containsKey(field) ? record.get(field).get(0) : "";
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static Map<String, String> params(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	/** A small PNG of one colour, picked from the path so that images tell apart. */
	static byte[] placeholder(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = (path.hashCode() & 0x7f7f7f) | 0x404040;
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

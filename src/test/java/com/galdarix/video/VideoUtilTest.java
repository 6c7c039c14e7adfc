/*
 * Tests VideoUtil.parseVideoPath against a local HttpServer that answers /getFlv.php with the
 * test's reply and records the raw query. The JVM-wide proxy properties send the program's HTTP
 * requests there. They are set only after the server starts and its port is known, and cleared
 * after each test. Each test must assign reply before calling parseVideoPath.
 */
package com.galdarix.video;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galdarix.util.Define;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class VideoUtilTest {
	private HttpServer server;
	private String reply;
	private String query;

	@BeforeEach
	public void startServer() throws Exception {
		// 与运行时一样，通过代理设置把 www.flvxz.com 的请求交给本机的服务器
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/getFlv.php", exchange -> {
			query = exchange.getRequestURI().getRawQuery();
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterEach
	public void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Test
	public void parsesOneMapPerVideoFromQualityBlocks() {
		// After the site link, the four video links form one block per span, in span order. The
		// i-th link of each block belongs to the i-th video, so n1 pairs with x1 and n2 with x2.
		reply = "<a href=\"http://www.flvxz.com/\" target=\"_blank\">flvxz</a>"
				+ "<span style=\"color:red\">低清</span><span style=\"color:blue\">超清</span>"
				+ "<a href=\"http://v/n1\">第1段</a><a href=\"http://v/n2\">第2段</a>"
				+ "<a href=\"http://v/x1\">第1段</a><a href=\"http://v/x2\">第2段</a>";
		String page = "http://yule.kankan.com/vod/290/290943.shtml";
		// The address is passed URL-encoded, yet the query must carry Base64 of the plain address,
		// so it is decoded before encoding.
		List<Map<String, String>> videos = new VideoUtil().parseVideoPath(URLEncoder.encode(page));
		assertEquals("url=" + Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)), query);
		assertEquals(2, videos.size());
		// Map.of equality also rules out extra keys. The link text becomes the name, the first
		// block fills STR_NORMAL and the second STR_X_HIGH, and the site link is not counted.
		assertEquals(Map.of(Define.STR_NAME, "第1段", Define.STR_NORMAL, "http://v/n1", Define.STR_X_HIGH, "http://v/x1"),
				videos.get(0));
		assertEquals(Map.of(Define.STR_NAME, "第2段", Define.STR_NORMAL, "http://v/n2", Define.STR_X_HIGH, "http://v/x2"),
				videos.get(1));
	}

	@Test
	public void replyWithoutQualitySpanGivesEmptyList() {
		// A span is present, but its text is not one of the quality labels above. The result must
		// still be an empty list, not null, even though a link follows.
		reply = "<span style=\"color:red\">视频</span><a href=\"http://v/n1\">第1段</a>";
		assertTrue(new VideoUtil().parseVideoPath(URLEncoder.encode("http://m.kankan.com/v/1.shtml")).isEmpty());
	}
}

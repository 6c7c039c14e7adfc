/*
 * Checks CommonUtil's Base64 helpers and its page fetcher. The Base64 test compares against the
 * JDK's basic encoder and covers null and empty input. The fetch test serves a fixed two-line body
 * from a local HttpServer and expects the lines joined on success, and empty content both for a
 * 404 and for a server that has stopped.
 */
package com.galdarix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

public class CommonUtilTest {
	@Test
	public void base64RoundTripsChineseTextOnOneLine() throws Exception {
		String text = "通过www.flvxz.com解析视频页面,返回各视频的名称及各清晰度的地址";
		String encoded = CommonUtil.encryptBASE64(text.getBytes(StandardCharsets.UTF_8));
		// The basic encoder never wraps lines. The 86 UTF-8 bytes become 116 characters, past the
		// 76 at which a MIME-style encoder would insert a line break.
		assertEquals(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), encoded);
		assertEquals(text, CommonUtil.decryptBASE64(encoded));
		// Null and empty input both give null rather than an empty string.
		assertNull(CommonUtil.decryptBASE64(null));
		assertNull(CommonUtil.decryptBASE64(""));
	}

	@Test
	public void htmlContentJoinsLinesAndIsEmptyOnFailure() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "<p>第一行</p>\n<p>第二行</p>\n".getBytes(StandardCharsets.UTF_8);
			// Only /page answers 200. Other paths get a 404 with the same body, so the empty
			// result for /missing shows that the body of a failed response is discarded.
			int code = exchange.getRequestURI().getPath().equals("/page") ? 200 : 404;
			exchange.sendResponseHeaders(code, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			// Both newlines are dropped, including the trailing one, so the lines are joined with
			// no separator.
			assertEquals("<p>第一行</p><p>第二行</p>",
					CommonUtil.getHtmlContent(new URL(base + "/page")).toString());
			assertEquals("", CommonUtil.getHtmlContent(new URL(base + "/missing")).toString());
		} finally {
			// Stopping in finally frees the port even if an assertion fails. The check after it
			// reuses that port, so the connection is refused.
			server.stop(0);
		}
		// 服务器已关闭，连接失败
		assertEquals("", CommonUtil.getHtmlContent(new URL(base + "/page")).toString());
	}
}

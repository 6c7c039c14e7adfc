/*
 * www.flvxz.com 解析服务的替身（stand-in），不是真正的服务：真正的服务解析互联网上视频网站的页面，
 * 这里无法重建。它只回答 GET /getFlv.php?url=<Base64>，返回 PAGES 下为该页面地址保存的应答页
 * （PAGES/<host><path>），没有保存的地址回答 404。
 *
 * 启动：java stubs/flvxz/FlvxzStub.java PORT PAGES
 * 程序通过 -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT 把请求交给它。
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

public class FlvxzStub {
	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		Path pages = Paths.get(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/getFlv.php", exchange -> {
			byte[] body = null;
			// 原样取查询值，Base64 中的 '+' 不能变成空格
			String query = exchange.getRequestURI().getRawQuery();
			if (query != null && query.startsWith("url=")) {
				URI page = URI.create(new String(Base64.getDecoder().decode(query.substring(4)),
						StandardCharsets.UTF_8));
				Path file = pages.resolve(page.getHost() + page.getPath());
				if (Files.isRegularFile(file)) {
					body = Files.readAllBytes(file);
				}
			}
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		System.out.println("flvxz stand-in listening on 127.0.0.1:" + port);
	}
}

/*
 * Starts a loopback HttpServer on a free port before each test and stops it after each test. The
 * /hello context serves a two-line body and /moved redirects to it, and HttpGetter.get is checked
 * on the text it returns for a body, a redirect and an unknown path.
 */
package com.kt.util.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpGetterTest {
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back into base once the server
		// has started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/hello", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body = "hi\nthere".getBytes("UTF-8");
				ex.sendResponseHeaders(200, body.length);
				OutputStream os = ex.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.createContext("/moved", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				ex.getResponseHeaders().add("Location", "/hello");
				// Length -1 sends no body; the relative Location points back at /hello on the same
				// server.
				ex.sendResponseHeaders(302, -1);
				ex.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getsTheBodyAndFollowsARedirect() {
		HttpGetter getter = new HttpGetter();
		// The body comes back line by line with a newline after every line, including the last
		// line, which had none.
		assertEquals("hi\nthere\n", getter.get(base + "/hello"));
		// The 302 is followed, so the redirect yields the /hello body.
		assertEquals("hi\nthere\n", getter.get(base + "/moved"));
	}

	@Test
	public void aMissingPageGivesAnEmptyBody() {
		// No context matches /none, so the server answers 404, and get answers an empty string
		// instead of throwing.
		assertEquals("", new HttpGetter().get(base + "/none"));
	}
}

/*
 * Stand-in for the game's server, which can't be had: a small HTTP server on the loopback address
 * that answers Coins' two requests. POST /engine/checkInternetConnection.php answers "checked";
 * POST /apps/com.zallario.guesscity/getBonus.php (form field deviceId) answers "TRUE" the first time
 * a device asks on a day (UTC), and otherwise when its next bonus is due.
 * Coins' fixed http:// URLs reach it through the JVM's proxy settings:
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<its port>.
 */
package com.zallario.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
	private final HttpServer server;
	// The day each device last got its bonus.
	private final Map<String, LocalDate> bonusDays = new ConcurrentHashMap<>();

	public GameServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/engine/checkInternetConnection.php", exchange -> answer(exchange, "checked"));
		server.createContext("/apps/com.zallario.guesscity/getBonus.php",
				exchange -> answer(exchange, getBonus(formField(exchange, "deviceId"))));
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private String getBonus(String deviceId) {
		ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
		LocalDate today = now.toLocalDate();
		if (!today.equals(bonusDays.put(deviceId, today))) {
			return "TRUE";
		}
		Duration left = Duration.between(now, today.plusDays(1).atStartOfDay(ZoneOffset.UTC));
		return "in " + left.toHours() + " h " + left.toMinutesPart() + " min";
	}

	private static String formField(HttpExchange exchange, String name) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].equals(name)) {
				return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Game server stand-in on 127.0.0.1:" + server.getPort());
	}
}

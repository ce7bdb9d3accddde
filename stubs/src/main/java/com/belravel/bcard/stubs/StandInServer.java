/*
 * Stand-in for the card web service and the member-link service that the library calls. It does
 * their work in memory on localhost, for the tests and the example; it is not those services.
 */
package com.belravel.bcard.stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

	private static final String SUCCESS = "00";
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	private final Properties settings = new Properties();
	private final Set<String> wsKeys = new HashSet<>();
	private final Map<String, Card> cards = new HashMap<>();
	private final List<Trx> trxs = new ArrayList<>();
	private final List<Map<String, String>> links = new ArrayList<>();
	private int lastId;
	private HttpServer server;

	private static class Card {
		String password;
		boolean registered;
		int principal, token, min;
	}

	/** A redemption or reward: what it changed on the card, found again by its key to be voided. */
	private static class Trx {
		String card, key;
		int principal, token;
		boolean voided;
	}

	private static class Refusal extends RuntimeException {
		final String code;

		Refusal(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Stand-in listening on http://localhost:" + start().settings.getProperty("port"));
	}

	public static StandInServer start() throws IOException {
		StandInServer stub = new StandInServer();
		Properties settings = stub.settings;
		settings.load(StandInServer.class.getResourceAsStream("/stub.properties"));
		stub.wsKeys.add(settings.getProperty("ws.key"));
		for (String name : settings.stringPropertyNames()) {
			if (name.startsWith("card.")) {
				String[] f = settings.getProperty(name).split(",");
				Card card = new Card();
				card.password = f[1];
				card.registered = Boolean.parseBoolean(f[2]);
				card.principal = Integer.parseInt(f[3]);
				card.token = Integer.parseInt(f[4]);
				card.min = Integer.parseInt(f[5]);
				stub.cards.put(f[0], card);
			}
		}
		int port = Integer.parseInt(settings.getProperty("port"));
		stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		stub.server.createContext("/", stub::handle);
		stub.server.start();
		return stub;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String method = path.substring(path.lastIndexOf('/') + 1);
		int status = 200;
		Object answer;
		try {
			JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), UTF_8)).getAsJsonObject();
			answer = path.contains("/Member/") ? member(method, request) : card(method, request);
		} catch (Refusal refusal) {
			answer = result(refusal.code, refusal.getMessage());
		} catch (Exception e) {
			status = 500;
			answer = e.toString();
		}
		if (answer == null) {
			status = 404;
		}
		byte[] body = new Gson().toJson(answer).getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private Map<String, Object> card(String method, JsonObject request) throws Exception {
		String fp = settings.getProperty("ws.fingerprint.key");
		String number = text(request, "card"), wskey = text(request, "wskey");
		String date = text(request, "tranxdate"), point = text(request, "point"), password = text(request, "password");
		String orderId = text(request, "orderid"), totalPoint = text(request, "totalpoint");
		if (!wsKeys.contains(decrypt(wskey))) {
			throw new Refusal("99", "Invalid WS Key");
		}
		Card card = cards.get(number);
		Map<String, Object> answer = result(SUCCESS, "Success");
		String now = DATE_FORMAT.format(new Date());
		switch (method) {
		case "setupwskey":
			check(request, fp + text(request, "wscompanycode") + text(request, "wsbranchcode") + text(request, "posid"));
			String key = UUID.randomUUID().toString().replace("-", "");
			wsKeys.add(key);
			String sealed = aes(Cipher.ENCRYPT_MODE, key);
			answer.put("wskey", sealed);
			answer.put("fingerprint", md5(fp + sealed));
			return answer;
		case "checkcard":
			check(request, fp + wskey + number);
			String status = known(card).registered ? "Active" : "Inactive";
			answer.put("status", status);
			answer.put("fingerprint", md5(fp + status));
			return answer;
		case "pointinquiry":
			check(request, fp + wskey + number + password);
			checkPassword(known(card), password);
			int total = card.principal + card.token;
			answer.put("card", number);
			answer.put("principalpoint", card.principal);
			answer.put("tokenpoint", card.token);
			answer.put("mintoken", card.min);
			answer.put("totalpoint", total);
			answer.put("fingerprint", md5(fp + number + card.principal + card.token + card.min + total));
			return answer;
		case "redemption":
			check(request, fp + wskey + number + password + date + point);
			checkPassword(known(card), password);
			int points = Integer.parseInt(point);
			if (points < card.min || points > card.principal + card.token) {
				throw new Refusal("04", "Invalid Point");
			}
			Trx redemption = new Trx();
			redemption.card = number;
			redemption.key = date + "/" + point;
			redemption.token = -Math.min(points, card.token);
			redemption.principal = -points - redemption.token;
			apply(redemption, 1);
			return transaction(answer, fp, number, "redemption", now, card);
		case "voidredemption":
			check(request, fp + wskey + number + date + point);
			apply(find(number, date + "/" + point, true), -1);
			return transaction(answer, fp, number, "voidredemption", now, known(card));
		case "reward":
		case "voidreward":
			check(request, fp + wskey + number + date + orderId + text(request, "totalamount") + totalPoint);
			known(card);
			if (method.equals("voidreward")) {
				apply(find(number, orderId, false), -1);
			} else {
				Trx reward = new Trx();
				reward.card = number;
				reward.key = orderId;
				reward.principal = Integer.parseInt(totalPoint);
				apply(reward, 1);
			}
			return transaction(answer, fp, number, method, now, null);
		case "registermember":
			check(request, fp + wskey + text(request, "memberic") + text(request, "homeemail") + text(request, "mobilephone"));
			if (known(card).registered) {
				throw new Refusal("06", "Card Already Registered");
			}
			card.registered = true;
			answer.put("fingerprint", md5(fp + SUCCESS));
			return answer;
		default:
			return null;
		}
	}

	/** Answers card, [name]id, [name]date, the fingerprint over them and, for a card given, its balance. */
	private Map<String, Object> transaction(Map<String, Object> answer, String fp, String number, String name, String now, Card card) throws Exception {
		String id = name.toUpperCase() + (++lastId);
		answer.put("card", number);
		answer.put(name + "id", id);
		answer.put(name + "date", now);
		if (card != null) {
			answer.put("balancepoint", card.principal + card.token);
		}
		answer.put("fingerprint", md5(fp + number + id + now));
		return answer;
	}

	private void apply(Trx trx, int sign) {
		Card card = cards.get(trx.card);
		card.principal += sign * trx.principal;
		card.token += sign * trx.token;
		if (sign < 0) {
			trx.voided = true;
		} else {
			trxs.add(trx);
		}
	}

	private Trx find(String number, String key, boolean redemption) {
		for (Trx trx : trxs) {
			if (!trx.voided && trx.card.equals(number) && trx.key.equals(key) && (trx.token + trx.principal < 0) == redemption) {
				return trx;
			}
		}
		throw new Refusal("05", "Transaction Not Found");
	}

	private Card known(Card card) {
		if (card == null) {
			throw new Refusal("02", "Card Not Found");
		}
		return card;
	}

	private void checkPassword(Card card, String password) {
		if (!card.password.equals(decrypt(password))) {
			throw new Refusal("03", "Invalid Password");
		}
	}

	private Map<String, Object> member(String method, JsonObject request) throws Exception {
		String key = settings.getProperty("member.json.key");
		String memberId = text(request, "MemberID"), number = text(request, "BCardID"), trxId = text(request, "TrxID");
		String centerId = text(request, "CenterID"), company = text(request, "CompanyCode");
		Map<String, Object> answer = result(SUCCESS, "Success");
		if (method.equals("BcardGetByMember") || method.equals("MemberGetByBcard")) {
			boolean byMember = method.equals("BcardGetByMember");
			checkPassKey(request, key + (byMember ? memberId : number));
			List<Map<String, String>> found = links.stream()
					.filter(l -> Objects.equals(l.get(byMember ? "MemberID" : "BCardID"), byMember ? memberId : number)).collect(Collectors.toList());
			answer.put("TotalRec", found.size());
			answer.put("TotalRecEBelravel", found.stream().filter(l -> "E".equals(l.get("CompanyCode"))).count());
			answer.put("TotalRecBelravel", found.stream().filter(l -> "C".equals(l.get("CompanyCode"))).count());
			answer.put("BCardList", found.stream().map(l -> l.get("BCardID")).distinct().collect(Collectors.toList()));
			answer.put("MemberList", found.stream().map(l -> l.get("MemberID")).distinct().collect(Collectors.toList()));
			return answer;
		}
		boolean delete = method.equals("MemberBcardDel");
		if (!delete && !method.equals("MemberBcardAdd") && !method.equals("MemberBcardEdit")) {
			return null;
		}
		checkPassKey(request, key + memberId + number + trxId + centerId);
		Map<String, String> link = null;
		for (Map<String, String> l : links) {
			if (Objects.equals(l.get("MemberID"), memberId) && Objects.equals(l.get(delete ? "BCardID" : "CompanyCode"), delete ? number : company)) {
				link = l;
			}
		}
		if (method.equals("MemberBcardAdd")) {
			if (link != null) {
				throw new Refusal("02", "Member Has A Card In This Company");
			}
			link = new HashMap<>();
			link.put("MemberID", memberId);
			link.put("CompanyCode", company);
			links.add(link);
		} else if (link == null) {
			throw new Refusal("05", "Link Not Found");
		} else if (delete) {
			links.remove(link);
			return answer;
		}
		link.put("BCardID", number);
		link.put("TrxID", trxId);
		link.put("CenterID", centerId);
		return answer;
	}

	private void checkPassKey(JsonObject request, String text) throws Exception {
		if (!md5(text).equalsIgnoreCase(text(request, "PassKey"))) {
			throw new Refusal("99", "Invalid Pass Key");
		}
	}

	private void check(JsonObject request, String text) throws Exception {
		if (!md5(text).equalsIgnoreCase(text(request, "fingerprint"))) {
			throw new Refusal("99", "Invalid Fingerprint");
		}
	}

	private static Map<String, Object> result(String code, String message) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("errorcode", code);
		answer.put("errormessage", message);
		return answer;
	}

	private static String text(JsonObject request, String name) {
		return request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsString() : null;
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
		return String.format("%032X", new BigInteger(1, digest));
	}

	private String aes(int mode, String text) throws Exception {
		byte[] key = settings.getProperty("ws.aes.key").getBytes(UTF_8);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
		if (mode == Cipher.ENCRYPT_MODE) {
			return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
		}
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), UTF_8);
	}

	private String decrypt(String text) {
		try {
			return aes(Cipher.DECRYPT_MODE, text);
		} catch (Exception e) {
			return null;
		}
	}
}

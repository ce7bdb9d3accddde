/*
 * Runs each BcardService job over HTTP against a StandInServer started once for the class,
 * checking error codes and the points each call moves. All tests share one server and its card
 * balances, so tests that change points read the total first and assert differences, not fixed
 * balances. Rewards and redemptions are undone by their void calls, but the logging test's reward
 * stays on the card. The date test checks RewardBean alone, and the last test calls
 * FingerPrintManager directly.
 */
package com.belravel.bcard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.belravel.bcard.bean.CardBean;
import com.belravel.bcard.bean.PointResultBean;
import com.belravel.bcard.bean.PropBean;
import com.belravel.bcard.bean.RedemptionBean;
import com.belravel.bcard.bean.RedemptionResultBean;
import com.belravel.bcard.bean.RegistrationBean;
import com.belravel.bcard.bean.ResultBean;
import com.belravel.bcard.bean.RewardBean;
import com.belravel.bcard.bean.RewardResultBean;
import com.belravel.bcard.stubs.StandInServer;
import com.belravel.bcard.util.FingerPrintManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The card part's jobs against the stand-in of stubs/ (cards and passwords from its stub.properties). */
public class BcardServiceTest {

	private static final String CARD = "7001000000000012", PASSWORD = "111111";
	/**
	 * Expected not to be active at the start; StandInServer refuses a second registration with 06,
	 * so only registerMemberMakesTheCardActive registers it.
	 */
	private static final String UNREGISTERED_CARD = "7001000000000038";
	private static StandInServer server;
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own BcardService; the
	 * only state shared between tests is the static server.
	 */
	private final BcardService service = new BcardService();

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Copies the working directory's service.properties into /data/bcard, replacing any older
		// copy; without write access there, this throws and every test in the class fails.
		Files.createDirectories(Paths.get("/data/bcard"));
		Files.copy(Paths.get("service.properties"), Paths.get("/data/bcard/service.properties"), StandardCopyOption.REPLACE_EXISTING);
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop();
	}

	@Test
	public void setupWSKeyReturnsTheNewKeyDecrypted() throws Exception {
		ResultBean result = service.setupWSKey();
		assertEquals("00", result.getErrorCode());
		// StandInServer makes the key from a random UUID without its dashes, 32 lowercase hex
		// digits, and sends it AES-encrypted in Base64; its 48 encrypted bytes give 64 characters,
		// so the pattern matches only the decrypted key.
		assertTrue(result.getWskey(), result.getWskey().matches("[0-9a-f]{32}"));
	}

	@Test
	public void checkCardAnswersActiveForARegisteredCard() throws Exception {
		assertEquals("Active", service.checkCard(CARD).getStatus());
	}

	@Test
	public void pointInquiryAnswersTheCardsPoints() throws Exception {
		PointResultBean points = service.pointInquiry(card(CARD, PASSWORD));
		assertEquals("00", points.getErrorCode());
		assertEquals(CARD, points.getBcardNo());
		assertEquals(10, points.getMinPoint());
		// StandInServer sends totalpoint as principal plus token, so this checks that the three
		// fields reach the right getters.
		assertEquals(points.getPrincipalPoint() + points.getTokenPoint(), points.getTotalPoint());
	}

	@Test
	public void rewardAddsItsPointsAndVoidRewardTakesThemBack() throws Exception {
		// Read first because other tests, such as the logging one, leave points on the same card.
		int before = total();
		RewardBean reward = reward("ORDER-1");
		RewardResultBean rewarded = service.reward(reward);
		assertEquals("00", rewarded.getErrorCode());
		// In StandInServer a reward adds its totalPoint, here 15, to the card's principal points.
		assertEquals(before + 15, total());

		// A new bean with a new date but the same order id: StandInServer finds the reward to void
		// by card and order id alone, so the date does not need to match.
		RewardResultBean voided = service.voidReward(reward("ORDER-1"));
		assertEquals("00", voided.getErrorCode());
		// Ids are the call name plus a shared counter, as in REWARD7 against VOIDREWARD8, so the
		// two always differ.
		assertNotEquals(rewarded.getRewardId(), voided.getRewardId());
		assertEquals(before, total());
	}

	@Test
	public void rewardDatesStayRightWhenThreadsSetThemTogether() {
		// Formats 20000 dates on parallel threads; each step of 86401000 ms is one day plus one
		// second, so both the date and the time of day change, and the L keeps 19999 steps within
		// long range.
		List<Date> wrong = IntStream.range(0, 20000).parallel().mapToObj(day -> new Date(day * 86401000L))
				.filter(date -> {
					RewardBean reward = new RewardBean();
					reward.setTrxDate(date);
					// Each date is compared with its own new SimpleDateFormat, which no other
					// thread touches; every mismatch is kept and shown in the failure message.
					return !reward.getTrxDateString().equals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date));
				}).collect(Collectors.toList());
		assertTrue(wrong.toString(), wrong.isEmpty());
	}

	@Test
	public void redemptionTakesItsPointsAndVoidRedemptionGivesThemBack() throws Exception {
		int before = total();
		// One Date serves both calls because StandInServer finds the redemption to void by its
		// date string and point count joined with a slash.
		Date date = new Date();
		RedemptionResultBean redeemed = service.redemption(redemption(date, 30));
		assertEquals("00", redeemed.getErrorCode());
		// StandInServer takes token points first and the rest from principal: for 30 points and,
		// say, 12 token points, that is 12 token and 18 principal, and the balance falls by 30
		// either way.
		assertEquals(before - 30, redeemed.getBalancePoint());
		assertEquals(before - 30, total());

		RedemptionResultBean voided = service.voidRedemption(redemption(date, 30));
		assertEquals("00", voided.getErrorCode());
		assertEquals(before, voided.getBalancePoint());
		assertNotEquals(redeemed.getRedemptionId(), voided.getRedemptionId());
		assertEquals(before, total());
	}

	@Test
	public void registerMemberMakesTheCardActive() throws Exception {
		// Confirms the card is not active first, so the later Active status shows that the
		// registration made it so.
		assertNotEquals("Active", service.checkCard(UNREGISTERED_CARD).getStatus());
		RegistrationBean registration = new RegistrationBean();
		registration.setBcardNo(UNREGISTERED_CARD);
		registration.setMemberIc("800101-01-5555");
		registration.setHomeEmail("member@example.com");
		registration.setMobilePhone("60123456789");
		assertEquals("00", service.registerMember(registration).getErrorCode());
		assertEquals("Active", service.checkCard(UNREGISTERED_CARD).getStatus());
	}

	@Test
	public void transactionsAreLoggedWithRequestAndResponse() throws Exception {
		// The log is expected at PropBean's log path, named by its log file name, today's yyyyMMdd
		// date and .LOG.
		Path log = Paths.get(PropBean.getTrxLogPath(), PropBean.getTrxLogFileName() + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".LOG");
		// Counts the lines already there, or 0 if there is no file yet, so only lines written by
		// this call are examined.
		int before = log.toFile().isFile() ? Files.readAllLines(log).size() : 0;
		service.reward(reward("ORDER-LOG"));
		List<String> added = Files.readAllLines(log).subList(before, Files.readAllLines(log).size());
		// The first new line must hold the request JSON, and one of the new lines the response
		// with errorCode=00.
		assertTrue(added.toString(), added.get(0).contains("reward KEY[") && added.get(0).contains("request[{"));
		assertTrue(added.toString(), added.stream().anyMatch(line -> line.contains("reward KEY[") && line.contains("response[") && line.contains("errorCode=00")));
	}

	@Test
	public void invalidCardNumbersAreRefusedWithoutACall() throws Exception {
		// The list includes a 15-digit number and null; StandInServer never sends 01, so this code
		// comes from BcardService itself.
		for (String number : new String[] { "7001000000000013", "8001000000000011", "700100000000012", null }) {
			assertEquals(number, "01", service.checkCard(number).getErrorCode());
			assertEquals(number, "01", service.pointInquiry(card(number, PASSWORD)).getErrorCode());
		}
	}

	@Test
	public void serverRefusalsComeBackAsErrorCodes() throws Exception {
		// Each code is one StandInServer sends: 03 for a wrong password, 04 for points outside the
		// card's minimum and balance, 05 when no unvoided transaction matches, such as a
		// redemption dated at the epoch or an unknown order id.
		assertEquals("03", service.pointInquiry(card(CARD, "999999")).getErrorCode());
		assertEquals("04", service.redemption(redemption(new Date(), 100000)).getErrorCode());
		assertEquals("05", service.voidRedemption(redemption(new Date(0), 30)).getErrorCode());
		assertEquals("05", service.voidReward(reward("NO-SUCH-ORDER")).getErrorCode());
	}

	@Test
	public void fingerPrintManagerHashesAndEncrypts() throws Exception {
		// The well-known MD5 of "abc", in uppercase hex.
		assertEquals("900150983CD24FB0D6963F7D28E17F72", FingerPrintManager.md5("abc"));
		String sealed = FingerPrintManager.encryptPKCS7("secret text");
		assertNotEquals("secret text", sealed);
		assertEquals("secret text", FingerPrintManager.decryptPKCS7(sealed));
		// Round trips both padding schemes; each decrypt must undo its own encrypt.
		assertEquals("secret text", FingerPrintManager.decryptPKCS5(FingerPrintManager.encryptPKCS5("secret text")));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures what main prints; the finally restores System.out even if main throws, so later
		// output still reaches the console.
		System.setOut(new PrintStream(printed));
		try {
			FingerPrintManager.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// main must print two uppercase 32-digit hex values, one per line; \R accepts any line
		// break.
		assertTrue(printed.toString(), printed.toString().trim().matches("[0-9A-F]{32}\\R[0-9A-F]{32}"));
	}

	/**
	 * The current total of CARD, read through a pointInquiry with the right password.
	 */
	private int total() throws Exception {
		return service.pointInquiry(card(CARD, PASSWORD)).getTotalPoint();
	}

	private static CardBean card(String number, String password) {
		CardBean card = new CardBean();
		card.setBcardNo(number);
		card.setPassword(password);
		return card;
	}

	private static RewardBean reward(String orderId) {
		RewardBean reward = new RewardBean();
		reward.setBcardNo(CARD);
		reward.setTrxDate(new Date());
		reward.setOrderId(orderId);
		reward.setTotalAmount(150.0);
		reward.setTotalPoint(15);
		return reward;
	}

	private static RedemptionBean redemption(Date date, int point) {
		RedemptionBean redemption = new RedemptionBean();
		redemption.setBcardNo(CARD);
		redemption.setPassword(PASSWORD);
		redemption.setTrxDate(date);
		redemption.setPoint(point);
		return redemption;
	}
}

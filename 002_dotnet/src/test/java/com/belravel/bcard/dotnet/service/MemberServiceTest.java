/*
 * Runs MemberService's link jobs over HTTP against a StandInServer started once for the class. All
 * tests share that server's list of links, so each test uses its own member ids, M1 to M5, and
 * only the first test links CARD_C, which keeps its by-card counts exact in any test order. Tests
 * that need a starting link add it without checking the answer, then assert on the call under
 * test.
 */
package com.belravel.bcard.dotnet.service;

import static org.junit.Assert.assertEquals;

import com.belravel.bcard.dotnet.bean.BCardMemberBean;
import com.belravel.bcard.dotnet.bean.BCardResultBean;
import com.belravel.bcard.dotnet.constant.CommonConstant;
import com.belravel.bcard.stubs.StandInServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The member part's jobs against the stand-in of stubs/; each test uses members of its own. */
public class MemberServiceTest {

	private static final String CARD_E = "7001000000000012", CARD_C = "7001000000000020", CARD_OTHER = "7001000000000046";
	private static StandInServer server;
	private final MemberService service = new MemberService();

	@BeforeClass
	public static void startStandIn() throws Exception {
		// The same settings copy as in the card test, into /data/dotnetBcard; without write access
		// there, every test in the class fails.
		Files.createDirectories(Paths.get("/data/dotnetBcard"));
		Files.copy(Paths.get("service.properties"), Paths.get("/data/dotnetBcard/service.properties"), StandardCopyOption.REPLACE_EXISTING);
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop();
	}

	@Test
	public void addedLinksShowInBothLookUps() throws Exception {
		assertEquals("00", service.addBCardMember(link("M1", CARD_E, CommonConstant.COMPANY_CODE_ECOSWAY)).getErrorCode());
		assertEquals("00", service.addBCardMember(link("M1", CARD_C, CommonConstant.COMPANY_CODE_BELRAVEL)).getErrorCode());
		assertEquals("00", service.addBCardMember(link("M2", CARD_C, CommonConstant.COMPANY_CODE_BELRAVEL)).getErrorCode());

		BCardResultBean byMember = service.getBcardByShopperId("M1");
		assertEquals("00", byMember.getErrorCode());
		// M1 holds one card per company, so both come back in the order they were added and each
		// company counts one.
		assertEquals(Arrays.asList(CARD_E, CARD_C), byMember.getbCardList());
		assertEquals(2, byMember.getTotalRec());
		assertEquals(1, byMember.getTotalRecEcosway());
		assertEquals(1, byMember.getTotalRecBelravel());

		BCardResultBean byCard = service.getShopperByBcard(CARD_C);
		assertEquals("00", byCard.getErrorCode());
		// Both members hold CARD_C under the Belravel code, so none count for Ecosway.
		assertEquals(Arrays.asList("M1", "M2"), byCard.getMemberList());
		assertEquals(2, byCard.getTotalRec());
		assertEquals(0, byCard.getTotalRecEcosway());
		assertEquals(2, byCard.getTotalRecBelravel());
	}

	@Test
	public void editReplacesTheMembersCardInThatCompany() throws Exception {
		service.addBCardMember(link("M3", CARD_E, CommonConstant.COMPANY_CODE_ECOSWAY));
		// StandInServer finds the link to edit by member and company code, then puts the new card
		// number, order id and center id on it.
		assertEquals("00", service.editBCardMember(link("M3", CARD_OTHER, CommonConstant.COMPANY_CODE_ECOSWAY)).getErrorCode());
		assertEquals(Collections.singletonList(CARD_OTHER), service.getBcardByShopperId("M3").getbCardList());
	}

	@Test
	public void deleteTakesTheLinkAway() throws Exception {
		service.addBCardMember(link("M4", CARD_E, CommonConstant.COMPANY_CODE_ECOSWAY));
		// StandInServer finds the link to delete by member and card number, not by company code.
		assertEquals("00", service.deleteBCardMember(link("M4", CARD_E, CommonConstant.COMPANY_CODE_ECOSWAY)).getErrorCode());
		assertEquals(0, service.getBcardByShopperId("M4").getTotalRec());
	}

	@Test
	public void refusalsComeBackAsErrorCodes() throws Exception {
		service.addBCardMember(link("M5", CARD_E, CommonConstant.COMPANY_CODE_ECOSWAY));
		// A second card for M5 in the same company is refused with 02.
		assertEquals("02", service.addBCardMember(link("M5", CARD_OTHER, CommonConstant.COMPANY_CODE_ECOSWAY)).getErrorCode());
		// M5 has no Belravel link, so the edit finds nothing and gets 05.
		assertEquals("05", service.editBCardMember(link("M5", CARD_OTHER, CommonConstant.COMPANY_CODE_BELRAVEL)).getErrorCode());
		// CARD_OTHER was never linked to M5, so the delete finds nothing and gets 05.
		assertEquals("05", service.deleteBCardMember(link("M5", CARD_OTHER, CommonConstant.COMPANY_CODE_ECOSWAY)).getErrorCode());
		// The unchanged list shows that the three refused calls changed nothing.
		assertEquals(Collections.singletonList(CARD_E), service.getBcardByShopperId("M5").getbCardList());
	}

	private static BCardMemberBean link(String memberId, String cardNumber, String companyCode) {
		BCardMemberBean link = new BCardMemberBean();
		link.setShopperId(memberId);
		link.setBcardNo(cardNumber);
		// StandInServer stores this as the link's TrxID; ORDER- plus the member id makes each
		// member's order id different.
		link.setOrderId("ORDER-" + memberId);
		link.setCenterId(CommonConstant.CENTER_ID_ONLINE);
		link.setCompanyCode(companyCode);
		return link;
	}
}

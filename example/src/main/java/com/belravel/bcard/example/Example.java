/*
 * Runs a sample session against the card and member services with a card number, password and
 * member id given on the command line, printing one line for each call. It checks the card, reads
 * its points, rewards 15 points for a 150.0 order and redeems 20 points. It then links the member
 * to the card under the Belravel company code with the reward's order id and lists the member's
 * cards. No error code stops the run, so later calls still go ahead after a refusal.
 */
package com.belravel.bcard.example;

import com.belravel.bcard.bean.CardBean;
import com.belravel.bcard.bean.CheckCardResultBean;
import com.belravel.bcard.bean.PointResultBean;
import com.belravel.bcard.bean.RedemptionBean;
import com.belravel.bcard.bean.RedemptionResultBean;
import com.belravel.bcard.bean.ResultBean;
import com.belravel.bcard.bean.RewardBean;
import com.belravel.bcard.bean.RewardResultBean;
import com.belravel.bcard.dotnet.bean.BCardMemberBean;
import com.belravel.bcard.dotnet.bean.BCardResultBean;
import com.belravel.bcard.dotnet.constant.CommonConstant;
import com.belravel.bcard.dotnet.service.MemberService;
import com.belravel.bcard.service.BcardService;

import java.util.Date;

/**
 * Calls the library as a caller would: java Example CARD_NUMBER PASSWORD MEMBER_ID
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// With fewer than three arguments, this throws ArrayIndexOutOfBoundsException before any
		// call.
		String cardNumber = args[0], password = args[1], memberId = args[2];
		BcardService bcardService = new BcardService();

		CheckCardResultBean check = bcardService.checkCard(cardNumber);
		print("checkCard", check, "status " + check.getStatus());

		CardBean card = new CardBean();
		card.setBcardNo(cardNumber);
		card.setPassword(password);
		PointResultBean points = bcardService.pointInquiry(card);
		print("pointInquiry", points, "principal " + points.getPrincipalPoint() + ", token " + points.getTokenPoint()
				+ ", minimum " + points.getMinPoint() + ", total " + points.getTotalPoint());

		RewardBean reward = new RewardBean();
		reward.setBcardNo(cardNumber);
		reward.setTrxDate(new Date());
		// The time in milliseconds keeps order ids apart between runs; the member link below
		// reuses this id.
		reward.setOrderId("ORDER-" + System.currentTimeMillis());
		reward.setTotalAmount(150.0);
		reward.setTotalPoint(15);
		RewardResultBean rewarded = bcardService.reward(reward);
		print("reward", rewarded, "15 points for order " + reward.getOrderId() + ", reward id " + rewarded.getRewardId());

		RedemptionBean redemption = new RedemptionBean();
		redemption.setBcardNo(cardNumber);
		redemption.setPassword(password);
		redemption.setTrxDate(new Date());
		// Against StandInServer, 20 points below the card's minimum or above its balance come back
		// as 04.
		redemption.setPoint(20);
		RedemptionResultBean redeemed = bcardService.redemption(redemption);
		print("redemption", redeemed, "20 points, redemption id " + redeemed.getRedemptionId() + ", balance " + redeemed.getBalancePoint());

		MemberService memberService = new MemberService();
		BCardMemberBean link = new BCardMemberBean();
		link.setShopperId(memberId);
		link.setBcardNo(cardNumber);
		link.setOrderId(reward.getOrderId());
		link.setCenterId(CommonConstant.CENTER_ID_ONLINE);
		link.setCompanyCode(CommonConstant.COMPANY_CODE_BELRAVEL);
		print("addBCardMember", memberService.addBCardMember(link), "member " + memberId);

		BCardResultBean cards = memberService.getBcardByShopperId(memberId);
		print("getBcardByShopperId", cards, "cards " + cards.getbCardList() + ", total " + cards.getTotalRec());
	}

	private static void print(String call, ResultBean result, String figures) {
		// Against StandInServer a success prints, for example, "reward: 00 Success - 15 points for
		// order ...", and a refusal shows its own code and message in the same place.
		System.out.println(call + ": " + result.getErrorCode() + " " + result.getErrorMessage() + " - " + figures);
	}
}

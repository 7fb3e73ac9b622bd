/*
 * Runs VpayApi calls through the same Spring wiring an application uses, against a VpayServer on a
 * free local port. The server, context and bean are built once for the class and shared, so
 * accounts, trades and rules carry over between tests; each test therefore works on its own store
 * code (CHARGE1, CONSUME1 and so on) and checks balances only for that store. The KENCOO rule
 * added by the charge test stays in place, but the other charges (50, 40, 7, 1) all stay under its
 * amount of 100, so no gift changes their balances whatever order the tests run in.
 */
package com.jalmevel.vpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalmevel.vpay.vo.in.InAccount;
import com.jalmevel.vpay.vo.in.InConsume;
import com.jalmevel.vpay.vo.in.InPay;
import com.jalmevel.vpay.vo.in.InRule;
import com.jalmevel.vpay.vo.in.InTrade;
import com.jalmevel.vpay.vo.out.OutAccount;
import com.jalmevel.vpay.vo.out.OutPage;
import com.jalmevel.vpay.vo.out.OutPay;
import com.jalmevel.vpay.vo.out.OutRule;
import com.jalmevel.vpay.vo.out.OutTrade;

import info.kiwi.exception.SysException;

import java.math.BigDecimal;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import stub.VpayServer;

/**
 * Every call of VpayApi, joined as an application joins it, against the service stand-in.
 */
public class VpayApiTest
{
    /**
     * Set once in start and read by every test and helper.
     */
    private static VpayServer server;
    private static AnnotationConfigApplicationContext ctx;
    private static VpayApi vpay;

    @BeforeClass
    public static void start() throws Exception
    {
        // Port 0 lets the system pick a free port; url() then reports the one it got.
        server = VpayServer.start(0);
        // Both properties are set before the context is created, so the beans it builds can see
        // the server address and channel.
        System.setProperty("website.url.vpay", server.url());
        System.setProperty("channel", "KENCOO");
        ctx = new AnnotationConfigApplicationContext("com.jalmevel.vpay");
        vpay = ctx.getBean(VpayApi.class);
    }

    @AfterClass
    public static void stop()
    {
        ctx.close();
        server.stop();
    }

    /**
     * Builds an InRule without an id, the form the ADD call takes.
     */
    private static InRule rule(Const.EChannel channel, String amount, String gift)
    {
        InRule rule = new InRule();
        rule.setChannel(channel);
        rule.setAmount(new BigDecimal(amount));
        rule.setGift(new BigDecimal(gift));
        return rule;
    }

    /**
     * Charges a store on channel KENCOO for customer 1, paying OFFLINE; tests use it to give their
     * store an opening balance.
     */
    private static OutPay charge(String store, String amount)
    {
        InPay in = new InPay();
        in.setAuthItem(1L, store, Const.EChannel.KENCOO);
        in.setAmount(new BigDecimal(amount));
        in.setPayType(Const.PayType.OFFLINE);
        return vpay.charge(in);
    }

    private static OutTrade consume(String store, String amount)
    {
        InConsume in = new InConsume();
        in.setAuthItem(1L, store, Const.EChannel.KENCOO);
        in.setAmount(new BigDecimal(amount));
        return vpay.consume(in);
    }

    private static BigDecimal balance(String store)
    {
        InAccount in = new InAccount();
        in.setStoreCode(store);
        return vpay.accountByStoreCode(in).getBalance();
    }

    @Test
    public void rulesAreAddedModifiedAndDeleted()
    {
        // The rule goes to YINGXIANG so the KENCOO rule of another test cannot show up here, and
        // the ADD answer lists exactly this one rule.
        OutRule added = vpay.rule(rule(Const.EChannel.YINGXIANG, "50", "5"), Const.ERuleOperate.ADD);
        assertEquals(1, added.getRules().size());
        // The listed rule is edited in place and sent back, so MODIFY gets it with the id the add
        // gave it.
        InRule modified = added.getRules().get(0);
        modified.setGift(new BigDecimal("8"));
        vpay.rule(modified, Const.ERuleOperate.MODIFY);
        // BigDecimal values are compared with compareTo, since equals also compares scale (8 and
        // 8.00 differ under equals).
        assertEquals(0, new BigDecimal("8").compareTo(vpay.listRule(Const.EChannel.YINGXIANG).getRules().get(0).getGift()));
        // DELETE answers with the rules the channel has left, here none.
        assertTrue(vpay.rule(modified, Const.ERuleOperate.DELETE).getRules().isEmpty());
        assertTrue(vpay.listRule(Const.EChannel.YINGXIANG).getRules().isEmpty());
    }

    @Test
    public void chargeAddsTheGiftOfTheRuleAndShowsInTheAccounts()
    {
        // The rule 100 gives 10; the charge of 150 meets it, so the account gains 150 + 10 = 160
        // and the answer lists the gift as the second payment after the paid 150.
        vpay.rule(rule(Const.EChannel.KENCOO, "100", "10"), Const.ERuleOperate.ADD);
        OutPay out = charge("CHARGE1", "150");
        assertEquals(Const.SUCCESS, out.getCode());
        assertEquals(Const.PayType.GIFT, out.getPayments().get(1).getPayType());
        assertEquals(0, new BigDecimal("160").compareTo(balance("CHARGE1")));

        InAccount in = new InAccount();
        in.setStoreCode("CHARGE1");
        // The account list filtered by store code holds one row, CHARGE1.
        OutPage<OutAccount, ?> page = vpay.account(in);
        assertEquals(Long.valueOf(1), page.getTotal());
        assertEquals("CHARGE1", page.getRows().get(0).getStoreCode());
    }

    @Test
    public void consumeTakesFromTheBalanceAndFailsBeyondIt()
    {
        charge("CONSUME1", "50");
        OutTrade trade = consume("CONSUME1", "30");
        assertEquals(Const.TradeType.CONSUME, trade.getSign());
        // 50 charged, 30 consumed, 20 left.
        assertEquals(0, new BigDecimal("20").compareTo(balance("CONSUME1")));

        // 21 is above the 20 left, so the call fails; the failure comes back as an OutTrade with
        // code FAIL rather than as an exception, and the balance stays at 20.
        OutTrade beyond = consume("CONSUME1", "21");
        assertEquals(Const.FAIL, beyond.getCode());
        assertEquals(0, new BigDecimal("20").compareTo(balance("CONSUME1")));
    }

    @Test
    public void refundGivesTheConsumedAmountBack()
    {
        charge("REFUND1", "50");
        // The refund request carries only the serial number of the consume trade; no auth item,
        // amount or store is set.
        InPay in = new InPay();
        in.setSerialNo(consume("REFUND1", "30").getSerialNo());
        OutPay out = vpay.refund(in);
        assertEquals(Const.SUCCESS, out.getCode());
        assertEquals(Const.PayType.VPAY, out.getPayments().get(0).getPayType());
        // 50 - 30 + 30: giving back the consumed 30 brings the balance to 50 again.
        assertEquals(0, new BigDecimal("50").compareTo(balance("REFUND1")));
    }

    @Test
    public void tradesAreListedWithTheAccountAndUpdated()
    {
        charge("TRADE1", "40");
        String serialNo = consume("TRADE1", "15").getSerialNo();
        InTrade in = new InTrade();
        in.setStoreCode("TRADE1");
        // Filtering on VPAY leaves out the OFFLINE charge of TRADE1, so only the consume trade is
        // listed and the total is 1.
        in.setPayType(Const.PayType.VPAY);
        OutPage<OutTrade, OutAccount> page = vpay.trade(in);
        assertEquals(Long.valueOf(1), page.getTotal());
        assertEquals(serialNo, page.getRows().get(0).getSerialNo());
        // The summary is the store's account: 40 charged minus 15 consumed gives 25.
        assertEquals(0, new BigDecimal("25").compareTo(page.getSummary().getBalance()));

        // Only the serial number and the fields to change are set; the answer is the trade after
        // the update.
        InTrade update = new InTrade();
        update.setSerialNo(serialNo);
        update.setValid(false);
        update.setOutTradeNo("OUT-1");
        OutTrade updated = vpay.tradeUpdate(update);
        assertFalse(updated.getValid());
        assertEquals("OUT-1", updated.getOutTradeNo());
    }

    @Test
    public void gatewayPrepaysAnOutstandingOrder()
    {
        InConsume in = new InConsume();
        in.setAuthItem(1L, "GATEWAY1", Const.EChannel.KENCOO);
        in.setAmount(new BigDecimal("12"));
        // The prepayment is not settled yet, so its payment reads OUTSTANDING.
        in.setPayType(Const.PayType.WXPAY);
        OutPay out = vpay.gateway(in);
        assertEquals(Const.PayStatus.OUTSTANDING, out.getPayments().get(0).getPayStatus());
    }

    @Test
    public void urlAndGetFollowTheBaseUrl()
    {
        // url appends the path to the base URL that website.url.vpay set.
        assertEquals(server.url() + "/charge", vpay.url("/charge"));
        charge("GET1", "7");
        InAccount in = new InAccount();
        in.setStoreCode("GET1");
        RestComponent rest = ctx.getBean(RestComponent.class);
        // The path holds storeCode and channel placeholders and the InAccount goes along as input;
        // the test expects the GET to find GET1 with the 7 just charged.
        OutAccount out = rest.get("/account/show?storeCode={storeCode}&channel={channel}", in, OutAccount.class);
        assertEquals(0, new BigDecimal("7").compareTo(out.getBalance()));
    }

    @Test
    public void aServiceThatDoesNotAnswerIsARequestError() throws Exception
    {
        RestComponent rest = ctx.getBean(RestComponent.class);
        // Opening and then closing a socket on port 0 yields a local port that nothing listens on
        // once the block ends.
        try (ServerSocket socket = new ServerSocket(0))
        {
            // websiteUrlVpay is assigned directly on the shared RestComponent bean, so the charge
            // below is sent to the closed port.
            rest.websiteUrlVpay = "http://127.0.0.1:" + socket.getLocalPort();
        }
        try
        {
            charge("CLOSED1", "1");
            fail();
        }
        catch (SysException e)
        {
            // The failed connection surfaces as a SysException with message request.error rather
            // than as an answer with code FAIL.
            assertEquals("request.error", e.getMessage());
        }
        finally
        {
            // Restored in finally because the bean is shared; later tests would otherwise fail
            // against the closed port.
            rest.websiteUrlVpay = server.url();
        }
    }
}

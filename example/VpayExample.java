/*
 * Builds a Spring context over the com.jalmevel.vpay package, takes its VpayApi bean and runs its
 * calls in a fixed order: add a rule, charge store S001, show the account, consume, list trades,
 * refund and open a gateway prepayment. Each answer is printed as JSON. The refund has to follow
 * the consume, because it names that trade by the serial number that consume returned.
 */
import com.alibaba.fastjson.JSON;
import com.jalmevel.vpay.Const;
import com.jalmevel.vpay.VpayApi;
import com.jalmevel.vpay.vo.in.InAccount;
import com.jalmevel.vpay.vo.in.InConsume;
import com.jalmevel.vpay.vo.in.InPay;
import com.jalmevel.vpay.vo.in.InRule;
import com.jalmevel.vpay.vo.in.InTrade;
import com.jalmevel.vpay.vo.out.OutTrade;

import java.math.BigDecimal;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Joins the library as an application does; website.url.vpay and channel come from system
 * properties.
 */
public class VpayExample
{
    public static void main(String[] args)
    {
        // Closing the context at the end of the block also shuts down its beans, even when a call
        // throws.
        try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext("com.jalmevel.vpay"))
        {
            VpayApi vpay = ctx.getBean(VpayApi.class);
            // An unknown channel name throws IllegalArgumentException here, as ConstTest checks;
            // the match ignores case.
            Const.EChannel channel = Const.EChannel.get(System.getProperty("channel"));

            InRule rule = new InRule();
            rule.setChannel(channel);
            rule.setAmount(new BigDecimal("100"));
            rule.setGift(new BigDecimal("10"));
            print("rule", vpay.rule(rule, Const.ERuleOperate.ADD));

            InPay charge = new InPay();
            charge.setAuthItem(1L, "S001", channel);
            charge.setAmount(new BigDecimal("100"));
            charge.setPayType(Const.PayType.OFFLINE);
            print("charge", vpay.charge(charge));

            InAccount account = new InAccount();
            account.setStoreCode("S001");
            print("account", vpay.accountByStoreCode(account));

            InConsume consume = new InConsume();
            consume.setAuthItem(1L, "S001", channel);
            consume.setAmount(new BigDecimal("30"));
            OutTrade consumed = vpay.consume(consume);
            print("consume", consumed);

            InTrade trade = new InTrade();
            trade.setStoreCode("S001");
            print("trade", vpay.trade(trade));

            InPay refund = new InPay();
            refund.setAuthItem(1L, "S001", channel);
            // Only the consume trade's serial number is set; no amount is sent.
            refund.setSerialNo(consumed.getSerialNo());
            print("refund", vpay.refund(refund));

            InConsume prepay = new InConsume();
            prepay.setAuthItem(1L, "S001", channel);
            prepay.setAmount(new BigDecimal("50"));
            prepay.setPayType(Const.PayType.ALIPAY);
            print("gateway", vpay.gateway(prepay));
        }
    }

    private static void print(String call, Object answer)
    {
        // fastjson leaves null fields out of the printed JSON.
        System.out.println(call + ": " + JSON.toJSONString(answer));
    }
}

/*
 * Single facade bean that forwards each vpay operation to the matching injected Api component and
 * returns its response unchanged. Rule changes are routed by ERuleOperate to add, modify or
 * delete. Every other method is a one-call delegation, so its behaviour and errors come from the
 * RestComponent post it ends in.
 */
package com.jalmevel.vpay;

import com.jalmevel.vpay.api.AccountApi;
import com.jalmevel.vpay.api.ChargeApi;
import com.jalmevel.vpay.api.ConsumeApi;
import com.jalmevel.vpay.api.PayGateway;
import com.jalmevel.vpay.api.RefundApi;
import com.jalmevel.vpay.api.RuleApi;
import com.jalmevel.vpay.api.TradeApi;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

//Vpay service api.
@Component
public class VpayApi {
    public static final Logger logger = LoggerFactory.getLogger(VpayApi.class);

    @Autowired
    public PayGateway gateway;

    @Autowired
    public RuleApi rule;

    @Autowired
    public TradeApi trade;

    @Autowired
    public ChargeApi charge;

    @Autowired
    public ConsumeApi consume;

    @Autowired
    public AccountApi account;

    @Autowired
    public RefundApi refund;


    /**
     * Resolves the path against the shared base URL; any Api bean would give the same result.
     */
    public String url(String path) {
        return rule.url(path);
    }

    public OutRule listRule(Const.EChannel channel) {
        return rule.list(channel);
    }

    /**
     * Every ERuleOperate constant has a case, so out is set whenever the call returns normally; a
     * null operate throws NullPointerException at the switch.
     */
    public OutRule rule(InRule in, Const.ERuleOperate operate) {
        OutRule out = null;
        switch (operate) {
            case ADD:
                out = rule.add(in);
                break;
            case MODIFY:
                out = rule.modify(in);
                break;
            case DELETE:
                out = rule.delete(in);
                break;
        }
        return out;
    }


    /**
     * Returns one page of accounts; the page's second type argument is left open.
     */
    public OutPage<OutAccount, ?> account(InAccount in) {

        return account.list(in);
    }

    public OutAccount accountByStoreCode(InAccount in) {

        return account.show(in);
    }

    public OutPage<OutTrade, OutAccount> trade(InTrade in) {
        return trade.list(in);
    }

    public OutTrade tradeUpdate(InTrade in) {
        return trade.update(in);
    }

    public OutPay charge(InPay in) {
        return charge.execute(in);
    }

    public OutTrade consume(InConsume in) {
        return consume.execute(in);
    }

    public OutPay refund(InPay in) {
        return refund.execute(in);
    }


    /**
     * Sends the consume request to the gateway's prepay endpoint and returns its payment response.
     */
    public OutPay gateway(InConsume in) {
        return gateway.prepay(in);
    }


}

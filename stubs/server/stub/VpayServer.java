/*
 * Stand-in for the vpay service, which cannot be had here: a small working replacement that keeps
 * rules, accounts and trades in memory and answers the paths that the vpay client calls.
 */
package stub;

import com.alibaba.fastjson.JSON;
import com.jalmevel.vpay.Const;
import com.jalmevel.vpay.vo.in.InAccount;
import com.jalmevel.vpay.vo.in.InConsume;
import com.jalmevel.vpay.vo.in.In;
import com.jalmevel.vpay.vo.in.InPage;
import com.jalmevel.vpay.vo.in.InPay;
import com.jalmevel.vpay.vo.in.InRule;
import com.jalmevel.vpay.vo.in.InTrade;
import com.jalmevel.vpay.vo.out.Out;
import com.jalmevel.vpay.vo.out.OutAccount;
import com.jalmevel.vpay.vo.out.OutPage;
import com.jalmevel.vpay.vo.out.OutPay;
import com.jalmevel.vpay.vo.out.OutPayment;
import com.jalmevel.vpay.vo.out.OutRule;
import com.jalmevel.vpay.vo.out.OutTrade;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import info.kiwi.exception.SysException;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StreamUtils;

public class VpayServer
{
    private final HttpServer http;
    private final Map<Long, InRule> rules = new LinkedHashMap<>();
    private final Map<String, OutAccount> accounts = new LinkedHashMap<>();
    private final List<OutTrade> trades = new ArrayList<>();
    private long lastRuleId;

    private VpayServer(int port) throws IOException
    {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static VpayServer start(int port) throws IOException
    {
        VpayServer server = new VpayServer(port);
        server.http.start();
        return server;
    }

    public String url()
    {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop()
    {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        System.out.println(start(Integer.parseInt(args[0])).url());
    }

    private void handle(HttpExchange ex) throws IOException
    {
        String body = StreamUtils.copyToString(ex.getRequestBody(), StandardCharsets.UTF_8);
        if ("GET".equals(ex.getRequestMethod()))
        {
            body = JSON.toJSONString(query(ex.getRequestURI().getRawQuery()));
        }
        Out out;
        try
        {
            out = answer(ex.getRequestURI().getPath(), body);
            out.setCode(Const.SUCCESS);
        }
        catch (RuntimeException e)
        {
            out = new Out();
            out.setCode(Const.FAIL);
            out.setMessage(e.getMessage());
        }
        byte[] bytes = JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody())
        {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException
    {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
        {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : null);
        }
        return params;
    }

    private Out answer(String path, String body)
    {
        if (path.startsWith("/rule/delete/"))
        {
            InRule gone = rules.remove(Long.valueOf(path.substring("/rule/delete/".length())));
            return ruleList(require(gone, "rule.unknown").getChannel());
        }
        switch (path)
        {
            case "/rule/list":
                return ruleList(JSON.parseObject(body, InRule.class).getChannel());
            case "/rule/add":
            {
                InRule rule = JSON.parseObject(body, InRule.class);
                rule.setId(++lastRuleId);
                rules.put(rule.getId(), rule);
                return ruleList(rule.getChannel());
            }
            case "/rule/modify":
            {
                InRule rule = JSON.parseObject(body, InRule.class);
                require(rules.get(rule.getId()), "rule.unknown");
                rules.put(rule.getId(), rule);
                return ruleList(rule.getChannel());
            }
            case "/charge":
                return charge(JSON.parseObject(body, InPay.class));
            case "/consume":
                return consume(JSON.parseObject(body, InConsume.class));
            case "/refund":
                return refund(JSON.parseObject(body, InPay.class));
            case "/gateway/prepay":
            {
                InConsume in = JSON.parseObject(body, InConsume.class);
                if (in.getPayType() != Const.PayType.ALIPAY && in.getPayType() != Const.PayType.WXPAY)
                {
                    throw new SysException("payType.unsupported");
                }
                OutTrade order = record(in, Const.TradeType.CONSUME_ORDER, in.getPayType(), in.getAmount(), Const.PayStatus.OUTSTANDING);
                return pay(order.getSerialNo(), payment(in.getPayType(), in.getAmount(), Const.PayStatus.OUTSTANDING));
            }
            case "/account/list":
            {
                InAccount in = JSON.parseObject(body, InAccount.class);
                List<OutAccount> rows = new ArrayList<>();
                for (OutAccount account : accounts.values())
                {
                    if (matches(in.getStoreCode(), account.getStoreCode()) && matches(in.getChannel(), account.getChannel()))
                    {
                        rows.add(account);
                    }
                }
                return page(rows, in);
            }
            case "/account/show":
                return require(accounts.get(JSON.parseObject(body, InAccount.class).getStoreCode()), "account.unknown");
            case "/trade/list":
                return tradeList(JSON.parseObject(body, InTrade.class));
            case "/trade/update":
            {
                InTrade in = JSON.parseObject(body, InTrade.class);
                OutTrade trade = require(find(in.getSerialNo()), "trade.unknown");
                if (in.getValid() != null)
                {
                    trade.setValid(in.getValid());
                }
                if (in.getOutTradeNo() != null)
                {
                    trade.setOutTradeNo(in.getOutTradeNo());
                }
                return trade;
            }
            default:
                throw new SysException("path.unknown");
        }
    }

    private OutRule ruleList(Const.EChannel channel)
    {
        OutRule out = new OutRule();
        out.setRules(new ArrayList<>());
        for (InRule rule : rules.values())
        {
            if (rule.getChannel() == channel)
            {
                out.getRules().add(rule);
            }
        }
        return out;
    }

    /**
     * The account gains amount plus the gift of the channel's rule with the largest amount not
     * above it; the account is opened at its first charge.
     */
    private OutPay charge(InPay in)
    {
        InRule best = null;
        for (InRule rule : ruleList(in.getChannel()).getRules())
        {
            if (rule.getAmount().compareTo(in.getAmount()) <= 0 && (best == null || rule.getAmount().compareTo(best.getAmount()) > 0))
            {
                best = rule;
            }
        }
        OutAccount account = accounts.get(in.getStoreSerial());
        if (account == null)
        {
            account = new OutAccount();
            account.setStoreCode(in.getStoreSerial());
            account.setChannel(in.getChannel());
            account.setBalance(BigDecimal.ZERO);
            accounts.put(account.getStoreCode(), account);
        }
        OutTrade trade = record(in, Const.TradeType.CHARGE, in.getPayType(), in.getAmount(), Const.PayStatus.PAID);
        OutPay out = pay(trade.getSerialNo(), payment(in.getPayType(), in.getAmount(), Const.PayStatus.PAID));
        BigDecimal gain = in.getAmount();
        if (best != null)
        {
            gain = gain.add(best.getGift());
            out.getPayments().add(payment(Const.PayType.GIFT, best.getGift(), Const.PayStatus.PAID));
        }
        account.setBalance(account.getBalance().add(gain));
        return out;
    }

    private OutTrade consume(InConsume in)
    {
        OutAccount account = accounts.get(in.getStoreSerial());
        if (account == null || account.getBalance().compareTo(in.getAmount()) < 0)
        {
            throw new SysException("balance.insufficient");
        }
        account.setBalance(account.getBalance().subtract(in.getAmount()));
        return record(in, Const.TradeType.CONSUME, Const.PayType.VPAY, in.getAmount(), Const.PayStatus.CONSUME_DONE);
    }

    private OutPay refund(InPay in)
    {
        OutTrade done = find(in.getSerialNo());
        if (done == null || done.getSign() != Const.TradeType.CONSUME || !done.getValid())
        {
            throw new SysException("trade.unrefundable");
        }
        done.setValid(false);
        OutAccount account = accounts.get(done.getStoreCode());
        account.setBalance(account.getBalance().add(done.getAmount()));
        in.setStoreSerial(done.getStoreCode());
        OutTrade trade = record(in, Const.TradeType.REFUND, Const.PayType.VPAY, done.getAmount(), Const.PayStatus.PAID);
        return pay(trade.getSerialNo(), payment(Const.PayType.VPAY, done.getAmount(), Const.PayStatus.PAID));
    }

    private OutPage<OutTrade, OutAccount> tradeList(InTrade in)
    {
        List<OutTrade> rows = new ArrayList<>();
        for (OutTrade t : trades)
        {
            if (matches(in.getStoreCode(), t.getStoreCode()) && matches(in.getSerialNo(), t.getSerialNo())
                    && matches(in.getOutTradeNo(), t.getOutTradeNo()) && matches(in.getPayType(), t.getPayType())
                    && matches(in.getValid(), t.getValid()) && matches(in.getChannel(), t.getChannel())
                    && (in.getDateCreatedStart() == null || !t.getDateCreated().before(in.getDateCreatedStart()))
                    && (in.getDateCreatedEnd() == null || !t.getDateCreated().after(in.getDateCreatedEnd())))
            {
                rows.add(t);
            }
        }
        // Trades hold no user name, so orderByUserName keeps their order.
        if (in.getOrderRadio() == Const.OrderEnums.orderByChargeDate)
        {
            rows.sort(Comparator.comparing(OutTrade::getDateCreated));
        }
        else if (in.getOrderRadio() == Const.OrderEnums.orderByStoreCode)
        {
            rows.sort(Comparator.comparing(OutTrade::getStoreCode, Comparator.nullsFirst(Comparator.<String>naturalOrder())));
        }
        OutPage<OutTrade, OutAccount> out = page(rows, in);
        out.setSummary(in.getStoreCode() == null ? null : accounts.get(in.getStoreCode()));
        return out;
    }

    private static <T, S> OutPage<T, S> page(List<T> rows, InPage in)
    {
        OutPage<T, S> out = new OutPage<>();
        out.setTotal((long) rows.size());
        int size = in.getPageSize() == null ? rows.size() : in.getPageSize();
        int from = Math.min(rows.size(), (in.getPageNo() == null ? 0 : in.getPageNo() - 1) * size);
        out.setRows(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return out;
    }

    private OutTrade record(In in, Const.TradeType sign, Const.PayType payType, BigDecimal amount, Const.PayStatus status)
    {
        OutTrade trade = new OutTrade();
        trade.setSerialNo(String.valueOf(trades.size() + 1));
        trade.setChannel(in.getChannel());
        trade.setStoreCode(in.getStoreSerial());
        trade.setSign(sign);
        trade.setPayType(payType);
        trade.setAmount(amount);
        trade.setPayStatus(status);
        trade.setValid(true);
        trade.setDateCreated(new Date());
        trades.add(trade);
        return trade;
    }

    private OutTrade find(String serialNo)
    {
        for (OutTrade trade : trades)
        {
            if (trade.getSerialNo().equals(serialNo))
            {
                return trade;
            }
        }
        return null;
    }

    private static OutPay pay(String serialNo, OutPayment payment)
    {
        OutPay out = new OutPay();
        out.setSerialNo(serialNo);
        out.setPayments(new ArrayList<>());
        out.getPayments().add(payment);
        return out;
    }

    private static OutPayment payment(Const.PayType payType, BigDecimal amount, Const.PayStatus status)
    {
        OutPayment payment = new OutPayment();
        payment.setPayType(payType);
        payment.setAmount(amount);
        payment.setPayStatus(status);
        return payment;
    }

    /**
     * An unset filter matches every value.
     */
    private static boolean matches(Object filter, Object value)
    {
        return filter == null || filter.equals(value);
    }

    private static <T> T require(T found, String message)
    {
        if (found == null)
        {
            throw new SysException(message);
        }
        return found;
    }
}

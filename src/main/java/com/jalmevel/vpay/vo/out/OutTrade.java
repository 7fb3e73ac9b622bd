/*
 * Answer for one trade: consume and tradeUpdate return it, and trade lists page through it. Its
 * serialNo is the key that refund and tradeUpdate take to name a trade.
 */
package com.jalmevel.vpay.vo.out;

import com.jalmevel.vpay.Const;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 交易
 */
public class OutTrade extends Out
{
    private final static long	serialVersionUID	= 1L;

    private String	            serialNo; // 系统订单

    /**
     * Set through tradeUpdate, which VpayApiTest uses to give a trade OUT-1.
     */
    private String	            outTradeNo; // 支付平台订单

    private String	            storeCode;

    /**
     * Kind of trade, held under the name sign: a consume comes back as TradeType.CONSUME.
     */
    private Const.TradeType		sign;

    /**
     * A consume is paid as VPAY, so a trade list filtered on VPAY keeps consumes and leaves out
     * OFFLINE charges, as VpayApiTest expects.
     */
    private Const.PayType		payType;

    private BigDecimal			amount;

    private Const.PayStatus		payStatus;

    /**
     * Boxed, so null means not reported; tradeUpdate with valid false switches a trade off.
     */
    private Boolean				valid; // 有效无效

    /**
     * Trade lists can filter on a range of this date; InTrade widens that range to whole days and
     * orders by charge date by default.
     */
    private Date				dateCreated;

    public String getSerialNo()
    {
        return serialNo;
    }
    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    public String getOutTradeNo()
    {
        return outTradeNo;
    }
    public void setOutTradeNo(String outTradeNo)
    {
        this.outTradeNo = outTradeNo;
    }

    public String getStoreCode()
    {
        return storeCode;
    }
    public void setStoreCode(String storeCode)
    {
        this.storeCode = storeCode;
    }

    public Const.TradeType getSign()
    {
        return sign;
    }
    public void setSign(Const.TradeType sign)
    {
        this.sign = sign;
    }

    public Const.PayType getPayType()
    {
        return payType;
    }
    public void setPayType(Const.PayType payType)
    {
        this.payType = payType;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }
    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public Const.PayStatus getPayStatus()
    {
        return payStatus;
    }
    public void setPayStatus(Const.PayStatus payStatus)
    {
        this.payStatus = payStatus;
    }

    public Boolean getValid()
    {
        return valid;
    }
    public void setValid(Boolean valid)
    {
        this.valid = valid;
    }

    public Date getDateCreated()
    {
        return dateCreated;
    }
    public void setDateCreated(Date dateCreated)
    {
        this.dateCreated = dateCreated;
    }
}

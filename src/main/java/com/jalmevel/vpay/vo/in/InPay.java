/*
 * Request of the charge and refund calls.
 */
package com.jalmevel.vpay.vo.in;

import com.jalmevel.vpay.Const;

import java.math.BigDecimal;

/**
 * Charge and refund request; serialNo names the trade that a refund takes back.
 */
public class InPay extends In
{
    private final static long	serialVersionUID	= 1L;

    /**
     * Set in a charge together with payType; a refund leaves it unset and names the trade by
     * serialNo.
     */
    private BigDecimal			amount;

    private Const.PayType		payType;

    /**
     * Takes the serialNo that consume returned in OutTrade; a charge leaves it null.
     */
    private String	            serialNo;

    public BigDecimal getAmount()
    {
        return amount;
    }
    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public Const.PayType getPayType()
    {
        return payType;
    }
    public void setPayType(Const.PayType payType)
    {
        this.payType = payType;
    }

    public String getSerialNo()
    {
        return serialNo;
    }
    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }
}

/*
 * Serializable payment line in a response, holding a pay type, an amount and a pay status, all
 * settable and possibly null.
 */
package com.jalmevel.vpay.vo.out;

import com.jalmevel.vpay.Const;

import java.io.Serializable;
import java.math.BigDecimal;

public class OutPayment implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private Const.PayType							payType;

	/**
	 * 金额
	 */
	private BigDecimal					amount;

	/**
	 * 付款类型
	 */
	public Const.PayType getPayType()
	{
		return payType;
	}

	public void setPayType(Const.PayType payType)
	{
		this.payType = payType;
	}

	/**
	 * 金额
	 */
	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	/**
	 * Declared after the accessors above, but it is serialized like the other fields.
	 */
	private Const.PayStatus payStatus;

	public Const.PayStatus getPayStatus()
	{
		return payStatus;
	}

	public void setPayStatus(Const.PayStatus payStatus)
	{
		this.payStatus = payStatus;
	}

}

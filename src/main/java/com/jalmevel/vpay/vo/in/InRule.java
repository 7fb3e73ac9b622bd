/*
 * Rule request for add, modify and delete, also listed back inside OutRule.
 */
package com.jalmevel.vpay.vo.in;

import java.math.BigDecimal;

/**
 * Charge rule: charging amount gets gift, the {0} and {1} of Const.TEMPLATE_DESC.
 */
public class InRule extends In
{
    private final static long	serialVersionUID	= 1L;

    /**
     * Left null when adding; a rule taken from an OutRule list carries its id into modify and
     * delete.
     */
    private Long				id;

    private BigDecimal			amount;

    private BigDecimal			gift;

    public Long getId()
    {
        return id;
    }
    public void setId(Long id)
    {
        this.id = id;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }
    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public BigDecimal getGift()
    {
        return gift;
    }
    public void setGift(BigDecimal gift)
    {
        this.gift = gift;
    }
}

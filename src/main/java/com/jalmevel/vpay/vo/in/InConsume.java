/*
 * Consume request; adds no fields beyond those inherited from InPay.
 */
package com.jalmevel.vpay.vo.in;

/**
 * 消费
 */
public class InConsume extends InPay
{
    private static final long	serialVersionUID	= 1L;
}

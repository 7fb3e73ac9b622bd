/*
 * Account request that adds no fields of its own to InMeta.
 */
package com.jalmevel.vpay.vo.in;

/**
 * 账户
 */
public class InAccount extends InMeta
{
    private final static long	serialVersionUID	= 1L;
}

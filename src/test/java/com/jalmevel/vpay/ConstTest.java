/*
 * Checks the Const helpers: enum name lookups ignore case and throw IllegalArgumentException on
 * unknown names, TradeType grants roles and joins its names, and Validate maps booleans to
 * Const.YES and Const.NO and back.
 */
package com.jalmevel.vpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ConstTest
{
    @Test
    public void namesAreMatchedIgnoringCase()
    {
        assertEquals(Const.EChannel.YINGXIANG, Const.EChannel.get("yingXiang"));
        assertEquals(Const.ERuleOperate.MODIFY, Const.ERuleOperate.get("modify"));
        // TradeType looks names up with fetch rather than get, but the same case-blind matching
        // holds.
        assertEquals(Const.TradeType.CONSUME_ORDER, Const.TradeType.fetch("consume_order"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownChannelIsRefused()
    {
        Const.EChannel.get("other");
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownRuleOperateIsRefused()
    {
        // A null name is refused the same way as an unknown one.
        Const.ERuleOperate.get(null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownTradeTypeIsRefused()
    {
        // PAY is not one of the names that prettify lists below.
        Const.TradeType.fetch("PAY");
    }

    @Test
    public void tradeTypesShareTheirRoles()
    {
        // REFUND is granted to a role list holding both ROLE_VPAY_SHOW and ROLE_VPAY_TRADE, while
        // CHARGE is refused to ROLE_VPAY_TRADE alone.
        assertTrue(Const.TradeType.REFUND.auth(Arrays.asList("ROLE_VPAY_SHOW", "ROLE_VPAY_TRADE")));
        assertFalse(Const.TradeType.CHARGE.auth(Collections.singletonList("ROLE_VPAY_TRADE")));
        // prettify joins the TradeType names with commas and no spaces.
        assertEquals("CHARGE,CONSUME,CONSUME_ORDER,REFUND,RULE_MANAGER,SHOW", Const.TradeType.prettify());
    }

    @Test
    public void flagsAreYesOrNo()
    {
        assertTrue(Const.Validate.isValid('Y'));
        // Unlike the enum lookups, the flag check is case-sensitive: lower-case y is not valid.
        assertFalse(Const.Validate.isValid('y'));
        // A null flag counts as not valid rather than throwing.
        assertFalse(Const.Validate.isValid(null));
        assertEquals(Const.YES, Const.Validate.getChar(true));
        assertEquals(Const.NO, Const.Validate.getChar(false));
    }
}

/*
 * Checks the request setters that change what they store: store codes are cleaned up, trade dates
 * are widened to whole days, trades order by charge date unless told otherwise, and setAuthItem
 * fills channel, customer and store serial in one call.
 */
package com.jalmevel.vpay.vo.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalmevel.vpay.Const;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class InTest
{
    @Test
    public void storeCodeIsUpperCasedTrimmedAndKeptOnBlank()
    {
        InMeta in = new InMeta();
        // Spaces are trimmed and letters upper-cased: " s001 " is kept as S001.
        in.setStoreCode(" s001 ");
        assertEquals("S001", in.getStoreCode());
        // A blank value is ignored, so the earlier S001 stays.
        in.setStoreCode("  ");
        assertEquals("S001", in.getStoreCode());
        // After trimming and upper-casing this gives KENCOO-, which the setter turns into null
        // instead of storing.
        in.setStoreCode(" kencoo- ");
        assertNull(in.getStoreCode());
    }

    @Test
    public void tradeDatesCoverWholeDays()
    {
        // A time of 12:30:15 is set as both start and end.
        Date noon = new GregorianCalendar(2020, Calendar.MARCH, 5, 12, 30, 15).getTime();
        InTrade in = new InTrade();
        in.setDateCreatedStart(noon);
        in.setDateCreatedEnd(noon);
        // The start moves back to 00:00:00.000 of that day and the end forward to 23:59:59.999,
        // one millisecond before the next midnight, so a one-day range covers the whole day.
        assertEquals(new GregorianCalendar(2020, Calendar.MARCH, 5).getTime(), in.getDateCreatedStart());
        assertEquals(new GregorianCalendar(2020, Calendar.MARCH, 6).getTimeInMillis() - 1, in.getDateCreatedEnd().getTime());
        // A null start stays null instead of being widened.
        in.setDateCreatedStart(null);
        assertNull(in.getDateCreatedStart());
    }

    @Test
    public void tradesAreOrderedByChargeDateByDefault()
    {
        // A new InTrade orders by charge date without being told to.
        assertEquals(Const.OrderEnums.orderByChargeDate, new InTrade().getOrderRadio());
    }

    @Test
    public void authItemSetsChannelCustomerAndStore()
    {
        In in = new In();
        // The arguments land in customerId, storeSerial and channel: 7, S001 and KENCOO.
        in.setAuthItem(7L, "S001", Const.EChannel.KENCOO);
        assertEquals(Const.EChannel.KENCOO, in.getChannel());
        assertEquals(Long.valueOf(7), in.getCustomerId());
        assertEquals("S001", in.getStoreSerial());
    }
}

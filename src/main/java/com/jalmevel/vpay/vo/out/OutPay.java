/*
 * Answer of charge, refund and gateway: the serial number of the new trade and what was paid.
 */
package com.jalmevel.vpay.vo.out;

import java.util.List;

/**
 * The trade's serial number and its payments.
 */
public class OutPay extends Out
{
    private final static long	serialVersionUID	= 1L;

    private String	            serialNo;

    /**
     * A charge that meets a rule lists the paid amount first and the GIFT payment second.
     */
    private List<OutPayment>	payments;

    public String getSerialNo()
    {
        return serialNo;
    }
    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    public List<OutPayment> getPayments()
    {
        return payments;
    }
    public void setPayments(List<OutPayment> payments)
    {
        this.payments = payments;
    }
}

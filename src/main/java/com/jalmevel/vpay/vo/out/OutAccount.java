/*
 * Account answer carrying a store code and its balance besides the Out fields.
 */
package com.jalmevel.vpay.vo.out;

import java.math.BigDecimal;

/**
 * 账户
 */
public class OutAccount extends Out
{
    private final static long	serialVersionUID	= 1L;

    private String	            storeCode;

    /**
     * Includes gifts: VpayApiTest expects 160 after charging 150 under a rule of 100 gives 10.
     */
    private BigDecimal			balance;

    public String getStoreCode()
    {
        return storeCode;
    }
    public void setStoreCode(String storeCode)
    {
        this.storeCode = storeCode;
    }

    public BigDecimal getBalance()
    {
        return balance;
    }
    public void setBalance(BigDecimal balance)
    {
        this.balance = balance;
    }
}

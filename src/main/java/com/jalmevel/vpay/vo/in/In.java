/*
 * Serializable holder for request context: the channel, a store serial, a customer id and a trade
 * type kept in the field named sign. Plain getters and setters read and write each field with no
 * checks, so any of them may be null.
 */
package com.jalmevel.vpay.vo.in;

import com.jalmevel.vpay.Const;

import java.io.Serializable;

public class In implements Serializable
{
    private final static long	serialVersionUID	= 1L;

    private Const.EChannel	        channel;

    private String	            storeSerial;
    
    private Long				customerId;
    
    private Const.TradeType			sign;

    /**
     * 渠道
     */
    public Const.EChannel getChannel()
    {
        return channel;
    }
    public void setChannel(Const.EChannel channel)
    {
        this.channel = channel;
    }
    
    public String getStoreSerial()
    {
        return storeSerial;
    }
    public void setStoreSerial(String storeSerial)
    {
        this.storeSerial = storeSerial;
    }
    public Long getCustomerId()
    {
        return customerId;
    }
    public void setCustomerId(Long customerId)
    {
        this.customerId = customerId;
    }
    public Const.TradeType getSign()
    {
        return sign;
    }
    public void setSign(Const.TradeType sign)
    {
        this.sign = sign;
    }
    
    /**
     * Fills the channel, customer id and store serial in one call. The storeCode argument is
     * stored as storeSerial, and sign is left as it was.
     */
    public void setAuthItem(Long customerId,String storeCode,Const.EChannel channel)
    {
    	setChannel(channel);
    	setCustomerId(customerId);
    	setStoreSerial(storeCode);
    }
}

/*
 * Response that adds the request channel to the fields inherited from GenericResp.
 */
package com.jalmevel.vpay.vo.out;

import com.jalmevel.vpay.Const;
import com.jalmevel.vpay.vo.GenericResp;

import java.io.Serializable;

public class Out extends GenericResp implements Serializable
{
    private final static long	serialVersionUID	= 1L;

    private Const.EChannel	        channel;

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
}

/*
 * Trade query input that adds order, payment-type, order-number, validity and creation-date
 * filters to the store and paging fields of InMeta. The date bounds are bound from yyyy-MM-dd
 * text. Each setter passes a non-null date through a DateKit helper, so stored bounds are already
 * adjusted when read. The order field falls back to a default the first time it is read.
 */
package com.jalmevel.vpay.vo.in;

import com.jalmevel.vpay.Const;

import info.kiwi.kit.DateKit;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class InTrade extends InMeta
{
    private final static long serialVersionUID = 1L;
    
    private Const.OrderEnums orderRadio;
    private Const.PayType payType;
    private String outTradeNo; // 支付平台订单
    private String serialNo; // 系统订单
    private Boolean valid; // 有效无效

    /**
     * Spring uses this pattern to parse text such as 2020-01-31 into a Date when binding request
     * parameters.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date dateCreatedStart;
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date dateCreatedEnd;

    /**
     * Reading a null order also writes the default orderByChargeDate into the field, so later
     * reads return that value without a caller ever setting it.
     */
    public Const.OrderEnums getOrderRadio()
    {
        if(orderRadio==null)
        {
            setOrderRadio(Const.OrderEnums.orderByChargeDate);
        }
        return orderRadio;
    }

    public void setOrderRadio(Const.OrderEnums orderRadio)
    {
        this.orderRadio = orderRadio;
    }

    public Const.PayType getPayType()
    {
        return payType;
    }

    public void setPayType(Const.PayType payType)
    {
        this.payType = payType;
    }

    public String getOutTradeNo()
    {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo)
    {
        this.outTradeNo = outTradeNo;
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    public Boolean getValid()
    {
        return valid;
    }

    public void setValid(Boolean valid)
    {
        this.valid = valid;
    }

    public Date getDateCreatedStart()
    {
        return dateCreatedStart;
    }

    public void setDateCreatedStart(Date dateCreatedStart)
    {
        // A null bound is stored as null. Any other value is replaced by what DateKit.calDateStart
        // returns for it.
        this.dateCreatedStart = dateCreatedStart;
        if (null != dateCreatedStart) {
            this.dateCreatedStart = DateKit.calDateStart(dateCreatedStart);
        }
    }

    public Date getDateCreatedEnd()
    {
        return dateCreatedEnd;
    }

    public void setDateCreatedEnd(Date dateCreatedEnd)
    {
        // This mirrors the start setter but uses DateKit.calDateEnd, so the two bounds are
        // adjusted by different helpers.
        this.dateCreatedEnd = dateCreatedEnd;
        if (null != dateCreatedEnd) {
            this.dateCreatedEnd = DateKit.calDateEnd(dateCreatedEnd);
        }
    }
}

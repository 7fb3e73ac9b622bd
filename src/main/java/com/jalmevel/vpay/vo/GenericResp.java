package com.jalmevel.vpay.vo;

import java.io.Serializable;

/**
 * Response base: code is Const.SUCCESS or Const.FAIL, message tells why a call failed.
 */
public class GenericResp implements Serializable
{
    private final static long	serialVersionUID	= 1L;

    private String	            code;

    private String	            message;

    public String getCode()
    {
        return code;
    }
    public void setCode(String code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }
}

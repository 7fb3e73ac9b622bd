/*
 * Base of list requests that adds paging to In; both fields are boxed, so either may be left null.
 */
package com.jalmevel.vpay.vo.in;

/**
 * Paging of list requests: pageNo counts from 1.
 */
public class InPage extends In
{
    private final static long	serialVersionUID	= 1L;

    private Integer	            pageNo;

    private Integer	            pageSize;

    public Integer getPageNo()
    {
        return pageNo;
    }
    public void setPageNo(Integer pageNo)
    {
        this.pageNo = pageNo;
    }

    public Integer getPageSize()
    {
        return pageSize;
    }
    public void setPageSize(Integer pageSize)
    {
        this.pageSize = pageSize;
    }
}

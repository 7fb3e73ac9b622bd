package com.jalmevel.vpay.vo.out;

import java.util.List;

/**
 * One page of rows, the total count of rows, and a summary beside them.
 */
public class OutPage<T, S> extends Out
{
    private final static long	serialVersionUID	= 1L;

    private List<T>	            rows;

    private Long				total;

    private S	                summary;

    public List<T> getRows()
    {
        return rows;
    }
    public void setRows(List<T> rows)
    {
        this.rows = rows;
    }

    public Long getTotal()
    {
        return total;
    }
    public void setTotal(Long total)
    {
        this.total = total;
    }

    public S getSummary()
    {
        return summary;
    }
    public void setSummary(S summary)
    {
        this.summary = summary;
    }
}

/*
 * Answer of the rule calls; it reuses InRule, so a listed rule can be edited and sent back to
 * modify or delete it.
 */
package com.jalmevel.vpay.vo.out;

import com.jalmevel.vpay.vo.in.InRule;

import java.util.List;

/**
 * The channel's rules after the call.
 */
public class OutRule extends Out
{
    private final static long	serialVersionUID	= 1L;

    private List<InRule>	    rules;

    public List<InRule> getRules()
    {
        return rules;
    }
    public void setRules(List<InRule> rules)
    {
        this.rules = rules;
    }
}

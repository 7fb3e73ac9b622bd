/*
 * Manages rules by posting to the rule endpoints. Listing and deleting build their request from a
 * single value rather than sending the caller's bean.
 */
package com.jalmevel.vpay.api;

import com.jalmevel.vpay.Const;
import com.jalmevel.vpay.vo.in.InRule;
import com.jalmevel.vpay.vo.out.OutRule;

import org.springframework.stereotype.Component;

@Component
public class RuleApi extends Api {
    /**
     * Sends a new InRule that has only the channel set.
     */
    public OutRule list(Const.EChannel channel) {
        InRule in = new InRule();
        in.setChannel(channel);
        return rest.post(URL_RULE_LIST, in, OutRule.class);
    }

    public OutRule add(InRule in) {
        return rest.post(URL_RULE_ADD, in, OutRule.class);
    }

    public OutRule modify(InRule in) {
        return rest.post(URL_RULE_MODIFY, in, OutRule.class);
    }

    public OutRule delete(InRule in) {
        // The id becomes a path segment and no body is sent; an id of 7 posts to "/rule/delete/7",
        // and a null id gives "/rule/delete/null".
        return rest.post(URL_RULE_DELETE + "/" + in.getId(), null, OutRule.class);
    }
}

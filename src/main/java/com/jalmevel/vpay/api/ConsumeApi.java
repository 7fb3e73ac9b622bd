/*
 * Posts a consume request to the consume endpoint and returns the resulting trade record.
 */
package com.jalmevel.vpay.api;

import com.jalmevel.vpay.vo.in.InConsume;
import com.jalmevel.vpay.vo.out.OutTrade;

import org.springframework.stereotype.Component;

@Component
public class ConsumeApi extends Api {
    public OutTrade execute(InConsume in) {
        return rest.post(URL_CONSUME, in, OutTrade.class);
    }
}

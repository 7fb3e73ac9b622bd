/*
 * Lists and updates trades by posting the request bean to the trade endpoints.
 */
package com.jalmevel.vpay.api;

import com.jalmevel.vpay.vo.in.InTrade;
import com.jalmevel.vpay.vo.out.OutAccount;
import com.jalmevel.vpay.vo.out.OutPage;
import com.jalmevel.vpay.vo.out.OutTrade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Component;

@Component
public class TradeApi extends Api {
    protected static final Logger logger = LoggerFactory.getLogger(TradeApi.class);

    public OutPage<OutTrade, OutAccount> list(InTrade in) {
        // The type reference keeps OutPage<OutTrade, OutAccount> intact, so both type arguments of
        // the returned page bind to their real classes instead of generic maps.
        return rest.post(URL_TRADE_LIST, in, new ParameterizedTypeReference<OutPage<OutTrade, OutAccount>>() {
        });
    }


    public OutTrade update(InTrade in) {
        return rest.post(URL_TRADE_UPDATE, in, OutTrade.class);
    }


}

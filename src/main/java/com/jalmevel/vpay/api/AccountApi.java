/*
 * Fetches account pages and single accounts by posting the request bean to the account endpoints.
 */
package com.jalmevel.vpay.api;

import com.jalmevel.vpay.RestComponent;
import com.jalmevel.vpay.VpaySerializable;
import com.jalmevel.vpay.vo.in.InAccount;
import com.jalmevel.vpay.vo.out.OutAccount;
import com.jalmevel.vpay.vo.out.OutPage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Component;

@Component
public class AccountApi extends Api {

    /**
     * Hides the rest field inherited from Api; both fields are injected, and the methods here use
     * this one.
     */
    @Autowired
    RestComponent rest;

    public OutPage<OutAccount, ?> list(InAccount in) {
        // The anonymous subclass captures OutPage<OutAccount, VpaySerializable>, so the response's
        // generic contents deserialise to those types.
        return rest.post(URL_ACCOUNT_LIST, in, new ParameterizedTypeReference<OutPage<OutAccount, VpaySerializable>>() {
        });
    }

    public OutAccount show(InAccount in) {
        return rest.post(URL_ACCOUNT_SHOW, in, OutAccount.class);
    }
}

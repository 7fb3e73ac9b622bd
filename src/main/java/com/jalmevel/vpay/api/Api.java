/*
 * Base class for the endpoint clients. It holds the relative paths of the vpay endpoints and the
 * injected RestComponent that subclasses post through. Its url method resolves a path against the
 * same base URL that RestComponent.generateUrl uses.
 */
package com.jalmevel.vpay.api;

import com.jalmevel.vpay.RestComponent;

import org.springframework.beans.factory.annotation.Autowired;

public class Api {

    public static final String URL_EXCEL_TRADE_EXPORT = "/excel/trade";
    public static final String URL_EXCEL_ACCOUNT_EXPORT = "/excel/account";

    public static final String URL_RULE_LIST = "/rule/list";
    public static final String URL_RULE_ADD = "/rule/add";
    public static final String URL_RULE_DELETE = "/rule/delete";
    public static final String URL_RULE_MODIFY = "/rule/modify";

    public static final String URL_ACCOUNT_LIST = "/account/list";
    public static final String URL_ACCOUNT_SHOW = "/account/show";
    public static final String URL_ACCOUNT_UPDATE = "/account/update";

    public static final String URL_TRADE_LIST = "/trade/list";
    public static final String URL_TRADE_UPDATE = "/trade/update";

    /**
     * Every path begins with a slash because it is appended directly to the base URL.
     */
    public static final String URL_CHARGE = "/charge";
    public static final String URL_CONSUME = "/consume";
    public static final String URL_CONSUME_LIST = "/consume/list";
    public static final String URL_REFUND = "/refund";

    public static final String URL_PAY_GATEWAY_PREPAY = "/gateway/prepay";

    @Autowired
    protected RestComponent rest;

    /**
     * Reads the base URL from the injected component, so it is only valid after injection; for
     * example, the base value followed by "/rule/list".
     */
    public String url(String path) {
        return rest.websiteUrlVpay + path;
    }

}

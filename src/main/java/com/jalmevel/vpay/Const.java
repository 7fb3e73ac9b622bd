/*
 * Shared constants and small enums for the vpay client: status and flag values, a Y/N conversion
 * helper, payment and channel kinds, and trade types each tied to a role string. The lookup
 * methods on EChannel, ERuleOperate and TradeType all match a constant's name ignoring case. When
 * nothing matches, including for a null input, they throw IllegalArgumentException carrying the
 * input.
 */
package com.jalmevel.vpay;

import com.jalmevel.vpay.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

public interface Const {
    public String TRADE_PAID = "trade.paid";

    public String CURRENT_LOGIN_USER = "CURRENT_USER";
    public String MESSAGE = "message";
    public Character YES = 'Y';
    public Character NO = 'N';
    public Long OPT_ID_SYS = -1L;
    public String UTF_8 = "UTF-8";
    /**
     * Carries the indexed placeholders {0} and {1}; the text around them is fixed.
     */
    public String TEMPLATE_DESC = "满￥{0} 送 ￥ {1}.";
    public String SUCCESS = "SUCCESS";
    public String OK = "OK";
    public String FAIL = "FAIL";

    static class Validate {
        /**
         * Only the Character 'Y' counts as valid; null or 'N' give false.
         */
        public static boolean isValid(Character ch) {
            return YES.equals(ch);
        }

        /**
         * A null flag throws NullPointerException when it is unboxed.
         */
        public static Character getChar(Boolean flag) {
            return flag ? YES : NO;
        }
    }

    static enum OrderEnums {
        orderByChargeDate, orderByUserName, orderByStoreCode;
    }

    public static enum PayStatus {
        OUTSTANDING, PAID, FAIL, CONSUME_DONE, CONSUME_WAITTING, DONE
    }

    public static enum PayType {
        /**
         * OFFLINE, ALIPAY, WXPAY and VPAY pass true to show(); COST and GIFT pass false.
         */
        OFFLINE(true), ALIPAY(true), WXPAY(true), VPAY(true), COST(false), GIFT(false);

        private boolean show;

        public boolean show() {
            return show;
        }

        PayType(boolean show) {
            this.show = show;
        }
    }


    public static enum EChannel {
        KENCOO, YINGXIANG, NIL;
        public static EChannel get(String nm) {
            for (EChannel ec : values()) {
                if (ec.name().equalsIgnoreCase(nm))
                    return ec;
            }
            throw new IllegalArgumentException(nm);
        }
    }

    public static enum ERuleOperate {
        ADD, MODIFY, DELETE;
        public static ERuleOperate get(String operate) {
            for (ERuleOperate elem : values()) {
                if (elem.name().equalsIgnoreCase(operate))
                    return elem;
            }
            throw new IllegalArgumentException(operate);
        }
    }

    public static enum TradeType {
        /**
         * CONSUME, CONSUME_ORDER and REFUND share one role string, so a caller who holds it passes
         * auth for all three.
         */
        CHARGE("ROLE_VPAY_CHARGE", true),
        CONSUME("ROLE_VPAY_TRADE", true),
        CONSUME_ORDER("ROLE_VPAY_TRADE", true),
        REFUND("ROLE_VPAY_TRADE", true),
        RULE_MANAGER("ROLE_VPAY_RULE_MANAGER", false),
        SHOW("ROLE_VPAY_SHOW", false);
        private String role;
        private Boolean isShow;

        private TradeType(String role, Boolean isShow) {
            this.role = role;
            this.isShow = isShow;
        }

        public String role() {
            return role;
        }

        public Boolean isShow() {
            return isShow;
        }

        public static TradeType fetch(String nm) {
            for (TradeType elem : values()) {
                if (elem.name().equalsIgnoreCase(nm))
                    return elem;
            }
            throw new IllegalArgumentException(nm);
        }

        /**
         * Lists every constant name in declaration order and joins them with StrKit, using a comma
         * as the separator.
         */
        public static String prettify() {
            List<String> names = new ArrayList<>();
            for (TradeType elem : values()) {
                names.add(elem.name());
            }
            return StrKit.join(",", names);
        }

        /**
         * Case-sensitive membership test of this type's role string; a null list throws
         * NullPointerException.
         */
        public boolean auth(List<String> roles) {
            return roles.contains(role());
        }
    }


}

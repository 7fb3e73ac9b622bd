/*
 * Posts a payment request to the gateway prepay endpoint and returns the payment response.
 */
package com.jalmevel.vpay.api;

import com.jalmevel.vpay.vo.in.InPay;
import com.jalmevel.vpay.vo.out.OutPay;

import org.springframework.stereotype.Component;

@Component
public class PayGateway extends Api {

    public OutPay prepay(InPay in) {
        return rest.post(URL_PAY_GATEWAY_PREPAY, in, OutPay.class);
    }
}

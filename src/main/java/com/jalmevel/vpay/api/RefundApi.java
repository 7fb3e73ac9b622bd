/*
 * Posts a refund request to the refund endpoint and returns the payment response.
 */
package com.jalmevel.vpay.api;

import com.jalmevel.vpay.vo.in.InPay;
import com.jalmevel.vpay.vo.out.OutPay;

import org.springframework.stereotype.Component;

@Component
public class RefundApi extends Api {


    public OutPay execute(InPay in) {
        return rest.post(URL_REFUND, in, OutPay.class);
    }
}

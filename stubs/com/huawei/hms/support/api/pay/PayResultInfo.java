// Stand-in for HMS's pay result.
package com.huawei.hms.support.api.pay;

/**
 * Empty in this stub, unlike HMS's PayResultInfo, which carries the return code, order id, amount
 * and sign.
 */
public class PayResultInfo {
}

// Stand-in for HMS's pay request: the fields the project sets.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
    public String productName;
    public String productDesc;
    public String applicationID;
    public String requestId;
    public String amount;
    public String merchantId;
    public String merchantName;
    public String serviceCatalog;
    public int sdkChannel;
    public String sign;
    public String extReserved;
}

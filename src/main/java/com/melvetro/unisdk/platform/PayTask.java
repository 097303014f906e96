/*
 * Runnable that carries a full payment request and hands it to the proxy's pay SDK when run.
 * Unlike the login tasks, a missing pay SDK is reported back to the game through
 * UniListenerManager's pay callback with a config error code, so the caller still gets a result.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

final class PayTask implements Runnable {

    final PlatformSdkProxy platform;
    private final int payMode;
    /**
     * All values are passed through unchanged, in the same order as the constructor's parameters.
     */
    private final String productId, productName, productDesc,price, extraInfo,notifyUrl;
    private final String  payToken;
    private final int currency;
    private final UniGameData gameData;

    PayTask(PlatformSdkProxy platform, int payMode ,
            String productId, String productName, String productDesc, String price,  String extraInfo, String notifyUrl, String payToken,
            int currency,
            UniGameData gameData) {
        this.platform = platform;
        this.payMode = payMode;
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.price = price;

        this.extraInfo = extraInfo;
        this.notifyUrl = notifyUrl;
        this.payToken = payToken;

        this.currency = currency;
        this.gameData = gameData;
    }

    @Override public final void run() {
        if(null!=this.platform.paySdk) {
            UniSdkLog.d(platform.tag, " pay : 调用底层sdk");
            this.platform.paySdk.pay(payMode ,
                    productId, productName,productDesc,price,extraInfo,notifyUrl,
                    payToken,
                    currency,
                    gameData);
        } else {
            UniSdkLog.w(platform.tag, "pay : _paySdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
            // Requires a pay listener to have been set, because CallPayResult dereferences it
            // without a check.
            UniListenerManager.getInstance().CallPayResult("_paySdkManager没有实例", UniErrCode.UNI_CONFIG_ERR);
        }
    }
}

/*
 * Tests the pay path from the page. A pay call first creates an order through the local backend
 * and then builds a request on the BILLING object. The retCode and result set on BILLING decide
 * what the page gets back. Invalid order or game data is rejected before any request is made.
 */
package com.ralnorix.bsydxc.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.melvetro.unisdk.utils.UniErrCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final com.huawei.android.hms.agent.pay.a_2 BILLING = com.huawei.android.hms.agent.pay.a_2.a;

    @Test
    public void payOrdersFromBackendThenBillsUnpaid() throws Exception {
        Page page = Page.initialized();
        page.bridge.pay(Page.ORDER, Page.GAME_DATA);
        JSONObject answer = new JSONObject(page.await("payCallback"));
        // retCode 30000 from Page is reported as a plain failure with the code in the message, and
        // the request is still recorded.
        assertEquals("支付失败, retCode: 30000", answer.getString("msg"));
        assertEquals(UniErrCode.PAY_FAILED, answer.getInt("code"));
        PayReq request = BILLING.request;
        // The order amount 6 appears in the request with two decimals as 6.00. applicationID 101
        // matches the game_id config value.
        assertEquals("6.00", request.amount);
        assertEquals("60 gems", request.productName);
        assertEquals("101", request.applicationID);
        assertEquals(request.requestId, request.extReserved);
    }

    @Test
    public void payFailsOnBadSignatureOrderOrGameData() throws Exception {
        Page page = Page.initialized();
        // retCode 0 with an empty PayResultInfo still fails on the signature, so the agent's
        // success alone is not enough.
        BILLING.retCode = 0;
        BILLING.result = new PayResultInfo();
        page.bridge.pay(Page.ORDER, Page.GAME_DATA);
        JSONObject answer = new JSONObject(page.await("payCallback"));
        assertEquals("支付失败，签名失败, retCode: 0", answer.getString("msg"));
        assertEquals(UniErrCode.PAY_FAILED, answer.getInt("code"));

        // Cleared so that the final assert shows none of the three invalid calls below reached
        // billing.
        BILLING.request = null;
        page.bridge.pay(Page.ORDER.replace("\"productId\":\"gem_60\"", "\"productId\":\"\""), Page.GAME_DATA);
        assertEquals("支付失败，创建订单失败", new JSONObject(page.await("payCallback")).getString("msg"));
        page.bridge.pay(Page.ORDER.replace(",\"customData\":\"cp_order_1\"", ""), Page.GAME_DATA);
        assertEquals("支付失败，订单信息错误", new JSONObject(page.await("payCallback")).getString("msg"));
        // Game data without nexusName is rejected, and the stored game data keeps server1 from the
        // first call.
        page.bridge.pay(Page.ORDER, Page.GAME_DATA.replace("server1", "server2").replace(",\"nexusName\":\"\"", ""));
        answer = new JSONObject(page.await("payCallback"));
        assertEquals("支付失败，游戏数据错误", answer.getString("msg"));
        assertEquals(UniErrCode.PAY_FAILED, answer.getInt("code"));
        assertEquals("server1", page.bridge.getGameData().getServerName());
        assertNull(BILLING.request);
    }
}

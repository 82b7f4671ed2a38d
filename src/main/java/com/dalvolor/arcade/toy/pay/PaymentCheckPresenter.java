/*
 * Sends a Google purchase token, product id and recharge number to the server through
 * mCEApi.googleCheckOrder, added to the common request parameters. The server's answer becomes one
 * of the PaymentCheckView callbacks.
 */
package com.dalvolor.arcade.toy.pay;

import com.dalvolor.arcade.toy.base.BaseConsumer;
import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;

public class PaymentCheckPresenter extends BasePresenter<PaymentCheckContract.PaymentCheckView>
        implements PaymentCheckContract.IPaymentCheck {

    /**
     * 验证谷歌支付订单
     * @param purchaseToken 谷歌支付成功返回的秘钥
     * @param googleProductId 谷歌商品ID
     * @param rechargeNumber  充值号
     */
    @Override
    public void checkGoogleOrder(String purchaseToken, String googleProductId, String rechargeNumber) {
        // The three values are sent under the keys "purchaseToken", "productId" and
        // "rechargeNumber".
        mCEApi.googleCheckOrder(HttpParamUtils.getCommParamMap(
                "purchaseToken", purchaseToken,
                "productId", googleProductId,
                "rechargeNumber", rechargeNumber
                ))
                .compose(process(false))
                .subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        checkView(PaymentCheckContract.PaymentCheckView::checkGoogleOrderSuccessful);
                    }

                    @Override
                    public void onFailed() {
                        // A failed check always asks the view to show its dialog.
                        checkView(view -> view.checkGoogleOrderFailed(true));
                    }

                });
    }
}

package com.dalvolor.arcade.toy.pay;

import com.dalvolor.arcade.toy.base.IBaseView;

/**
 * Contract for confirming a completed Google purchase with the server.
 */
public interface PaymentCheckContract {


    interface IPaymentCheck {
        /**
         * 验证谷歌支付订单
         * @param purchaseToken 谷歌支付成功返回的秘钥
         * @param googleProductId 谷歌商品ID
         * @param rechargeNumber  充值号
         */
        void checkGoogleOrder(String purchaseToken, String googleProductId, String rechargeNumber);

    }

    /**
     * 检查结果回调给界面。
     */
    interface PaymentCheckView extends IBaseView {
        /**
         * 验证谷歌支付订单成功
         */
        void checkGoogleOrderSuccessful();

        /**
         * 验证谷歌支付订单失败
         * @param isShowDia  是否显示弹窗提示
         */
        void checkGoogleOrderFailed(boolean isShowDia);

    }

}

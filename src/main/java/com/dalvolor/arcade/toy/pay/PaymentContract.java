/*
 * Declares order creation for Google Pay: the presenter takes a PayBean, and the view gets the
 * same bean back on success or failure.
 */
package com.dalvolor.arcade.toy.pay;

import com.dalvolor.arcade.toy.base.IBaseView;
import com.dalvolor.arcade.toy.bean.PayBean;

public interface PaymentContract {


    interface IPayment {
        /**
         * 创建谷歌支付订单
         */
        void createPaymentOrder(PayBean bean);
    }

    interface PaymentView extends IBaseView {
        /**
         * 创建谷歌支付订单:结果成功
         */
        void createPaymentOrderSuccessful(PayBean bean);

        /**
         * 创建谷歌支付订单:结果失败
         */
        void createPaymentOrderFailed(PayBean bean);


    }

}

/*
 * Runs a Google Play purchase for a PayBean. start keeps the bean in a static field and passes the
 * product id, recharge number and check flag as extras. initView reads them, registers this
 * activity as the payment listener on the shared GooglePayOrderUtils and queries existing
 * purchases. The outcome arrives in onPayForResults, which reports to the bean's payListener and
 * closes the activity; onDestroy detaches the listener.
 */
package com.dalvolor.arcade.toy.pay;

import android.content.Context;
import android.content.Intent;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.base.BaseActivity;
import com.dalvolor.arcade.toy.base.IBaseView;
import com.dalvolor.arcade.toy.bean.PayBean;
import com.dalvolor.arcade.toy.databinding.ActivityPayBinding;
import com.dalvolor.arcade.toy.utils.AppsFlyerLibUtils;
import com.dalvolor.arcade.toy.utils.GooglePayOrderUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hjq.toast.ToastUtils;

public class PayActivity extends BaseActivity<ActivityPayBinding, IBaseView, MvpBasePresenter<IBaseView>> implements GooglePayOrderUtils.PaymentListener {


    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private static final String KEY_RECHARGE_NUMBER = "KEY_RECHARGE_NUMBER";
    private static final String KEY_CHECK_RECHARGE_FAILED = "KEY_CHECK_RECHARGE_FAILED";
    private String googleProductId;
    private String rechargeNumber;
    private boolean mCheckRechargeFailed;
    private GooglePayOrderUtils googlePayOrderUtils;
    /**
     * Static, so it outlives the intent and is replaced by each start call; onPayForResults reads
     * whichever bean was set last.
     */
    private static PayBean payBean;

    public static void start(Context context, PayBean bean) {
        // This shorter form always asks to check failed recharges.
        start(context, bean.googleProductId, bean.rechargeNumber, true, bean);
    }

    public static void start(Context context, String productId, String rechargeNumber, boolean checkRechargeFailed, PayBean bean) {

        Intent intent = new Intent(context, PayActivity.class);
        payBean = bean;
        if (bean != null) {
            // Resets any error code left over from an earlier attempt, so a new failure reports
            // only its own code.
            bean.errorCode = null;
        }
        intent.putExtra(KEY_PRODUCT_ID, productId);
        intent.putExtra(KEY_RECHARGE_NUMBER, rechargeNumber);
        intent.putExtra(KEY_CHECK_RECHARGE_FAILED, checkRechargeFailed);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        AppsFlyerLibUtils.trackEvent("_Add to cart_");

        googleProductId = getIntent().getStringExtra(KEY_PRODUCT_ID);

        rechargeNumber = getIntent().getStringExtra(KEY_RECHARGE_NUMBER);

        mCheckRechargeFailed = getIntent().getBooleanExtra(KEY_CHECK_RECHARGE_FAILED, false);

        googlePayOrderUtils = CEApp.getGoogleUtils().getGooglePlayHelper();
        // With no helper the activity stays open, and no listener is registered to finish it.
        if (googlePayOrderUtils == null) {
            return;
        }

        //设置支付监听
        googlePayOrderUtils.setPayOfInfo(googleProductId, rechargeNumber, this);
        //查询是否有成功但却没有充值成功的订单
        googlePayOrderUtils.queryPurchasesAsync(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }


    @Override
    public ActivityPayBinding getViewBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public MvpBasePresenter<IBaseView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (googlePayOrderUtils != null) {
            // Detaches this activity so the helper does not report to an activity that has been
            // destroyed.
            googlePayOrderUtils.setPaymentListener(null);
        }


    }

    @Override
    public void onPayForResults(boolean success, int code) {
        if (success) {
            if (payBean != null && payBean.payListener != null) {
                payBean.payListener.paySuccess(payBean);
            }
        } else {
            if (payBean != null && payBean.payListener != null) {
                payBean.errorCode = code;
                payBean.payListener.payFailure(payBean);
                ToastUtils.show(getString(R.string.pay_for_failure));
            }
        }
        finish();
    }

}

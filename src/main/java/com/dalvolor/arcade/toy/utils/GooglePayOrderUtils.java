/*
 * Drives a one-time in-app purchase through Play Billing and reconciles purchases left owned with
 * the server. A caller sets the product, order number and listener, then recharge() looks up the
 * product and launches the payment flow tagged with the order number. The billing listener picks
 * up the completed purchase, has the server check it via PaymentCheckPresenter, consumes it and
 * reports once on the main thread. queryPurchasesAsync() walks owned purchases one at a time
 * through the same check-and-consume path. Billing calls reconnect first when the client is not
 * ready, and the order fields are cleared on each final result.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.pay.PaymentCheckContract;
import com.dalvolor.arcade.toy.pay.PaymentCheckPresenter;

import io.reactivex.rxjava3.core.Observable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GooglePayOrderUtils {
    private static final String SP_OLD_RECHARGE_NUMBER = "SP_OLD_RECHARGE_NUMBER";
    private static String payForRechargeNumberOld;
    private static long payForCheckCurrentTime = 0L;
    private static final String TAG = "GooglePayOrderUtils";
    /**
     * Held softly so this helper does not keep the activity alive by itself; get() can return null
     * once it is collected, and that value is passed on as is.
     */
    private final SoftReference<Activity> reference;
    private BillingClient billingClient;
    /**
     * Order state for the current purchase; resetPayInfo sets it to empty strings, which recharge
     * and consume use to tell whether an order is still pending.
     */
    private String payForSku;
    private String payForRechargeNumber;
    /**
     * Receives at most one result, because payForSuccess and payForFailure both null it after
     * delivering.
     */
    private PaymentListener mPaymentListener;

    /**
     * Call before recharge(). It replaces any order in progress, so a consume result for the
     * previous order number is no longer reported.
     */
    public void setPayOfInfo(String sku, String rechargeNumber, PaymentListener listener) {
        this.payForSku = sku;
        this.payForRechargeNumber = rechargeNumber;
        this.mPaymentListener = listener;
    }

    private boolean checkFilterGooglePayCheck(String number) {
        long time = System.currentTimeMillis();
        if (!TextUtils.equals(number, payForRechargeNumberOld)) {
            payForRechargeNumberOld = number;
            payForCheckCurrentTime = time;
            return false;
        }
        if (payForCheckCurrentTime - time > 1000) {
            payForCheckCurrentTime = time;
            return false;
        }
        return true;
    }

    /**
     * Only builds the client; the connection is opened by the first billing call that finds the
     * client not ready.
     */
    public GooglePayOrderUtils(Activity activity) {
        reference = new SoftReference<>(activity);
        initBillingClient();
    }

    private void initBillingClient() {
        billingClient = BillingClient.newBuilder(reference.get())
                .setListener((billingResult, purchases) -> {
                    Log.e(TAG, "结果  code  " + billingResult.getResponseCode());
                    if (purchases != null && purchases.size() > 0) {
                        Log.e(TAG, "结果  list  " + purchases.size());
                        // A non-empty list with a non-OK code is ignored.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                                    if (accountIdentifiers != null) {
                                        String obfuscatedAccountId = accountIdentifiers.getObfuscatedAccountId();
                                        if (!TextUtils.isEmpty(obfuscatedAccountId)) {
                                            consumePurchase(purchase, obfuscatedAccountId, true);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no purchases, these codes end the order and report the billing code
                        // itself as the failure code; any other code leaves the order and listener
                        // untouched.
                        switch (billingResult.getResponseCode()) {
                            case -3:
                            case -2:
                            case -1:
                            case BillingClient.BillingResponseCode.USER_CANCELED:
                            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                            case BillingClient.BillingResponseCode.ERROR:
                            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                                payForFailure(billingResult.getResponseCode());
                                break;
                            // The product is still owned from an earlier purchase that was not
                            // consumed, so owned purchases are queried and worked through, with
                            // recharge allowed afterwards.
                            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                                queryPurchasesAsync(true);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    private void connectWithRunnable(Runnable runnable) {
        // Runs the task only when setup returns OK; any other code fails the order with 100. A
        // null result does nothing, and a disconnect is not acted on, so the next call that finds
        // the client not ready connects again.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult != null) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        runnable.run();
                    } else {
                        payForFailure(100);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public void recharge() {
        Log.e(TAG, "recharge");
        // Nothing to buy before setPayOfInfo or after a reset.
        if (TextUtils.isEmpty(payForSku)) {
            return;
        }
        // The order number is stored before any billing call, and a number equal to the stored one
        // returns here, so each number reaches the billing flow at most once.
        String rechargeNumberOld = SPUtil.getString(CEApp.getInstance(), SP_OLD_RECHARGE_NUMBER);
        if (TextUtils.equals(rechargeNumberOld, payForRechargeNumber)) {
            return;
        }
        SPUtil.setString(CEApp.getInstance(), SP_OLD_RECHARGE_NUMBER, payForRechargeNumber);
        if (billingClient.isReady()) {
            Log.e(TAG, "recharge   " + payForSku);
            List<QueryProductDetailsParams.Product> queryProductDetailsParamsList = new ArrayList<>();
            // Requests only the single INAPP product named by payForSku.
            queryProductDetailsParamsList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(payForSku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(queryProductDetailsParamsList).build();
            // Launches the flow for the first returned product whose id matches; a non-OK code or
            // no match fails the order with 100.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "SkuDetails   " + productDetailsList.size());
                    for (ProductDetails productDetails : productDetailsList) {
                        String sku = productDetails.getProductId();
                        if (TextUtils.equals(payForSku, sku)) {
                            List<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>();
                            productDetailsParams.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParams)
                                    .setObfuscatedAccountId(payForRechargeNumber)
                                    .build();
                            billingClient.launchBillingFlow(reference.get(), flowParams);
                            return;
                        }
                    }
                }
                payForFailure(100);
            });
        } else {
            // Reconnects and re-enters recharge from the top once setup succeeds.
            connectWithRunnable(this::recharge);
        }
    }

    /**
     * Variant with no retry on a failed server check.
     */
    private void consumePurchase(Purchase purchase, String rechargeNumber) {
        consumePurchase(purchase, rechargeNumber, false);
    }

    /**
     * Asks the server to verify this purchase against the order number and consumes it on success;
     * only the first product id is sent. When the check fails with mediumDone true and errorRetry
     * set, it is repeated once after 600 ms with retry off; every other failure clears the order
     * and reports 101.
     */
    private void consumePurchase(Purchase purchase, String rechargeNumber, boolean errorRetry) {
        String sku = purchase.getProducts().get(0);
        PaymentCheckPresenter presenter = new PaymentCheckPresenter();
        presenter.setView(new PaymentCheckContract.PaymentCheckView() {
            @Override
            public void checkGoogleOrderSuccessful() {
                consume(rechargeNumber, purchase.getPurchaseToken());
            }

            @Override
            public void checkGoogleOrderFailed(boolean mediumDone) {
                if (mediumDone) {
                    if (!errorRetry) {
                        resetPayInfo();
                        payForFailure(101);
                    } else {
                        // interval(600, 600) with take(1) emits a single tick after 600 ms and
                        // then completes.
                        Observable.interval(600L, 600L, TimeUnit.MILLISECONDS)
                                .compose(ThreadUtils.io2Main())
                                .take(1)
                                .subscribe(aLong -> consumePurchase(purchase, rechargeNumber, false), nothing -> {
                                    resetPayInfo();
                                    payForFailure(101);
                                });
                    }
                } else {
                    payForFailure(101);
                    resetPayInfo();
                }
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
        presenter.checkGoogleOrder(purchase.getPurchaseToken(), sku, rechargeNumber);
    }

    /**
     * Uses empty strings rather than null: recharge skips on an empty sku, and consume compares
     * order numbers, so callbacks for a cleared order report nothing.
     */
    private void resetPayInfo() {
        this.payForSku = "";
        this.payForRechargeNumber = "";
    }

    /**
     * Consumes the token so the product can be bought again. The result is reported only while
     * payForRechargeNumber still equals this order's number: OK goes to payForSuccess, any other
     * code reports 102.
     */
    private void consume(String rechargeNumber, String purchaseToken) {
        if (billingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken1) -> {
                if (TextUtils.equals(payForRechargeNumber, rechargeNumber)) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        payForSuccess();
                    } else {
                        payForFailure(102);
                    }
                    resetPayInfo();
                }
            });
        } else {
            connectWithRunnable(() -> consume(rechargeNumber, purchaseToken));
        }
    }

    /**
     * Consumes one verified purchase during a queue walk and continues whatever the consume
     * result: with the next purchase when some remain, otherwise with recharge, which returns at
     * once when no order is set.
     */
    private void consumeList(List<Purchase> waitProcessList, String purchaseToken) {
        if (billingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken1) -> {
                if (waitProcessList.size() == 0) {
                    recharge();
                } else {
                    consumeProduct(waitProcessList);
                }
            });
        } else {
            connectWithRunnable(() -> consumeList(waitProcessList, purchaseToken));
        }
    }


    /**
     * Fetches owned INAPP purchases and keeps the PURCHASED ones. If any remain they are processed
     * one at a time through consumeProduct; if none remain, recharge runs only when rechargeAgain
     * is true and an order is set. The GoogleUtils timer passes false, and the already-owned case
     * passes true.
     */
    public void queryPurchasesAsync(boolean rechargeAgain) {
        Log.e(TAG, "queryHistory");
        if (billingClient.isReady()) {
            PurchasesResponseListener purchasesResponseListener = (billingResult, list) -> {
                List<Purchase> waitProcessList = new ArrayList<>();
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        waitProcessList.add(purchase);
                    }
                }
                Log.e(TAG, "waitProcessList " + waitProcessList.size());
                Log.e(TAG, "sku " + payForSku);
                if (waitProcessList.size() > 0) {
                    consumeProduct(waitProcessList);
                } else if (!TextUtils.isEmpty(payForSku) && rechargeAgain) {
                    recharge();
                }
            };
            QueryPurchasesParams params = QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            billingClient.queryPurchasesAsync(params, purchasesResponseListener);
        } else {
            connectWithRunnable(() -> queryPurchasesAsync(rechargeAgain));
        }
    }

    /**
     * Removes and processes the head of the list, so one mutable list carries the walk across
     * async callbacks. For [A, B]: A is removed and checked; on success its token is consumed and
     * the walk resumes with [B]; B is removed, checked and consumed, and the now empty list leads
     * to recharge.
     */
    private void consumeProduct(List<Purchase> waitProcessList) {
        if (waitProcessList.size() == 0) {
            if (!TextUtils.isEmpty(payForSku)) {
                recharge();
                return;
            } else {
                return;
            }
        }
        Purchase purchase = waitProcessList.remove(0);
        String rechargeNumber = "";
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
            if (accountIdentifiers != null) {
                // A purchase with identifiers but no order number is skipped with no server check
                // or consume; one with no identifiers at all is still checked, using an empty
                // order number.
                rechargeNumber = accountIdentifiers.getObfuscatedAccountId();
                if (TextUtils.isEmpty(rechargeNumber)) {
                    consumeProduct(waitProcessList);
                    return;
                }
            }
        }
        String purchaseToken = purchase.getPurchaseToken();
        PaymentCheckPresenter presenter = new PaymentCheckPresenter();
        presenter.setView(new PaymentCheckContract.PaymentCheckView() {
            @Override
            public void checkGoogleOrderSuccessful() {
                consumeList(waitProcessList, purchaseToken);
            }

            @Override
            public void checkGoogleOrderFailed(boolean mediumDone) {
                // A failed check leaves this purchase unconsumed and moves on to the next.
                if (waitProcessList.size() == 0) {
                    recharge();
                } else {
                    consumeProduct(waitProcessList);
                }
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
        presenter.checkGoogleOrder(purchaseToken, purchase.getProducts().get(0), rechargeNumber);
    }

    /**
     * Clears the order immediately but delivers on the main looper; dropping the listener after
     * one delivery means a second result for the same request is not reported.
     */
    private void payForSuccess() {
        resetPayInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mPaymentListener != null) {
                mPaymentListener.onPayForResults(true, 0);
                mPaymentListener = null;
            }
        });
    }

    /**
     * Codes used here: 100 when setup or product lookup fails, 101 when the server check fails,
     * 102 when consume fails; anything else is a billing response code.
     */
    private void payForFailure(int code) {
        resetPayInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mPaymentListener != null) {
                mPaymentListener.onPayForResults(false, code);
                mPaymentListener = null;
            }
        });
    }

    /**
     * Replaces the listener without touching the order fields, so a listener can be attached again
     * after a result cleared it.
     */
    public void setPaymentListener(PaymentListener paymentListener) {
        this.mPaymentListener = paymentListener;
    }

    public interface PaymentListener {
        /**
         * code is 0 when success is true.
         */
        void onPayForResults(boolean success, int code);
    }
}

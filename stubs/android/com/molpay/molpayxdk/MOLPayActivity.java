/*
 * Stand-in for the MOLPay payment screen (com.molpay.molpayxdk.MOLPayActivity), a payment gateway
 * this machine cannot reach. It takes no payment: it finishes at once with RESULT_OK and the
 * extra "transactionResult" holding a failed transaction, e.g.
 *   {"status_code":"11","err_desc":"Payment gateway is not available","order_id":"..","amount":".."}
 * order_id and amount come from the "paymentDetails" map the caller sent (mp_order_ID, mp_amount).
 */
package com.molpay.molpayxdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

public class MOLPayActivity extends Activity {
    public static final String EXTRA_PAYMENT_DETAILS = "paymentDetails";
    public static final String EXTRA_TRANSACTION_RESULT = "transactionResult";
    public static final String STATUS_FAILED = "11";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject transaction = new JSONObject();
        try {
            transaction.put("status_code", STATUS_FAILED);
            transaction.put("err_desc", "Payment gateway is not available");
            Serializable details = getIntent().getSerializableExtra(EXTRA_PAYMENT_DETAILS);
            if (details instanceof Map) {
                Map<?, ?> request = (Map<?, ?>) details;
                transaction.put("order_id", String.valueOf(request.get("mp_order_ID")));
                transaction.put("amount", String.valueOf(request.get("mp_amount")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_TRANSACTION_RESULT, transaction.toString());
        setResult(RESULT_OK, result);
        finish();
    }
}

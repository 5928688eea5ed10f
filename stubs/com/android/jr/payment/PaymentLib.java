// Stand-in for the telecom billing SDK (a billing service, not rebuilt here). Each call writes one
// log line under the tag PaymentLib. mircoPay answers unpaid unless a test has called
// setPaid(true); nothing else sets it.
package com.android.jr.payment;

import android.app.Activity;
import android.util.Log;

import com.android.jr.gamelib.interfaces.callback.MircoPaymentListener;
import com.android.jr.gamelib.interfaces.extend.MircoPaymentResult;

public class PaymentLib {
	private static final String TAG = "PaymentLib";
	private static final int EVENT_PAID = 50;
	private static final int EVENT_UNPAID = 51;
	private static PaymentLib instance;
	private boolean paid = false;

	public static PaymentLib getInstance() {
		if (instance == null) {
			instance = new PaymentLib();
		}
		return instance;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void initSDK(Activity activity) {
		Log.i(TAG, "initSDK");
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public void mircoPay(Activity activity, String tradeSeq, String payCode, String extra,
			MircoPaymentListener listener) {
		Log.i(TAG, "mircoPay payCode=" + payCode + " tradeSeq=" + tradeSeq);
		listener.onPayEvent(paid ? EVENT_PAID : EVENT_UNPAID, new MircoPaymentResult());
	}
}

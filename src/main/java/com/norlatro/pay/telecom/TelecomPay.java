/*
 * Telecom backend for UPPay. pay saves the prop index and posts MSG_PAY to the game activity's
 * handler. sendSms then starts a micropayment with a random trade sequence and the pay code at
 * that index. The listener built in the constructor treats event 50 as success and any other event
 * as failure, and shows a toast in both cases.
 */
package com.norlatro.pay.telecom;

import android.os.Message;
import android.widget.Toast;

import com.android.jr.gamelib.interfaces.callback.MircoPaymentListener;
import com.android.jr.gamelib.interfaces.extend.MircoPaymentResult;
import com.android.jr.payment.PaymentLib;
import com.norlatro.pay.UPPay;
import com.zenderex.game97.FarmFruitNewGalaxy6m;

import java.util.UUID;

public class TelecomPay extends UPPay {
	/**
	 * This array is indexed by prop id, so valid ids are 0 to 9; prop 0 maps to "007", and an id
	 * outside that range throws.
	 */
	private String[] payCode = { "007", "002", "003", "006", "005", "004",
			"008", "010", "001", "009" };
	private int propId;
	private MircoPaymentListener mPayListener;

	public TelecomPay() {
		createPayListener();
	}

	@Override
	public void pay(Object propId) {
		// propId must be an Integer; anything else throws ClassCastException.
		this.propId = (Integer) propId;
		Message msg = new Message();
		msg.what = FarmFruitNewGalaxy6m.MSG_PAY;
		FarmFruitNewGalaxy6m.getInstance().getHandler().sendMessage(msg);
	}

	public void sendSms() {
		// Each call makes a new random UUID, so every attempt gets its own trade sequence.
		String tradeSeq = UUID.randomUUID().toString();
		PaymentLib.getInstance().mircoPay(FarmFruitNewGalaxy6m.getInstance(),
				tradeSeq, payCode[propId], "", mPayListener);
	}

	private void createPayListener() {
		mPayListener = new MircoPaymentListener() {
			@Override
			public void onPayEvent(int eventCode, MircoPaymentResult result) {
				if (eventCode == 50) { // 支付成功
					// setListener must have been called before this runs, because listener is read
					// here without a null check.
					listener.paySuccessNotify();
					Toast.makeText(FarmFruitNewGalaxy6m.getInstance(), "支付成功",
							Toast.LENGTH_LONG).show();
				} else { // 支付失败
					listener.payFailNotify(eventCode);
					Toast.makeText(FarmFruitNewGalaxy6m.getInstance(), "支付失败",
							Toast.LENGTH_LONG).show();
				}
			}
		};
	}
}

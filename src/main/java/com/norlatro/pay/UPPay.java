/*
 * Base for payment backends. getInstance creates a TelecomPay on its first call and returns that
 * same instance afterwards. Subclasses implement pay and report through the listener stored here.
 */
package com.norlatro.pay;

import com.norlatro.pay.telecom.TelecomPay;

public abstract class UPPay {
	private static UPPay instance;
	public static final boolean IS_DEBUG = false;
	protected UPPayListener listener;

	public static UPPay getInstance() {
		if (instance == null) {
			instance = new TelecomPay();
		}
		return instance;
	}

	public void setListener(UPPayListener listener) {
		this.listener = listener;
	}

	public UPPayListener getListener() {
		return listener;
	}

	public abstract void pay(Object propId);
}

/*
 * Starts a purchase through the UPPay singleton and reports the result to native code, tagged with
 * that purchase's pay and scene types. buyProp stores both types in static fields before paying,
 * and the shared listener reads them when the result arrives.
 */
package com.zenderex.game97;

import com.norlatro.pay.UPPay;
import com.norlatro.pay.UPPayListener;

public class FarmFruitPay{
	
	private static int payType;
	private static int sceneType;
	
	private static final int STORE_PAY_TYPE = 0;
	private static final int SLOT_PAY_TYPE = 1;
	private static final int GAME_PAY_TYPE = 2;
	private static final int LOSE_PAY_TYPE = 3;
	
	private static final UPPayListener payListener = new UPPayListener() {
    	@Override
    	public void paySuccessNotify() {
    		nativePaySuccess(payType, sceneType);
    	}
    	@Override
    	public void payFailNotify(int failCode) {
    		nativePayFail(payType, sceneType);
    	}
    };
	
	/**
	 * A second call before the first result arrives overwrites the stored types, so both results
	 * report the later pair.
	 */
	public static void buyProp(final int productId, final int payType, final int sceneType, final int isAchive) {
		FarmFruitPay.payType = payType;
		FarmFruitPay.sceneType = sceneType;
		UPPay.getInstance().setListener(payListener);
		UPPay.getInstance().pay(productId);
	}
	
	private static native void nativePaySuccess(int payType, int sceneType);
	private static native void nativePayFail(int payType, int sceneType);
}

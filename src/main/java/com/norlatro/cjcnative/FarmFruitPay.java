/*
 * Bridges native game code to the payment layer. buyProp saves the pay and scene types in static
 * fields, installs the shared listener on the UPPay singleton and starts the payment. The listener
 * later sends those saved types back to native code on success or failure, so a second purchase
 * made before the first reports will overwrite them.
 */
package com.norlatro.cjcnative;

import com.norlatro.pay.UPPay;
import com.norlatro.pay.UPPayListener;

public class FarmFruitPay {
	
	private static int payType = 0;
	private static int sceneType = 0;
	private static final int STORE_PAY_TYPE = 0;       // 商店支付
	private static final int SLOT_PAY_TYPE = 1;        // 拉霸支付
	private static final int GAME_PAY_TYPE = 2;        // 游戏支付
	private static final int LOSE_PAY_TYPE = 3;        // 游戏失败支付
	
	
	
	private static final UPPayListener payListener = new UPPayListener() {
		
		@Override
		public void paySuccessNotify() {
			nativePaySuccess(payType, sceneType);
		}
		
		@Override
		public void payFailNotify(int code) {
			nativePayFail(payType, sceneType);			
		}
	};
	
	/**
	 * propId is passed on unchanged and selects the backend's pay code.
	 */
	public static void buyProp(int propId, int payType, int sceneType, int isActivy) {
		FarmFruitPay.payType = payType;
		FarmFruitPay.sceneType = sceneType;
		UPPay.getInstance().setListener(payListener);
		UPPay.getInstance().pay(propId);
	}
	
	private static native void nativePaySuccess(int paytype, int sceneType);
	private static native void nativePayFail(int paytype, int sceneType);
}

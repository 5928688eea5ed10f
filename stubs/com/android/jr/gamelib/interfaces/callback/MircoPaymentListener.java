// Stand-in for the telecom billing SDK's payment callback (the SDK is not in this project).
package com.android.jr.gamelib.interfaces.callback;

import com.android.jr.gamelib.interfaces.extend.MircoPaymentResult;

public interface MircoPaymentListener {
	void onPayEvent(int eventCode, MircoPaymentResult result);
}

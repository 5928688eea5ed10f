// Stand-in for the telecom billing SDK's payment result (the SDK is not in this project); the game
// reads nothing from it.
package com.android.jr.gamelib.interfaces.extend;

public class MircoPaymentResult {
}

/*
 * Launches FarmFruitNewGalaxy6m under Robolectric and checks which native hooks, billing-stub
 * calls, toasts and dialogs its Java code reaches. The three shadow classes replace the game's
 * native static methods so that each call is recorded as text in nativeCalls instead of entering
 * native code. Each test starts from a fresh launch with that record cleared, and ends by
 * resetting the shared billing singleton to unpaid. Where the code under test may post work to the
 * main looper, the tests idle that looper before they assert.
 */
package com.zenderex.game97;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.jr.payment.PaymentLib;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * FarmFruitPay exists in two packages and both are shadowed; the "game97." and "cjcnative."
 * prefixes show which package's callback fired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameJobsTest.ShadowGame.class, GameJobsTest.ShadowGamePay.class,
		GameJobsTest.ShadowNativePay.class})
public class GameJobsTest {

	/** The native game's side: each native call the Java code makes, as "name(args)". */
	static final List<String> nativeCalls = new ArrayList<>();

	@Implements(FarmFruitNewGalaxy6m.class)
	public static class ShadowGame extends ShadowActivity {
		@Implementation
		protected static void nativeExitGame() {
			nativeCalls.add("nativeExitGame()");
		}

		@Implementation
		protected static void handleOnWindowFocusChanged(boolean hasFocus) {
			nativeCalls.add("handleOnWindowFocusChanged(" + hasFocus + ")");
		}
	}

	@Implements(FarmFruitPay.class)
	public static class ShadowGamePay {
		@Implementation
		protected static void nativePaySuccess(int payType, int sceneType) {
			nativeCalls.add("game97.nativePaySuccess(" + payType + "," + sceneType + ")");
		}

		@Implementation
		protected static void nativePayFail(int payType, int sceneType) {
			nativeCalls.add("game97.nativePayFail(" + payType + "," + sceneType + ")");
		}
	}

	@Implements(com.norlatro.cjcnative.FarmFruitPay.class)
	public static class ShadowNativePay {
		@Implementation
		protected static void nativePaySuccess(int payType, int sceneType) {
			nativeCalls.add("cjcnative.nativePaySuccess(" + payType + "," + sceneType + ")");
		}

		@Implementation
		protected static void nativePayFail(int payType, int sceneType) {
			nativeCalls.add("cjcnative.nativePayFail(" + payType + "," + sceneType + ")");
		}
	}

	// Kept after setup so tests can drive later lifecycle steps such as pause, resume and focus
	// changes.
	private ActivityController<FarmFruitNewGalaxy6m> game;

	@Before
	public void launch() {
		nativeCalls.clear();
		Context context = RuntimeEnvironment.getApplication();
		// Resolved from the package's launcher entry, so the activity gets the same intent as a
		// start from the home screen.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() runs create, start, postCreate, resume and visible in that order.
		game = Robolectric.buildActivity(FarmFruitNewGalaxy6m.class, launcher).setup();
	}

	@After
	public void unpaid() {
		// PaymentLib is a static singleton and can outlive one test, so a paid state set by one
		// test must not reach the next.
		PaymentLib.getInstance().setPaid(false);
	}

	// Returns the messages logged under the PaymentLib tag, oldest first; its last entry is the
	// newest stub call.
	private static List<String> paymentLog() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PaymentLib")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startShowsTheEngineViewAndInitialisesBilling() {
		FarmFruitNewGalaxy6m activity = game.get();
		assertSame(activity, FarmFruitNewGalaxy6m.getInstance());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(paymentLog().contains("initSDK"));
	}

	@Test
	public void unpaidPurchaseFailsWithTheBuyersTypes() {
		// With the stub unpaid, the failure callback must echo the second and third arguments,
		// giving nativePayFail(1,2); the first argument 0 must show up as payCode 007.
		FarmFruitPay.buyProp(0, 1, 2, 0);
		shadowOf(Looper.getMainLooper()).idle();

		// The trailing space pins the whole payCode, because the stub follows it with "
		// tradeSeq=", so a longer code such as 0070 would not match.
		assertTrue(paymentLog().get(paymentLog().size() - 1).startsWith("mircoPay payCode=007 "));
		assertEquals(List.of("game97.nativePayFail(1,2)"), nativeCalls);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidPurchaseThroughTheNativePackageSucceeds() {
		PaymentLib.getInstance().setPaid(true);
		// Calls the cjcnative copy of buyProp, so only the cjcnative shadow may record; the first
		// argument 9 must become payCode 009.
		com.norlatro.cjcnative.FarmFruitPay.buyProp(9, 3, 1, 0);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(paymentLog().get(paymentLog().size() - 1).startsWith("mircoPay payCode=009 "));
		assertEquals(List.of("cjcnative.nativePaySuccess(3,1)"), nativeCalls);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	// Each call opens a new dialog, and getLatestAlertDialog returns the newest, so the helper can
	// be reused after a dialog is closed.
	private AlertDialog showExitDialog() {
		FarmFruitNewGalaxy6m.dialogShow();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("全名消你妹", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void exitDialogYesExitsTheGameAndNoOnlyCloses() {
		AlertDialog dialog = showExitDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The empty record shows that the negative button did not reach nativeExitGame.
		assertTrue(nativeCalls.isEmpty());

		dialog = showExitDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(List.of("nativeExitGame()"), nativeCalls);
	}

	@Test
	public void pauseAndResumeReachTheBillingSdk() {
		// Setup has already logged initSDK and onResume, so they are cleared first to leave only
		// the lines from this pause and resume.
		ShadowLog.clear();
		game.pause().resume();
		assertEquals(List.of("onPause", "onResume"), paymentLog());
	}

	@Test
	public void windowFocusReachesTheNativeGame() {
		game.windowFocusChanged(true);
		// Exactly one entry: the launch itself forwarded no focus change.
		assertEquals(List.of("handleOnWindowFocusChanged(true)"), nativeCalls);
	}
}

/*
 * Prints the launcher component and the class of the first content view to standard output, so the
 * result can be read without any assertion.
 */
package com.zenderex.game97;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric as Android's launcher does, through create, start and resume,
 * and prints the log and the view it shows. Not a test (it asserts nothing): the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		// Set before the launch so the log lines written during create and resume are printed as
		// they happen.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("Launching " + launcher.getComponent().flattenToShortString());
		FarmFruitNewGalaxy6m game = Robolectric.buildActivity(FarmFruitNewGalaxy6m.class, launcher)
				.setup().get();
		// android.R.id.content holds what setContentView installed, so child 0 is the view the
		// engine activity chose to show.
		ViewGroup content = game.findViewById(android.R.id.content);
		System.out.println(game.getClass().getSimpleName() + " shows "
				+ content.getChildAt(0).getClass().getName());
	}
}

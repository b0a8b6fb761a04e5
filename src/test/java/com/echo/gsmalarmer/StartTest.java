/*
 * Starts the app from the launcher intent the manifest declares rather than a named class, so it
 * follows whichever screen is marked as the launcher. With nothing stored, the first four digits
 * are saved as "password" and open HomeActivity exactly once. That home screen must then set up
 * without error.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the manifest's launcher intent, then a first PIN. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensPinScreenAndFirstPinIsSavedAndOpensHome() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Turns the launcher component's class name into an Activity subclass so Robolectric can
		// build it with the launch intent.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity pinScreen = Robolectric.buildActivity(screen, launch).setup().get();

		Ui.keys(pinScreen, "2580");

		assertEquals("2580", Ui.cookie().getString("password", ""));
		Intent home = Ui.opened(pinScreen, HomeActivity.class);
		assertNull(Ui.next(pinScreen));
		// Building home from the very intent that was started checks that the screen can be set up
		// from it.
		Robolectric.buildActivity(HomeActivity.class, home).setup();
	}
}

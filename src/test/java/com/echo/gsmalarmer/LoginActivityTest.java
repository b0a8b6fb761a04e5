/*
 * Checks the login screen against a stored PIN of "1234". A wrong PIN gives one toast, clears the
 * fields and opens nothing. The right PIN opens HomeActivity once, with no further toast.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void wrongPinWarnsOnceAndClearsThenRightPinOpensHomeOnce() {
		Ui.cookie().edit().putString("password", "1234").commit();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

		Ui.keys(login, "1235");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Password incorrect", ShadowToast.getTextOfLatestToast());
		assertEquals("", Ui.pin(login));
		assertNull(Ui.next(login));

		// Three digits only fill the fields; the check runs on the fourth.
		Ui.keys(login, "123");
		assertEquals("123", Ui.pin(login));
		Ui.keys(login, "4");
		Ui.opened(login, HomeActivity.class);
		// The second assertNull confirms the home screen was started just once.
		assertNull(Ui.next(login));
		assertEquals(1, ShadowToast.shownToastCount());
	}
}

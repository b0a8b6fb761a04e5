/*
 * Tests the PIN change screen against the stored "password" key. One test tries a wrong old PIN,
 * then the right one plus a new one, and saves. It then confirms that login rejects the old PIN
 * and accepts the new. The other test checks that OK refuses an incomplete entry and leaves the
 * stored PIN unchanged.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

	@Test
	public void wrongOldPinWarnsOnceThenRightOneLetsTheNewPinReplaceIt() {
		Ui.cookie().edit().putString("password", "1234").commit();
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

		// A wrong four-digit old PIN gives one toast and clears the old-PIN fields.
		Ui.keys(change, "1111");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("", Ui.pin(change));
		// Eight taps: the first four fill the matching old PIN, and the next four go to the
		// new-PIN fields without another toast.
		Ui.keys(change, "1234" + "5678");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("1234", Ui.pin(change));
		assertEquals("5678", Ui.text(change, R.id.passwdEdit1_new, R.id.passwdEdit2_new,
				R.id.passwdEdit3_new, R.id.passwdEdit4_new));

		Ui.click(change, "OK");
		assertEquals("5678", Ui.cookie().getString("password", ""));
		assertTrue(change.isFinishing());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Ui.keys(login, "1234");
		// The replaced PIN no longer starts any screen.
		assertNull(Ui.next(login));
		Ui.keys(login, "5678");
		Ui.opened(login, HomeActivity.class);
	}

	@Test
	public void doneNeedsTheOldPinFirstAndThenFourNewDigits() {
		Ui.cookie().edit().putString("password", "1234").commit();
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

		Ui.click(change, "OK");
		assertEquals("Please enter the old password", ShadowToast.getTextOfLatestToast());
		// The old PIN is right but only three new digits are entered, so the second message is
		// expected.
		Ui.keys(change, "1234" + "567");
		Ui.click(change, "OK");
		assertEquals("Please enter the new password", ShadowToast.getTextOfLatestToast());

		assertEquals("1234", Ui.cookie().getString("password", ""));
		assertFalse(change.isFinishing());
	}
}

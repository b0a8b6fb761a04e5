/*
 * Runs one show-password check on each of the four PIN screens. The first checkbox click clears
 * the transformation on the first and last PIN fields so the digits show. The second click puts a
 * PasswordTransformationMethod back to mask them.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowPasswordTest {

	@Test
	public void checkedShowsTheDigitsAndUncheckedMasksThemOnEachPinScreen() {
		for (Class<? extends Activity> screen : Arrays.asList(LoginActivity.class, AddNumberActivity.class,
				EditInfoActivity.class, ChangePasswordActivity.class)) {
			Activity a = Ui.start(screen, 0);
			TextView first = a.findViewById(R.id.passwdEdit1);
			// On ChangePasswordActivity the last field is the fourth of the new PIN, so the check
			// spans from the old-PIN row to the new-PIN row.
			TextView last = a.findViewById(screen == ChangePasswordActivity.class ? R.id.passwdEdit4_new : R.id.passwdEdit4);
			CheckBox checkbox = a.findViewById(R.id.checkbox);

			checkbox.performClick();
			// The screen's class name is the assert message, so a failure names the screen.
			assertNull(screen.getName(), first.getTransformationMethod());
			assertNull(screen.getName(), last.getTransformationMethod());
			checkbox.performClick();
			assertTrue(screen.getName(), first.getTransformationMethod() instanceof PasswordTransformationMethod);
			assertTrue(screen.getName(), last.getTransformationMethod() instanceof PasswordTransformationMethod);
		}
	}
}

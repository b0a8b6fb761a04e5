/*
 * Clicks each settings button in turn and checks which screen it opens, or that it finishes.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Test
	public void buttonsOpenAddAtTheCountEditAndChangePasswordAndBackFinishes() {
		Ui.save("Home,555,,1234", "Shop,666,,4321");
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

		Ui.click(setting, "Add number");
		// With two entries saved, Add number passes index 2, the next free slot after the last
		// entry.
		assertEquals(2, Ui.opened(setting, AddNumberActivity.class).getIntExtra("index", -1));
		Ui.click(setting, "Edit");
		Ui.opened(setting, EditActivity.class);
		Ui.click(setting, "Change password");
		Ui.opened(setting, ChangePasswordActivity.class);
		// Back finishes the screen rather than starting another.
		Ui.click(setting, "Back");
		assertTrue(setting.isFinishing());
	}
}

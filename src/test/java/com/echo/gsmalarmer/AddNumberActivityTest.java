/*
 * Drives the add-alarm screen through the Ui helpers and checks what it writes to the "cookie"
 * preferences. One test adds two alarms in turn and checks "count" and each slot's four keys. The
 * other checks the order in which empty fields are refused and that nothing is saved.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNumberActivityTest {

	@Test
	public void doneStoresEachNewAlarmInTheNextSlot() {
		for (int slot = 0; slot < 2; slot++) {
			// Each start passes the slot to fill as the "index" extra, so the first pass writes
			// slot 0 and the second writes slot 1.
			AddNumberActivity add = Ui.start(AddNumberActivity.class, slot);
			Ui.type(add, R.id.info_name_edit, "Unit" + slot);
			Ui.type(add, R.id.info_number_edit, "55" + slot);
			Ui.type(add, R.id.info_ussd_edit, "*10" + slot + "#");
			Ui.keys(add, "123" + slot);
			Ui.click(add, "OK");
			assertTrue(add.isFinishing());
			assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(2, Ui.cookie().getInt("count", 0));
		for (int slot = 0; slot < 2; slot++) {
			assertEquals("Unit" + slot, Ui.cookie().getString("name" + slot, ""));
			assertEquals("55" + slot, Ui.cookie().getString("number" + slot, ""));
			assertEquals("*10" + slot + "#", Ui.cookie().getString("ussd" + slot, ""));
			assertEquals("123" + slot, Ui.cookie().getString("password" + slot, ""));
		}
	}

	@Test
	public void doneRefusesAMissingNameNumberOrDigitAndKeypadDeletesTheLastDigit() {
		AddNumberActivity add = Ui.start(AddNumberActivity.class, 0);

		Ui.click(add, "OK");
		assertEquals("Please enter the name", ShadowToast.getTextOfLatestToast());
		Ui.type(add, R.id.info_name_edit, "Unit");
		Ui.click(add, "OK");
		assertEquals("Please enter the number", ShadowToast.getTextOfLatestToast());
		Ui.type(add, R.id.info_number_edit, "555");
		// Taps 1, 2, 3, the blank cell (position 9, which adds nothing) and delete (position 11),
		// so the PIN fields are left holding "12".
		Ui.keys(add, "123 d");
		assertEquals("12", Ui.pin(add));
		// Two digits fail the password check even though name and number are set.
		Ui.click(add, "OK");
		assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());

		assertFalse(add.isFinishing());
		// None of the refused attempts may leave any key behind.
		assertTrue(Ui.cookie().getAll().isEmpty());
	}
}

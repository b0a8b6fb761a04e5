/*
 * Opens the edit screen for slot 1 and checks that it is filled from that slot's keys. It then
 * checks that OK writes the changes to slot 1 only, leaving "count" and slot 0 as they were.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

	@Test
	public void opensWithTheSavedValuesAndDoneOverwritesThatSlot() {
		Ui.save("Home,555,*100#,1234", "Shop,666,*101#,5678");
		EditInfoActivity info = Ui.start(EditInfoActivity.class, 1);

		assertEquals("Shop666*101#", Ui.text(info, R.id.info_name_edit, R.id.info_number_edit, R.id.info_ussd_edit));
		assertEquals("5678", Ui.pin(info));
		Ui.type(info, R.id.info_name_edit, "Store");
		// Delete drops the last PIN digit, so "5678" becomes "567" and then "5679".
		Ui.keys(info, "d9");
		Ui.click(info, "OK");

		assertTrue(info.isFinishing());
		assertEquals(2, Ui.cookie().getInt("count", 0));
		assertEquals("Store", Ui.cookie().getString("name1", ""));
		assertEquals("5679", Ui.cookie().getString("password1", ""));
		assertEquals("Home", Ui.cookie().getString("name0", ""));
	}
}

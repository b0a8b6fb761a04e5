/*
 * Taps each cell of the detail grid for entry 1 and checks the intent it starts. Most cells send
 * SMS commands to 555 prefixed with that entry's PIN. Cell 4 dials, and Advance opens
 * AdvanceActivity with the same index.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	@Test
	public void cellsHandTheUnitItsCommandsAndAdvanceKeepsTheIndex() {
		Ui.save("Other,111,*000#,9999", "Home,555,*100#,1234");
		DetailActivity detail = Ui.start(DetailActivity.class, 1);

		// The third command embeds the entry's stored USSD string "*100#".
		String[] bodies = { "*1234*31", "*1234*21", "*1234*USSD*100#", "*1234*?" };
		for (int cell = 0; cell < bodies.length; cell++) {
			Ui.tap(detail, R.id.gridview, cell);
			Ui.assertSms(detail, "555", bodies[cell]);
		}
		// Cell 4 dials the number instead of texting it.
		Ui.tap(detail, R.id.gridview, 4);
		Intent dial = Ui.next(detail);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:555", dial.getDataString());
		Ui.tap(detail, R.id.gridview, 5);
		Ui.assertSms(detail, "555", "*1234*11");

		Ui.click(detail, "Advance");
		assertEquals(1, Ui.opened(detail, AdvanceActivity.class).getIntExtra("index", -1));
	}
}

/*
 * Checks that each output button on the advance screen texts the selected entry its PIN-prefixed
 * command.
 */
package com.echo.gsmalarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvanceActivityTest {

	@Test
	public void buttonsHandTheUnitItsOutputCommands() {
		// Index 1 picks the second entry, so every message must go to 555 with PIN 1234.
		Ui.save("Other,111,,9999", "Home,555,,1234");
		AdvanceActivity advance = Ui.start(AdvanceActivity.class, 1);

		String[] codes = { "21", "20", "31", "30" };
		for (int i = 0; i < codes.length; i++) {
			Ui.click(advance, "Out " + (i + 1));
			Ui.assertSms(advance, "555", "*1234*" + codes[i]);
		}
	}
}

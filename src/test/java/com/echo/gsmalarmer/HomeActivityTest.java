/*
 * Checks the home list built from saved entries and that a row click opens DetailActivity with
 * that row's index. It also checks a list fed plain names through the adapter's setLightNames, and
 * the settings button that HomeActivity makes visible.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void listsSavedAlarmsAndSecondRowOpensItsDetail() {
		Ui.save("Home,555,,1234", "Shop,666,,4321");
		HomeActivity home = Ui.start(HomeActivity.class, 0);

		ListView list = home.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// The title is the 1-based position, here 2, followed by the entry's name.
		assertEquals("2Shop", Ui.text(row, R.id.item_title, R.id.item_name));

		Ui.tap(home, R.id.listview, 1);
		assertEquals(1, Ui.opened(home, DetailActivity.class).getIntExtra("index", -1));
	}

	@Test
	public void aListOfPlainNamesShowsInTheRows() {
		Ui.save("Home,555,,1234");
		HomeActivity home = Ui.start(HomeActivity.class, 0);

		ListView list = home.findViewById(R.id.listview);
		((InfoItemAdapter) list.getAdapter()).setLightNames(new ArrayList<String>(Arrays.asList("Gate", "Yard")));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("2Yard", Ui.text(list.getAdapter().getView(1, null, list), R.id.item_title, R.id.item_name));
	}

	@Test
	public void settingsButtonShowsAndOpensSettings() {
		HomeActivity home = Ui.start(HomeActivity.class, 0);

		// Ui.click asserts the button is shown, so this fails if the button stays hidden.
		Ui.click(home, "Settings");

		Ui.opened(home, SettingActivity.class);
	}
}

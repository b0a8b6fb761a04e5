/*
 * Deletes the first of three saved entries through EditInfoActivity and checks that both the
 * preferences and the edit list shift. Tapping row 0 opens EditInfoActivity with index 0. Its
 * Delete moves the later entries down one slot and empties the last slot. A result delivered back
 * to the edit screen then makes it rebuild its list.
 */
package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

	@Test
	public void deletingTheFirstRowMovesTheOthersDownAndTheListIsReadAgain() {
		Ui.save("Home,555,*100#,1234", "Shop,666,*101#,4321", "Barn,777,*102#,1111");
		EditActivity edit = Ui.start(EditActivity.class, 0);

		Ui.tap(edit, R.id.listview, 0);
		Intent open = Ui.opened(edit, EditInfoActivity.class);
		assertEquals(0, open.getIntExtra("index", -1));
		EditInfoActivity info = Robolectric.buildActivity(EditInfoActivity.class, open).setup().get();
		Ui.click(info, "Delete");

		SharedPreferences sp = Ui.cookie();
		assertEquals(2, sp.getInt("count", 0));
		// Slot 0 now holds what was slot 1; the four fields are joined so one comparison covers
		// them.
		assertEquals("Shop666*101#4321", sp.getString("name0", "") + sp.getString("number0", "")
				+ sp.getString("ussd0", "") + sp.getString("password0", ""));
		assertEquals("Barn777*102#1111", sp.getString("name1", "") + sp.getString("number1", "")
				+ sp.getString("ussd1", "") + sp.getString("password1", ""));
		// Slot 2's keys read as empty, whether they were removed or blanked.
		assertEquals("", sp.getString("name2", "") + sp.getString("number2", "")
				+ sp.getString("ussd2", "") + sp.getString("password2", ""));
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(info.isFinishing());

		// Delivering a result, even RESULT_CANCELED with no data, is what makes the list read the
		// preferences again.
		shadowOf(edit).receiveResult(open, Activity.RESULT_CANCELED, null);
		ListView list = edit.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// Row titles number from 1, so row 0 shows "1" followed by the moved-up name.
		assertEquals("1Shop", Ui.text(list.getAdapter().getView(0, null, list), R.id.item_title, R.id.item_name));
		assertEquals("2Barn", Ui.text(list.getAdapter().getView(1, null, list), R.id.item_title, R.id.item_name));
	}
}

package com.echo.gsmalarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: works the app's screens as a person would, and reads what they leave. */
final class Ui {
	private Ui() {
	}

	static <T extends Activity> T start(Class<T> screen, int index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("index", index);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static SharedPreferences cookie() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("cookie", Context.MODE_PRIVATE);
	}

	/** Saves alarm entries as "name,number,ussd,password" in slots 0, 1, ... and sets "count". */
	static void save(String... entries) {
		SharedPreferences.Editor editor = cookie().edit().putInt("count", entries.length);
		for (int i = 0; i < entries.length; i++) {
			String[] f = entries[i].split(",", -1);
			editor.putString("name" + i, f[0]).putString("number" + i, f[1])
					.putString("ussd" + i, f[2]).putString("password" + i, f[3]);
		}
		editor.commit();
	}

	/** Presses keypad cells: a digit, ' ' for the blank cell, 'd' for delete. */
	static void keys(Activity a, String keys) {
		for (char c : keys.toCharArray()) {
			tap(a, R.id.gridview, c == ' ' ? 9 : c == 'd' ? 11 : c == '0' ? 10 : c - '1');
		}
	}

	static void tap(Activity a, int listId, int position) {
		AdapterView<?> list = a.findViewById(listId);
		list.performItemClick(null, position, position);
	}

	/** Clicks the button that shows this text, through its android:onClick binding. */
	static void click(Activity a, String text) {
		Button button = find(a.getWindow().getDecorView(), text);
		assertNotNull(text, button);
		assertTrue(text, button.isShown());
		button.performClick();
	}

	private static Button find(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text))
			return (Button) view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				Button found = find(group.getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int... ids) {
		return text(a.getWindow().getDecorView(), ids);
	}

	static String text(View view, int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids)
			s.append(((TextView) view.findViewById(id)).getText());
		return s.toString();
	}

	static String pin(Activity a) {
		return text(a, R.id.passwdEdit1, R.id.passwdEdit2, R.id.passwdEdit3, R.id.passwdEdit4);
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Asserts that the next intent the screen started opens this screen of the app. */
	static Intent opened(Activity a, Class<? extends Activity> screen) {
		Intent intent = next(a);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Asserts that the next intent hands the messaging app this text for this number. */
	static void assertSms(Activity a, String number, String body) {
		Intent intent = next(a);
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("smsto:" + number, intent.getDataString());
		assertEquals(body, intent.getStringExtra("sms_body"));
	}
}

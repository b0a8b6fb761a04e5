/*
 * Edits or creates one alarm entry (name, number, USSD text and a four-digit password) stored in
 * the "cookie" shared preferences under keys suffixed with the entry's slot number. The slot comes
 * from the intent extra "index", and fields are prefilled only when that slot is below the stored
 * "count". Password digits are entered from a twelve-cell keypad grid. The index field tracks how
 * many of the four password boxes are filled: insertNum fills the next box and advances it, delNum
 * clears the last box and steps it back, and text watchers also advance it when a digit is typed.
 * OnDoneClicked validates the input, then writes the entry and closes the screen.
 */
package com.echo.gsmalarmer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class AddNumberActivity extends Activity {
	private EditText mNameEdit;
	private EditText mNumberEdit;
	private EditText mUssdEdit;
	private GridView mNumberLayout;

	/**
	 * Holds, for each entry i, the keys "name"+i, "number"+i, "ussd"+i and "password"+i, plus
	 * "count" for the number of entries.
	 */
	private SharedPreferences sp;
	/**
	 * Last digits placed by insertNum; they are only used to set the box text.
	 */
	private int num1;
	private int num2;
	private int num3;
	private int num4;

	/**
	 * Slot being edited, from the intent extra "index"; it defaults to 0.
	 */
	private int alarmIndex = 0;
	/**
	 * Filled password boxes, from 0 to 4; insertNum writes box index+1 and delNum clears box
	 * index.
	 */
	private int index = 0;
	private TextView mNumText1;
	private TextView mNumText2;
	private TextView mNumText3;
	private TextView mNumText4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		alarmIndex = getIntent().getIntExtra("index", 0);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		mNameEdit = (EditText) findViewById(R.id.info_name_edit);
		mNumberEdit = (EditText) findViewById(R.id.info_number_edit);
		mUssdEdit = (EditText) findViewById(R.id.info_ussd_edit);
		mNumText1 = (TextView) findViewById(R.id.passwdEdit1);
		mNumText2 = (TextView) findViewById(R.id.passwdEdit2);
		mNumText3 = (TextView) findViewById(R.id.passwdEdit3);
		mNumText4 = (TextView) findViewById(R.id.passwdEdit4);
		// When checked, the digits show as plain text; when unchecked, they are masked with
		// PasswordTransformationMethod.
		CheckBox showchecked = (CheckBox) findViewById(R.id.checkbox);
		showchecked
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked == false) {
							mNumText1
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
							mNumText2
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
							mNumText3
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
							mNumText4
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
						} else {
							mNumText1.setTransformationMethod(null);
							mNumText2.setTransformationMethod(null);
							mNumText3.setTransformationMethod(null);
							mNumText4.setTransformationMethod(null);
						}

					}

				});

		// When a box gets one character, by typing or through insertNum, focus moves to the next
		// box and index is set to match, so keypad and typed input stay in step; box 4 has no
		// watcher since no box follows it.
		mNumText1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNumText2.requestFocus();
					index = 1;
				}

			}
		});

		mNumText2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNumText3.requestFocus();
					index = 2;
				}

			}
		});

		mNumText3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNumText4.requestFocus();
					index = 3;
				}

			}
		});

		sp = this.getSharedPreferences("cookie", Context.MODE_PRIVATE);
		int alarmCount = sp.getInt("count", 0);
		// Only an existing slot is prefilled; a slot at or past count starts blank.
		if (alarmIndex < alarmCount) {
			mNameEdit.setText(sp.getString("name" + alarmIndex, ""));
			mNumberEdit.setText(sp.getString("number" + alarmIndex, ""));
			mUssdEdit.setText(sp.getString("ussd" + alarmIndex, ""));
			String password = sp.getString("password" + alarmIndex, "");
			// A stored password is split across the boxes only if it has exactly four characters;
			// index 4 then makes the keypad ignore digits until one is deleted.
			if (password.length() == 4) {
				mNumText1.setText(password.substring(0, 1));
				mNumText2.setText(password.substring(1, 2));
				mNumText3.setText(password.substring(2, 3));
				mNumText4.setText(password.substring(3, 4));
				index = 4;
			}
		}

		// Builds the twelve cells in order 1 to 9, blank, 0, delete; the click handler maps grid
		// positions to these.
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 1; i < 13; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (i == 1)
				map.put("ItemImage", R.drawable.num1);
			if (i == 2)
				map.put("ItemImage", R.drawable.num2);
			if (i == 3)
				map.put("ItemImage", R.drawable.num3);
			if (i == 4)
				map.put("ItemImage", R.drawable.num4);
			if (i == 5)
				map.put("ItemImage", R.drawable.num5);
			if (i == 6)
				map.put("ItemImage", R.drawable.num6);
			if (i == 7)
				map.put("ItemImage", R.drawable.num7);
			if (i == 8)
				map.put("ItemImage", R.drawable.num8);
			if (i == 9)
				map.put("ItemImage", R.drawable.num9);
			if (i == 10)
				map.put("ItemImage", R.drawable.num_null);
			if (i == 11)
				map.put("ItemImage", R.drawable.num0);
			if (i == 12)
				map.put("ItemImage", R.drawable.num_del);
			lstImageItem.add(map);
		}

		SimpleAdapter saImageItems = new SimpleAdapter(this,
				lstImageItem,// 数据来源
				R.layout.grid_item,

				// 动态数组与ImageItem对应的子项
				new String[] { "ItemImage" },

				new int[] { R.id.ItemImage });
		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Log.d("agui", "on click:" + position);
				// Position 9 is the blank cell and does nothing, position 10 enters 0 and position
				// 11 deletes.
				switch (position) {
				case 0:
					insertNum(1);
					break;
				case 1:
					insertNum(2);
					break;
				case 2:
					insertNum(3);
					break;
				case 3:
					insertNum(4);
					break;
				case 4:
					insertNum(5);
					break;
				case 5:
					insertNum(6);
					break;
				case 6:
					insertNum(7);
					break;
				case 7:
					insertNum(8);
					break;
				case 8:
					insertNum(9);
					break;
				case 10:
					insertNum(0);
					break;
				case 11:
					delNum();
					break;
				}
			}
		});

		// Keeps the soft keyboard hidden at start so password digits come from the grid.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	/**
	 * Writes the digit into the next empty box and advances index; at index 4 all boxes are full
	 * and the digit is dropped. Example: index 2 and number 7 set box 3 to "7" and index to 3.
	 */
	private void insertNum(int number) {

		switch (index) {
		case 0:
			num1 = number;
			mNumText1.setText(String.valueOf(num1));
			index = 1;
			break;
		case 1:
			num2 = number;
			mNumText2.setText(String.valueOf(num2));
			index = 2;
			break;
		case 2:
			num3 = number;
			mNumText3.setText(String.valueOf(num3));
			index = 3;
			break;
		case 3:
			num4 = number;
			mNumText4.setText(String.valueOf(num4));
			index = 4;
			break;
		default:
			break;
		}
	}

	/**
	 * Clears the last filled box and steps index back; at index 0 there is nothing to remove.
	 */
	private void delNum() {
		switch (index) {
		case 1:
			mNumText1.setText("");
			index = 0;
			break;
		case 2:
			mNumText2.setText("");
			index = 1;
			break;
		case 3:
			mNumText3.setText("");
			index = 2;
			break;
		case 4:
			mNumText4.setText("");
			index = 3;
			break;
		default:
			break;
		}
	}

	public void OnBackClicked(View view) {
		finish();
	}

	/**
	 * Hides the soft keyboard using the number field's window token.
	 */
	public void OnPasswordClicked(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mNumberEdit.getWindowToken(), 0);
	}

	/**
	 * Checks name, number and password in that order, showing a toast and returning at the first
	 * one that is missing; the USSD text may be empty.
	 */
	public void OnDoneClicked(View view) {
		String name = mNameEdit.getText().toString();
		if (name.equals("")) {
			Toast.makeText(AddNumberActivity.this,
					getResources().getString(R.string.please_enter_the_name),
					Toast.LENGTH_SHORT).show();
			return;
		}
		String number = mNumberEdit.getText().toString();
		if (number.equals("")) {
			Toast.makeText(AddNumberActivity.this,
					getResources().getString(R.string.please_enter_the_number),
					Toast.LENGTH_SHORT).show();
			return;
		}
		String ussd = mUssdEdit.getText().toString();
		// Joins the four boxes; a total under four characters means at least one box is empty.
		String password = mNumText1.getText().toString()
				+ mNumText2.getText().toString()
				+ mNumText3.getText().toString()
				+ mNumText4.getText().toString();
		if (password.length() < 4) {
			Toast.makeText(
					AddNumberActivity.this,
					getResources().getString(R.string.please_enter_the_password),
					Toast.LENGTH_SHORT).show();
			return;
		}
		int alarmCount = sp.getInt("count", 0);
		// An existing slot is overwritten in place. Any other index appends the entry at slot
		// count, not at alarmIndex, and then increments count. Example: count 2 and alarmIndex 5
		// store keys ending in 2 and set count to 3.
		if (alarmIndex < alarmCount) {
			sp.edit().putString("name" + alarmIndex, name).commit();
			sp.edit().putString("number" + alarmIndex, number).commit();
			sp.edit().putString("password" + alarmIndex, password).commit();
			sp.edit().putString("ussd" + alarmIndex, ussd).commit();
		} else {
			sp.edit().putString("name" + alarmCount, name).commit();
			sp.edit().putString("number" + alarmCount, number).commit();
			sp.edit().putString("password" + alarmCount, password).commit();
			sp.edit().putString("ussd" + alarmCount, ussd).commit();
			// Count is raised only after the entry's keys are committed.
			sp.edit().putInt("count", ++alarmCount).commit();
		}

		Toast.makeText(AddNumberActivity.this, getResources().getString(R.string.save_success),
				Toast.LENGTH_SHORT).show();
		finish();
	}

}

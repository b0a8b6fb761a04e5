/*
 * Lets the user create or edit one entry of a list kept in the "cookie" preferences file, where
 * each entry is a name, number, USSD string and four-character password stored under keys suffixed
 * with the entry's position, and "count" holds the number of entries. The intent's "index" extra
 * picks the entry: below count it is loaded into the fields, at or above count a save appends a
 * new entry. The four password boxes are filled from a 12-cell on-screen keypad. The field index
 * counts filled boxes and is shared by insertNum, delNum and the text watchers, which must agree
 * on it. Done checks the fields and writes the entry, and Delete moves later entries down one slot
 * and lowers count. Both end by finishing the activity.
 */
package com.echo.gsmalarmer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class EditInfoActivity extends Activity {
	private EditText                   mNameEdit;
	private EditText                   mUssdEdit;
	private EditText                   mNumberEdit;
	private TextView                   mNumText1;
	private TextView                   mNumText2;
	private TextView                   mNumText3;
	private TextView                   mNumText4;
	
	private int                        num1;
	private int                        num2;
	private int                        num3;
	private int                        num4;
	/**
	 * Position of the edited entry taken from the intent. A value at or beyond the stored count
	 * means a new entry, which Done writes at slot count.
	 */
	private int                        alarmIndex = 0;
	/**
	 * Number of password boxes filled, from 0 to 4. insertNum writes into box index+1, and delNum
	 * clears box index.
	 */
	private int                        index = 0;
	private SharedPreferences          sp;
	private GridView                   mNumberLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit);		
		Intent intent = getIntent();
		// With the default 0 and an empty list (count 0), the screen opens as a new entry.
		alarmIndex = intent.getIntExtra("index", 0);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		mNameEdit = (EditText) findViewById(R.id.info_name_edit);
		mUssdEdit = (EditText) findViewById(R.id.info_ussd_edit);
		mNumberEdit  = (EditText) findViewById(R.id.info_number_edit);
		mNumText1 = (TextView) findViewById(R.id.passwdEdit1);
		mNumText2 = (TextView) findViewById(R.id.passwdEdit2);
		mNumText3 = (TextView) findViewById(R.id.passwdEdit3);
		mNumText4 = (TextView) findViewById(R.id.passwdEdit4);
		CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
		// Checked shows the digits as plain text through a null transformation, and unchecked
		// masks them with PasswordTransformationMethod.
		checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked)
				{
					mNumText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
					mNumText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
					mNumText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
					mNumText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}else
				{
					mNumText1.setTransformationMethod(null);
					mNumText2.setTransformationMethod(null);
					mNumText3.setTransformationMethod(null);
					mNumText4.setTransformationMethod(null);
				}
			}
		});
		// Once a box holds one character, this watcher moves focus to the next box and sets index
		// to match, so typed input and keypad input advance the same counter. The fourth box has
		// no watcher, and its step to 4 comes from insertNum.
		mNumText1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String pass = s.toString();
				if(pass.length() == 1)
				{
					mNumText2.requestFocus();
					index = 1;
				}
			}
		});
		mNumText2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String pass = s.toString();
				if (pass.length() == 1) {
					mNumText3.requestFocus();					
					index = 2;
				}
			}
		});
		mNumText3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String pass = s.toString();
				if (pass.length() == 1) {
					mNumText4.requestFocus();					
					index = 3;
				}
			}
		});
		sp = getSharedPreferences("cookie", Context.MODE_PRIVATE);
		int listsize = sp.getInt("count", 0);
		// Only an existing slot is loaded. With count 3 and alarmIndex 3, nothing is read and
		// every field stays empty.
		if(alarmIndex < listsize)
		{
			mNameEdit.setText(sp.getString("name"+alarmIndex, ""));
			mNumberEdit.setText(sp.getString("number"+alarmIndex, ""));	
			mUssdEdit.setText(sp.getString("ussd"+alarmIndex, ""));
			String passwd = sp.getString("password"+alarmIndex, "");
			// A stored password is spread one character per box only when it is exactly four long;
			// otherwise the boxes stay empty and index stays 0. The setText calls run the
			// watchers, which set index to 1, 2 and 3 in turn, so the final index = 4 must come
			// after them.
			if(passwd.length() == 4)
			{
				mNumText1.setText(passwd.substring(0, 1));
				mNumText2.setText(passwd.substring(1, 2));
				mNumText3.setText(passwd.substring(2, 3));
				mNumText4.setText(passwd.substring(3, 4));
				index = 4;
			}
		}
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// Builds the twelve cells of a 3x4 keypad in grid order: digits 1 to 9, then a blank cell,
		// then 0, then delete. The key "ItemImage" is bound to R.id.ItemImage by the SimpleAdapter
		// below.
		for (int i = 1; i < 13; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (i == 1) {
				map.put("ItemImage", R.drawable.num1);
			}
			if (i == 2) {
				map.put("ItemImage", R.drawable.num2);
			}
			if (i == 3) {
				map.put("ItemImage", R.drawable.num3);
			}
			if (i == 4) {
				map.put("ItemImage", R.drawable.num4);
			}
			if (i == 5) {
				map.put("ItemImage", R.drawable.num5);
			}
			if (i == 6) {
				map.put("ItemImage", R.drawable.num6);
			}
			if (i == 7) {
				map.put("ItemImage", R.drawable.num7);
			}
			if (i == 8) {
				map.put("ItemImage", R.drawable.num8);
			}
			if (i == 9) {
				map.put("ItemImage", R.drawable.num9);
			}
			if (i == 10) {
				map.put("ItemImage", R.drawable.num_null);
			}
			if (i == 11) {
				map.put("ItemImage", R.drawable.num0);
			}
			if (i == 12) {
				map.put("ItemImage", R.drawable.num_del);
			}
			lstImageItem.add(map);
		}		
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.grid_item, new String[] { "ItemImage" }, new int[] {R.id.ItemImage});
		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.d("agui", "on click:" + position);
	              // Position p from 0 to 8 enters digit p+1, position 10 enters 0 and position 11
	              // deletes. Position 9, the blank cell, matches no case and does nothing.
	              switch(position)
	              {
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
		// Asks the window to keep the soft keyboard hidden when it gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	/**
	 * Writes the digit into the next empty box and advances index by one. At index 4 no case
	 * matches, so further digits are ignored until delNum frees a box. For boxes 1 to 3, setText
	 * also runs that box's watcher, which moves focus and sets index to the same value.
	 */
	private void insertNum(int num)
	{
		switch(index)
		{
		case 0:
			num1 = num;
			mNumText1.setText(String.valueOf(num));
			index = 1;
			break;
		case 1:
			num2 = num;
			mNumText2.setText(String.valueOf(num));
			index = 2;
			break;
		case 2:
			num3 = num;
			mNumText3.setText(String.valueOf(num));
			index = 3;
			break;
		case 3:
			num4 = num;
			mNumText4.setText(String.valueOf(num));
			index = 4;
			break;
		}
	}
	/**
	 * Clears the last filled box and steps index back by one; at index 0 nothing happens. Clearing
	 * leaves the box empty, and the watchers act only on length 1, so focus does not move.
	 */
	private void delNum()
	{
		switch(index)
		{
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
		}
	}
	public void OnBackClicked(View v)
	{
		finish();
	}
	/**
	 * Hides the soft keyboard by passing the number field's window token to the input method
	 * service.
	 */
	public void OnPasswordClicked(View view)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mNumberEdit.getWindowToken(), 0);
	}
	/**
	 * Removes the entry by shifting the later entries down one slot. Example: with count 4 and
	 * alarmIndex 1, slot 2 is copied to 1 and slot 3 to 2, then slot 3 is blanked and count
	 * becomes 3. For a new entry (alarmIndex at or above count) nothing is written and the
	 * activity stays open.
	 */
	public void OnDeleteClicked(View view)
	{
		int listsize = sp.getInt("count", 0);
		if(alarmIndex < listsize)
		{
			// Deleting the last entry needs no copying; only the blanking and the count decrement
			// below run.
			if(alarmIndex < listsize -1)
			{
				for(int i = alarmIndex; i < listsize -1; i++)
				{
					// Ascending order reads slot i+1 before any later step overwrites it, so no
					// entry is lost during the shift.
					sp.edit().putString("name"+i,sp.getString("name"+(i+1), "")).commit();
					sp.edit().putString("number"+i,sp.getString("number"+(i+1), "")).commit();
					sp.edit().putString("password"+i,sp.getString("password"+(i+1), "")).commit();
					sp.edit().putString("ussd"+i,sp.getString("ussd"+(i+1), "")).commit();
				}
			}
			// The old last slot now duplicates the entry moved below it, so its four keys are
			// emptied before count shrinks.
			listsize--;
			sp.edit().putString("name"+listsize,"").commit();
			sp.edit().putString("ussd"+listsize,"").commit();
			sp.edit().putString("number"+listsize,"").commit();
			sp.edit().putString("password"+listsize,"").commit();
			sp.edit().putInt("count",listsize).commit();
			Toast.makeText(this, getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
			finish();
		}		
	}
	/**
	 * Checks, in order, a non-empty name, a non-empty number and a four-character password. Each
	 * failure shows a toast and returns, leaving the activity open and nothing saved. The USSD
	 * field may be empty.
	 */
	public void OnDoneClicked(View v)
	{
		String name = mNameEdit.getText().toString();
		if(name.equals(""))
		{
			Toast.makeText(this, getResources().getString(R.string.please_enter_the_name), Toast.LENGTH_SHORT).show();
			return;
		}
		String number = mNumberEdit.getText().toString();
		if(number.equals(""))
		{
			Toast.makeText(this, getResources().getString(R.string.please_enter_the_number), Toast.LENGTH_SHORT).show();
			return;
		}	
		String ussd = mUssdEdit.getText().toString();
		// Joins the four boxes in order, so boxes holding 1, 2, 3 and 4 give "1234".
		String passwd = mNumText1.getText().toString() + mNumText2.getText().toString() + mNumText3.getText().toString() + mNumText4.getText().toString();
		// With one digit per box, a length below 4 means at least one box is still empty.
		if(passwd.length() < 4)
		{
			Toast.makeText(this, getResources().getString(R.string.please_enter_the_password), Toast.LENGTH_SHORT).show();
			return;
		}
		int listsize = sp.getInt("count", 0);
		// An existing entry is overwritten in place. Otherwise the entry goes to slot count and
		// count grows, so with count 2 it is written to slot 2 and count becomes 3.
		if(alarmIndex < listsize)
		{
			sp.edit().putString("name"+alarmIndex,name).commit();
			sp.edit().putString("number"+alarmIndex,number).commit();
			sp.edit().putString("password"+alarmIndex,passwd).commit();
			sp.edit().putString("ussd"+alarmIndex,ussd).commit();
		}else{
			sp.edit().putString("name"+listsize,name).commit();
			sp.edit().putString("number"+listsize,number).commit();
			sp.edit().putString("password"+listsize,passwd).commit();
			sp.edit().putString("ussd"+listsize,ussd).commit();
			sp.edit().putInt("count", ++listsize).commit();
		}
		Toast.makeText(this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
		finish();
	}
}

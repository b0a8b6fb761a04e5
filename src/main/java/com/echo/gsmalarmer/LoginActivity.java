/*
 * PIN screen that gates HomeActivity behind a four-digit code kept under the key "password" in the
 * "cookie" preferences file. Digits go into four one-character boxes from a 12-cell keypad, or
 * from the soft keyboard. The field index counts filled boxes and is shared by insertNum, delNum
 * and the watchers. When the fourth box receives a digit, its watcher joins the boxes. With no
 * stored code it saves the entry and opens HomeActivity; a matching code opens HomeActivity too;
 * otherwise every box is cleared with a toast. Opening HomeActivity always finishes this screen.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends Activity {

	private EditText                   mNumText1;
	private EditText                   mNumText2;
	private EditText                   mNumText3;
	private EditText                   mNumText4;
	
	/**
	 * Number of boxes filled, from 0 to 4. insertNum writes into box index+1, and delNum clears
	 * box index.
	 */
	private int index = 0;
	private int                        num1;
	private int                        num2;
	private int                        num3;
	private int                        num4;
	private SharedPreferences          sp;
	private GridView                   mNumberLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		mNumText1 = (EditText) findViewById(R.id.passwdEdit1);
		mNumText2 = (EditText) findViewById(R.id.passwdEdit2);
		mNumText3 = (EditText) findViewById(R.id.passwdEdit3);
		mNumText4 = (EditText) findViewById(R.id.passwdEdit4);
		CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
		checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked shows the digits as plain text through a null transformation, and
				// unchecked masks them with password dots.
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
		// Each of the first three watchers moves focus to the next box once its box holds one
		// character and sets index to match, so typed and keypad input share one counter.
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
				mNumText3.requestFocus();
				index = 2;
				}
			}
		});
		mNumText3.addTextChangedListener(new TextWatcher() {
			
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
				mNumText4.requestFocus();
				index = 3;
				}
			}
		});
		// Acts only when the fourth box gets exactly one character, so the setText("") calls in
		// the reset paths run this watcher again but do nothing.
		mNumText4.addTextChangedListener(new TextWatcher() {
			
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
				String passwd = mNumText1.getText().toString() + mNumText2.getText().toString() + mNumText3.getText().toString() + mNumText4.getText().toString();
				// An earlier box can still be empty, for example when the fourth box was typed
				// into directly. The joined length is then below 4, so all boxes reset, focus
				// returns to box 1 and a toast appears.
				if(passwd.length() != 4)
				{
					index = 0;
					mNumText1.setText("");
					mNumText2.setText("");
					mNumText3.setText("");
					mNumText4.setText("");
					mNumText1.requestFocus();
					Toast.makeText(LoginActivity.this, getResources().getString(R.string.please_enter_the_password), Toast.LENGTH_SHORT).show();
					return;
				}
				// The first password entered is stored; later entries must match it
				if(!sp.getString("password", "").equals(""))
				{
				  // On a match, HomeActivity starts and this activity finishes, so it is removed
				  // from the back stack.
				  if(sp.getString("password", "").equals(passwd))
				  {
					 Intent intent1 = new Intent(LoginActivity.this, HomeActivity.class);
					  startActivity(intent1);
					  finish();
				  }else
				  {
					  // On a mismatch, index goes back to 0 and the boxes clear, so the next
					  // keypad tap fills box 1 again.
					  index = 0;
						mNumText1.setText("");
						mNumText2.setText("");
						mNumText3.setText("");
						mNumText4.setText("");
						mNumText1.requestFocus();
					Toast.makeText(LoginActivity.this, getResources().getString(R.string.password_incorrect), Toast.LENGTH_SHORT).show();
					return;
				  }
				}else
				{
					// The first code is committed before HomeActivity opens, and every later login
					// compares against it.
					sp.edit().putString("password", passwd).commit();
					Intent intent1 = new Intent(LoginActivity.this, HomeActivity.class);
					startActivity(intent1);
					finish();
				}
				}
			}
		});
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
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
		// The watchers read sp only when they fire, which is after this assignment, because no box
		// text changes earlier in onCreate.
		sp = getSharedPreferences("cookie", Context.MODE_PRIVATE);		
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.grid_item, new String[] { "ItemImage" }, new int[] {R.id.ItemImage});
		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
	              // Position p from 0 to 8 enters digit p+1, position 10 enters 0 and position 11
	              // deletes. Position 9, the blank cell, matches no case.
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
	}
	/**
	 * Toggles the soft keyboard, showing it if hidden and hiding it if shown, with HIDE_NOT_ALWAYS
	 * as the hide flag.
	 */
	public void OnPasswordClicked(View view)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * Writes the digit into the next empty box and advances index. At index 4 no case matches, so
	 * extra digits are ignored until delNum frees a box or a failed check resets index.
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
			index = 4;
			// This setText runs the fourth-box watcher, the one PIN check. A wrong PIN there sets
			// index back to 0, so it is set to 4 before.
			mNumText4.setText(String.valueOf(num));
			break;
		}
	}
	/**
	 * Clears the last filled box and steps index back by one; at index 0 nothing happens. Clearing
	 * box 4 leaves it empty, so its watcher does not check the PIN.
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
}

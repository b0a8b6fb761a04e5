/*
 * Runs a two-stage screen for changing the app-wide password that is stored under "password" in
 * the "cookie" preferences. First the user enters the old password into four one-digit fields,
 * using the on-screen keypad grid or the keyboard. The watcher on the fourth field checks that
 * entry and, if it passes, switches to the second stage, which fills the four new-password fields.
 * The index and isNew fields are the shared state: isNew picks which row insertNum and delNum
 * write to, and index picks the slot within that row. OnDoneClicked saves the new password only
 * after the first stage has passed.
 */
package com.echo.gsmalarmer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends Activity {

	private EditText mNumText1;
	private EditText mNumText2;
	private EditText mNumText3;
	private EditText mNumText4;
	
	private EditText mNewText1;
	private EditText mNewText2;
	private EditText mNewText3;
	private EditText mNewText4;
	
	/**
	 * Position of the next empty slot in the active row, from 0 to 4. insertNum fills the slot at
	 * index and moves it forward, and delNum clears slot index-1 and moves it back. The text
	 * watchers also set it, so it stays in step when a field is filled from the keyboard.
	 */
	private int index;
	private int num1;
	private int num2;
	private int num3;
	private int num4;
	
	private int new1;
	private int new2;
	private int new3;
	private int new4;
	
	private GridView mNumberLayout;
	/**
	 * Assigned only in onCreate, after the listeners are registered. This is safe because the
	 * watchers read it only when text changes, which happens after onCreate has returned.
	 */
	private SharedPreferences sp;
	/**
	 * False while the old password is being entered. Once set true it is never cleared, so from
	 * then on every keypad press goes to the new-password fields.
	 */
	private boolean isNew = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		this.index = 0;
		
		mNumText1 = (EditText) findViewById(R.id.passwdEdit1);
		mNumText2 = (EditText) findViewById(R.id.passwdEdit2);
		mNumText3 = (EditText) findViewById(R.id.passwdEdit3);
		mNumText4 = (EditText) findViewById(R.id.passwdEdit4);

		mNewText1 = (EditText) findViewById(R.id.passwdEdit1_new);
		mNewText2 = (EditText) findViewById(R.id.passwdEdit2_new);
		mNewText3 = (EditText) findViewById(R.id.passwdEdit3_new);
		mNewText4 = (EditText) findViewById(R.id.passwdEdit4_new);
		
		CheckBox cb = (CheckBox) findViewById(R.id.checkbox);
		  
		// A checked box shows all eight fields as plain digits by removing the transformation. An
		// unchecked box masks them again with the password transformation.
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){  
		            @Override  
		            public void onCheckedChanged(CompoundButton buttonView,  
		                    boolean isChecked) {  
		                if (!isChecked) {  
		                	mNumText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                	mNumText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                	mNumText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                	mNumText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                	mNewText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                	mNewText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                	mNewText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                	mNewText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
		                } else {  
		                	mNumText1.setTransformationMethod(null);
		                	mNumText2.setTransformationMethod(null);
		                	mNumText3.setTransformationMethod(null);
		                	mNumText4.setTransformationMethod(null);
		                	mNewText1.setTransformationMethod(null);
		                	mNewText2.setTransformationMethod(null);
		                	mNewText3.setTransformationMethod(null);
		                	mNewText4.setTransformationMethod(null);
		                }  
		            }  
		        });  
		
		// Each of the first three watchers in a row moves focus to the next field once its field
		// holds exactly one character. Clearing a field (length 0) triggers nothing, so delNum can
		// empty a field without moving focus.
		mNumText1.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNumText2.requestFocus();
					index = 1;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
		});
		
		mNumText2.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNumText3.requestFocus();
					index = 2;
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
		});
		
		mNumText3.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNumText4.requestFocus();
					index = 3;
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
		});
		
		mNumText4.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				
				// Runs when the fourth old-password field gets a character, whether it comes from
				// the keypad or the keyboard. The four fields are joined into one string and
				// checked against the stored password.
				if (s.toString().length() == 1) {
					String str = mNumText1.getText().toString()+mNumText2.getText().toString()+mNumText3.getText().toString()
							+mNumText4.getText().toString();
					// A total other than four characters means an earlier field is empty or holds
					// extra characters. For example, "1" + "" + "3" + "4" gives length 3. All four
					// fields are then cleared and entry restarts at the first slot.
					if (str.length()!=4) {
						index = 0;
						mNumText1.setText("");
						mNumText2.setText("");
						mNumText3.setText("");
						mNumText4.setText("");
						mNumText1.requestFocus();
						Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.password_incorrect), Toast.LENGTH_SHORT).show();
						return;
					}
					// If no password is stored, any four characters are accepted and the
					// new-password stage begins. If a password is stored, a match moves focus to
					// the first new field. A mismatch clears the row and shows the
					// incorrect-password toast.
					if (!sp.getString("password", "").equals("")) {
						if ((sp.getString("password", "")).equals(str)) {
							isNew = true;
							index = 0;
							mNewText1.requestFocus();
						}else {
							index = 0;
							mNumText1.setText("");
							mNumText2.setText("");
							mNumText3.setText("");
							mNumText4.setText("");
							mNumText1.requestFocus();
							Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.password_incorrect), Toast.LENGTH_SHORT).show();
						}
					}else {
						isNew = true;
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
		});
		
		
        
        mNewText1.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNewText2.requestFocus();
					index = 1;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
		});
		
		mNewText2.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNewText3.requestFocus();
					index = 2;
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
		});
		
		mNewText3.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 1) {
					mNewText4.requestFocus();
					index = 3;
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
		});
		
		// Builds the 12 keypad cells in grid order: digits 1 to 9, a blank cell, 0, and delete.
		// The click handler below maps positions to digits in the same order, so reordering one
		// without the other breaks entry.
		ArrayList<Map<String, Object>> arrayList = new ArrayList<Map<String, Object>>();
		for (int i = 1; i < 13; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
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
			arrayList.add(map);
		}

		sp = getSharedPreferences("cookie", Context.MODE_PRIVATE);
		
		SimpleAdapter adapter = new SimpleAdapter(this,
				arrayList,// 数据来源
				R.layout.grid_item,// grid_item的XML实现

				// 动态数组与ImageItem对应的子项
				new String[] { "ItemImage" },
				// grid_item的XML文件里面的ImageView ID
				new int[] { R.id.ItemImage });

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Position 9 is the blank cell and does nothing. For example, tapping the eleventh
				// cell (position 10) calls insertNum(0).
				switch (pos) {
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
				case 9:
					break;
				case 10:
					insertNum(0);
					break;
				case 11:
					delNum();
					break;
				default:
					break;
				}
			}
		});
	}
	
	
	/**
	 * Writes digit a into the slot at index in whichever row isNew selects, then advances index.
	 * The setText call fires that field's watcher, which can move focus or, on the fourth old
	 * field, check the password. When index is 4 the row is full and further digits are ignored.
	 */
	private void insertNum(int a) {
		if (isNew) {
			switch (index) {
			case 0:
				new1 = a;
				mNewText1.setText(String.valueOf(a));
				index = 1;
				break;
			case 1:
				new2 = a;
				mNewText2.setText(String.valueOf(a));
				index = 2;
				break;
			case 2:
				new3 = a;
				mNewText3.setText(String.valueOf(a));
				index = 3;
				break;
			case 3:
				new4 = a;
				mNewText4.setText(String.valueOf(a));
				index = 4;
				break;
			default:
				break;
			}
		}else {
			switch (index) {
			case 0:
				num1 = a;
				mNumText1.setText(String.valueOf(a));
				index = 1;
				break;
			case 1:
				num2 = a;
				mNumText2.setText(String.valueOf(a));
				index = 2;
				break;
			case 2:
				num3 = a;
				mNumText3.setText(String.valueOf(a));
				index = 3;
				break;
			case 3:
				num4 = a;
				index = 4;
				// This setText runs the mNumText4 watcher, the one check of the old password. A
				// wrong or a matching one sets index back to 0 there, so it is set to 4 before.
				mNumText4.setText(String.valueOf(a));
				break;
			default:
				break;
			}
		}
		
	}

	/**
	 * Clears the most recently filled slot. For example, after three digits index is 3, so the
	 * third field is emptied and index becomes 2. At index 0 there is nothing to delete, so the
	 * call does nothing.
	 */
	private void delNum() {
		if (isNew) {
			switch (index) {
			case 1:
				mNewText1.setText("");
				index = 0;
				break;
			case 2:
				mNewText2.setText("");
				index = 1;
				break;
			case 3:
				mNewText3.setText("");
				index = 2;
				break;
			case 4:
				mNewText4.setText("");
				index = 3;
				break;
			default:
				break;
			}
		}else {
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
		
	}
	
	public void OnBackClicked(View v) {
		finish();
	}
	
	/**
	 * Saves only when the old password has been accepted (isNew) and the four new fields together
	 * hold exactly four characters. Otherwise it shows a toast asking for the old or the new
	 * password, as appropriate.
	 */
	public void OnDoneClicked(View v) {
		String str= mNewText1.getText().toString()+mNewText2.getText().toString()+mNewText3.getText().toString()
				+mNewText4.getText().toString();
		if (isNew) {
			if (str.length()==4) {
				// commit writes to the preferences synchronously, before the screen closes.
				sp.edit().putString("password", str).commit();
				Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
				finish();
			}else {
				Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.please_enter_new_password), Toast.LENGTH_SHORT).show();
			}
		}else {
			Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.please_enter_old_password), Toast.LENGTH_SHORT).show();
		}
	}
	
}

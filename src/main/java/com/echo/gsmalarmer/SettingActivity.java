/*
 * Settings screen whose click handlers each open another screen: adding a number, editing entries
 * or changing the password. The add handler reads the saved count from the "cookie" preferences
 * opened in onCreate.
 */
package com.echo.gsmalarmer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

public class SettingActivity extends Activity {
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		sp = getSharedPreferences("cookie", Context.MODE_PRIVATE);
	}

	/**
	 * 返回按钮
	 * 
	 * @param v
	 */
	public void OnBackClicked(View v) {
		finish();
	}

	/**
	 * 添加数据按钮
	 * 
	 * @param v
	 */
	public void OnAddClicked(View v) {
		Intent i = new Intent(SettingActivity.this, AddNumberActivity.class);
		// The stored count becomes the new entry's index, with 0 when nothing is saved yet, so the
		// first entry added gets index 0.
		i.putExtra("index", sp.getInt("count", 0));
		startActivity(i);
	}

	/**
	 * 数据编辑按钮
	 * 
	 * @param v
	 */
	public void OnEditClicked(View v) {
		Intent i = new Intent(SettingActivity.this, EditActivity.class);
		startActivity(i);
	}

	/**
	 * 更改密码按钮
	 * 
	 * @param v
	 */
	public void OnPasswordClicked(View v) {
		Intent i = new Intent(SettingActivity.this, ChangePasswordActivity.class);
		startActivity(i);
	}
}

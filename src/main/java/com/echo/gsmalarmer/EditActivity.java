/*
 * Lists the stored alarm units so that one can be chosen for editing, reusing the home layout with
 * its settings button hidden. Entries are rebuilt from the "cookie" preferences as maps of name,
 * number and password, read from keys suffixed 0 to count-1. Tapping an entry opens
 * EditInfoActivity with the entry's position. When that screen returns, the list is reloaded from
 * the preferences.
 */
package com.echo.gsmalarmer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditActivity extends Activity {

	private ArrayList<Map<String, Object>> mAlarmList;
	private ListView mListView;
	private InfoItemAdapter mAdapter;
	
	private SharedPreferences sp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		mAlarmList = new ArrayList<Map<String, Object>>();
		mListView = (ListView) findViewById(R.id.listview);

		Button btn = (Button) findViewById(R.id.setting_btn);
		btn.setVisibility(View.GONE);
		
		sp = getSharedPreferences("cookie", Context.MODE_PRIVATE);
		// A count of 0 or less leaves the list empty. A missing key for an entry shows up as an
		// empty string.
		int count = sp.getInt("count", 0);
		if (count > 0) {
			mAlarmList.clear();
			for (int i = 0; i < count; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", sp.getString("name"+i, ""));
				map.put("number", sp.getString("number"+i, ""));
				map.put("password", sp.getString("password"+i, ""));					
				mAlarmList.add(map);
			}
		}

		// 获取自定义Adapter
		mAdapter = new InfoItemAdapter(this, mAlarmList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				Intent intent = new Intent(EditActivity.this,EditInfoActivity.class);
				// The list position is used as the preference index. This holds because the list
				// is built in key order with nothing skipped.
				intent.putExtra("index", pos);
				startActivityForResult(intent, 1);
			}
		});
	}

	public void OnSettingClicked(View v) {
		Intent intent = new Intent(this, SettingActivity.class);
		startActivityForResult(intent, 1);
	}
	
	public void OnBackClicked(View v) {
		finish();
	}
	
	/**
	 * 从子页面返回时调用,刷新列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both child screens are started with request code 1. resultCode is not checked, so the
		// list is reloaded even when the child screen was cancelled.
		if (requestCode == 1) {
			int count = sp.getInt("count", 0);
			mAlarmList.clear();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("name", sp.getString("name"+i, ""));
					map.put("number", sp.getString("number"+i, ""));
					map.put("password", sp.getString("password"+i, ""));					
					mAlarmList.add(map);
				}
			}
			mAdapter.notifyDataSetChanged();
		}

	}
}

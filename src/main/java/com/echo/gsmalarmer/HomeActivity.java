package com.echo.gsmalarmer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Main screen after the PIN. It is EditActivity's list with the settings button shown: settings
 * opens SettingActivity and the list is read again on return, while tapping an entry opens
 * DetailActivity for that index.
 */
public class HomeActivity extends EditActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.setting_btn).setVisibility(View.VISIBLE);
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				Intent intent = new Intent(HomeActivity.this, DetailActivity.class);
				intent.putExtra("index", pos);
				startActivity(intent);
			}
		});
	}
}

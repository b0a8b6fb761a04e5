/*
 * Feeds a list view with one row per entry, each showing the entry's name and its position counted
 * from 1. The backing list can be swapped through setLightNames, and getCount and getItem handle a
 * null list. getItem also returns null for out-of-range positions.
 */
package com.echo.gsmalarmer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoItemAdapter extends BaseAdapter{
	private Context             mContext;
	private List                mListName;
	
	private Handler handler;
	private SharedPreferences    sp;
	
	/**
	 * Every list element is a Map whose "name" value is a CharSequence, or, after setLightNames,
	 * the name itself.
	 */
	public InfoItemAdapter(Context c, List list) {
		mContext = c;
		mListName = list;
		sp = c.getSharedPreferences("cookie", Context.MODE_PRIVATE);	
	}

	/**
	 * Replaces the backing list without notifying observers.
	 */
	public void setLightNames(ArrayList<String> list) {
		mListName = list;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public int getCount() {
		if (mListName != null)
			return mListName.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mListName == null)
			return null;
		if (position < 0 || position >= mListName.size())
			return null;
		return mListName.get(position);
	}

	@Override
	public long getItemId(int position) {
		// An item's id is simply its position.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		Object item = mListName.get(position);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Inflates a new row on every call instead of reusing convertView.
		convertView = inflater.inflate(R.layout.info_item, null);
		TextView textview = (TextView) convertView.findViewById(R.id.item_name);
		// Map items show their "name" value, and any other item is cast to CharSequence and shown
		// as is.
		textview.setText(item instanceof Map ? (CharSequence) ((Map<String, Object>) item).get("name") : (CharSequence) item);
		TextView textview1 = (TextView) convertView.findViewById(R.id.item_title);
		// The shown number is 1-based, so position 0 appears as "1".
		textview1.setText(String.valueOf(position+1));
		return convertView;
	}

}

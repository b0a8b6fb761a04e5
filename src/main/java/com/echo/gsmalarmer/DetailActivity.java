/*
 * Shows the command menu for one stored alarm unit, chosen by the "index" extra. The unit's phone
 * number, password and USSD code are read from the "cookie" preferences under keys ending in that
 * index. Each labelled cell opens the messaging app, addressed to the unit and prefilled with a
 * command that starts with "*" + password + "*". One cell instead opens the dialer for that
 * number. The progress dialog and its handler step a bar from 0 to 10 at 300 ms per step.
 */
package com.echo.gsmalarmer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends Activity {

	private String sendNumber;
	private String sendPassword;
	private String ussd=""; 
	ArrayList<String> messages=null;  
	SmsManager smsManager = SmsManager.getDefault();
	private int index;
	private SharedPreferences sp;
	private AlertDialog.Builder builder;
	
	ProgressDialog mProgressDialog;
	private static final int PROGRESS_DIALOG = 1;
	
	private GridView mLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		ArrayList<Map<String, Object>> arrayList = new ArrayList<Map<String, Object>>();
		for (int i = 1; i < 13; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			if (i == 1) {
				map.put("ItemImage", R.drawable.icon1);
				map.put("ItemText", getResources().getString(R.string.arm));
			}
			if (i == 2) {
				map.put("ItemImage", R.drawable.icon2);
				map.put("ItemText", getResources().getString(R.string.disarm));
			}
			if (i == 4) {
				map.put("ItemImage", R.drawable.icon4);
				map.put("ItemText", getResources().getString(R.string.check));
			}
			if (i == 3) {
				map.put("ItemImage", R.drawable.icon3);
				map.put("ItemText", getResources().getString(R.string.balance));
			}
			if (i == 5) {
				map.put("ItemImage", R.drawable.icon5);
				map.put("ItemText", getResources().getString(R.string.out4));
			}
			if (i == 6) {
				map.put("ItemImage", R.drawable.icon5);
				map.put("ItemText", getResources().getString(R.string.out1));
			}
			arrayList.add(map);
		}
		
		sp = getSharedPreferences("cookie", Context.MODE_PRIVATE);
		Intent intent = getIntent();
		// With no extra the value defaults to 0. A missing key makes the number, password or USSD
		// value an empty string, and that empty value then goes into the commands.
		index = intent.getIntExtra("index", 0);
		sendNumber = sp.getString("number"+index, "");
		sendPassword = sp.getString("password"+index, "");
		ussd = sp.getString("ussd"+index, "");
		SimpleAdapter adapter = new SimpleAdapter(this,
				arrayList,// 数据来源
				R.layout.detail_item,// detail_item的XML实现

				// 动态数组与ImageItem对应的子项
				new String[] { "ItemImage","ItemText" },
				// detail_item的XML文件里面的一个ImageView,一个TextView ID
				new int[] { R.id.ItemImage,R.id.ItemText });

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Only the first six cells have content; positions 6 to 11 fall through to the
				// default case and do nothing. For example, with password 1234, position 0
				// prefills "*1234*31" and position 3 prefills "*1234*?".
				switch (pos) {
				case 0:
					sendAlarm("*"+sendPassword+"*31");
					break;
				case 1:
					sendAlarm("*"+sendPassword+"*21");
					break;
				case 2:
					sendAlarm("*"+sendPassword+"*USSD"+ussd);
					break;
				case 3:
					sendAlarm("*"+sendPassword+"*?");
					break;
				case 4:
					// ACTION_DIAL only fills in the number in the dialer; the user still has to
					// place the call.
					Intent intent1 = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + sendNumber));
					startActivity(intent1);
					break;
				case 5:
					sendAlarm("*"+sendPassword+"*11");
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Creates the builder and its dismiss button once. Later calls only replace the message, and
	 * show() then creates and displays a new dialog each time.
	 */
	private void ShowToast(String toast) { 
	    if(null==builder){ 
	        builder=new AlertDialog.Builder(this); 
	        builder.setMessage(toast); 
	        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() { 
	            @Override 
	            public void onClick(DialogInterface dialogInterface, int i) { 
	                dialogInterface.dismiss(); 
	            } 
	        }); 
	        // Create the AlertDialog object 
	        builder.create(); 
	    }else{ 
	        builder.setMessage(toast); 
	    } 
	    // Display the alert dialog 
	    builder.show(); 
	} 

	/**
	 * ACTION_SENDTO with an "smsto:" URI and the "sms_body" extra opens the user's messaging app
	 * with the text filled in. The message is not sent directly from here.
	 */
	private void sendAlarm(String str){
		Uri smsToUri = Uri.parse("smsto:"+sendNumber);
		Intent intent = new Intent( android.content.Intent.ACTION_SENDTO, smsToUri );
		intent.putExtra("sms_body", str);
		startActivity( intent );  
	}

	public void OnBackClicked(View v) {
		finish();
	}
	
	public void OnAdvanceClicked(View v) {
		Intent intent1 = new Intent(DetailActivity.this,AdvanceActivity.class);
		intent1.putExtra("index", index);
		startActivity(intent1);
	}
	
	/**
	 * The maximum of 10 matches the stop value checked in the handler.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
		case PROGRESS_DIALOG:
			mProgressDialog = new ProgressDialog(DetailActivity.this);
			mProgressDialog.setTitle("Sending");
			mProgressDialog.setMessage("please wait...");
			mProgressDialog.setMax(10);
			//ProgressDialog.STYLE_HORIZONTAL进度条为长方型
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			return mProgressDialog;
		}
		return super.onCreateDialog(id);
	}
	
	/**
	 * showDialog(PROGRESS_DIALOG) has to run first, because on first use it calls onCreateDialog,
	 * which assigns mProgressDialog. The reset lines then start the handler loop at 0.
	 */
	public void showDialog(){
		showDialog(PROGRESS_DIALOG);
		progressValue=0;
		mProgressDialog.setProgress(0);
		progressHandler.sendEmptyMessage(0);
	}

	int progressValue = 0;
	Handler progressHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Each message adds one step and schedules the next one 300 ms later. After 10 steps
			// (about 3 seconds) the dialog is dismissed and the send-success toast is shown.
			if(progressValue == 10){ //progressValue等于进度条的最大值时进度条消失
				mProgressDialog.dismiss();
				Toast.makeText(DetailActivity.this, getResources().getString(R.string.send_success), Toast.LENGTH_SHORT).show();
			}else{
				progressValue++;
				mProgressDialog.incrementProgressBy(1);  //进度条增加1
				progressHandler.sendEmptyMessageDelayed(0, 300);
			}
		}
	};
}

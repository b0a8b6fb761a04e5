/*
 * Reads the number and password of the entry chosen by the intent extra "index" from the "cookie"
 * preferences, and turns each of the four buttons into a command text of the form
 * "*password*code". The text is handed to the system SMS composer through an smsto intent. The
 * class also defines a progress dialog, driven by a handler that advances it one step every 300 ms
 * for ten steps.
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
import android.widget.Toast;

import java.util.ArrayList;

public class AdvanceActivity extends Activity {
	private SharedPreferences sp;
	/**
	 * Read once in onCreate; the value is an empty string if the slot has no stored data.
	 */
	private String sendNumber;
	private String sendPassword;
	private int index;

	private AlertDialog.Builder builder;
	ProgressDialog mProgressDialog;
	private static final int PROGRESS_DIALOG = 1;
	ArrayList<String> messages = null;
	SmsManager smsManager = SmsManager.getDefault();
	int progressValue = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advance);
		// 获取当前页面对应的数据
		sp = this.getSharedPreferences("cookie", Context.MODE_PRIVATE);
		index = getIntent().getIntExtra("index", 0);
		sendNumber = sp.getString("number" + index, "");
		sendPassword = sp.getString("password" + index, "");

	}

	public void OnBackClicked(View view) {
		finish();
	}

	/**
	 * Each button builds "*" + password + "*" + a two-digit code. For example, password 1234 gives
	 * "*1234*21".
	 */
	public void OnAdvance1Clicked(View view) {
		sendAlarm("*" + sendPassword + "*21");
	}

	public void OnAdvance2Clicked(View view) {
		sendAlarm("*" + sendPassword + "*20");
	}

	public void OnAdvance3Clicked(View view) {
		sendAlarm("*" + sendPassword + "*31");
	}

	public void OnAdvance4Clicked(View view) {
		sendAlarm("*" + sendPassword + "*30");
	}

	/**
	 * Reuses one builder across calls and only replaces its message, so the Yes button is set
	 * once; each call shows a new dialog.
	 */
	private void ShowToast(String msg) {
		if (builder == null) {
			builder = new AlertDialog.Builder(this);
			builder.setMessage(msg);
			builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create();
		} else {
			builder.setMessage(msg);
		}
		builder.show();
	}

	/**
	 * Opens the SMS composer addressed to the entry's number with the body prefilled, so the user
	 * completes the send rather than smsManager.
	 */
	private void sendAlarm(String msg) {
		Uri uri = Uri.parse("smsto:" + sendNumber);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body", msg);
		startActivity(it);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case PROGRESS_DIALOG:

			mProgressDialog = new ProgressDialog(AdvanceActivity.this);
			mProgressDialog.setTitle("Sending");
			mProgressDialog.setMessage("please wait...");
			mProgressDialog.setMax(10);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			return mProgressDialog;
		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Each message adds one step and reposts itself after 300 ms; at 10 it dismisses the dialog
	 * and shows a toast, so a full run takes about three seconds.
	 */
	Handler progressHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressValue == 10) {
				mProgressDialog.dismiss();
				Toast.makeText(AdvanceActivity.this, getResources().getString(R.string.send_success),
						Toast.LENGTH_SHORT).show();
			} else {
				progressValue++;
				mProgressDialog.incrementProgressBy(1);
				progressHandler.sendEmptyMessageDelayed(0, 300);
			}
		}
	};

	/**
	 * showDialog(PROGRESS_DIALOG) has to run first so that onCreateDialog has created
	 * mProgressDialog before it is reset to 0.
	 */
	public void showDialog() {
		showDialog(PROGRESS_DIALOG);
		progressValue = 0;
		mProgressDialog.setProgress(0);
		progressHandler.sendEmptyMessage(0);
	}
}

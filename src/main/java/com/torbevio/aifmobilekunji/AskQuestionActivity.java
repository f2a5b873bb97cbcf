/*
 * Lets a user type a question and send it to a web service, or open the list of their own
 * questions. Both buttons first check connectivity and show an alert when offline. The submit
 * button also rejects an empty question before starting SubmitQuestion. That task shows a blocking
 * progress dialog, sends the question with the device ID and the stored user ID, and turns the
 * reply into a status string that onPostExecute maps to a toast or an alert.
 */
package com.torbevio.aifmobilekunji;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionActivity extends PopMenuActivity {

	EditText txtQus;
	String IMEINO;
	ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	private static final String TAG_SUCCESS = "success";
	private static final String url = "http://portal.example/MobileApp/wsAskQuestion.php";
	boolean InternetCon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.askqus_form);

		Button btnQSubmit = (Button) findViewById(R.id.btnQusSubmit);
		Button btnMyQus = (Button) findViewById(R.id.btnMyQuestions);
		txtQus = (EditText) findViewById(R.id.txtQuestion);
		final TelephonyManager imei = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Read once here and reused by every submission from this screen.
		IMEINO = imei.getDeviceId();

		btnQSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ConnectionDetector cd = new ConnectionDetector(
						AskQuestionActivity.this);

				Boolean isInternetPresent = cd.isConnectingToInternet();
				if (!isInternetPresent) {
					Utils u = new Utils();
					u.showAlertDialog(AskQuestionActivity.this,
							"No Internet Connection",
							"Please connect internet and try again.", false);
				} else {

					if (txtQus.getText().toString().equals("")) {
						txtQus.setError("Required!");
					} else {
						new SubmitQuestion().execute();
					}
				}
			}
		});

		btnMyQus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ConnectionDetector cd = new ConnectionDetector(
						AskQuestionActivity.this);
				InternetCon = cd.isConnectingToInternet();
				if (!InternetCon) {
					Utils u = new Utils();
					u.showAlertDialog(AskQuestionActivity.this,
							"No Internet Connection",
							"Please connect internet and try again.", false);
				} else {
					Intent i = new Intent(getApplicationContext(),
							MyQuestions.class);
					i.putExtra("CONTENT_TYPE", "MY_QUES");
					startActivity(i);
				}
			}
		});
	}

	/**
	 * Returns true only when an active network exists and reports itself both connected and
	 * available; no active network gives false.
	 */
	public boolean isInternetAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) this
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
			return true;
		else
			return false;
	}

	/**
	 * The strings success, failed and No Internet Connection returned by doInBackground act as
	 * status codes and must match the comparisons in onPostExecute.
	 */
	private class SubmitQuestion extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AskQuestionActivity.this);
			pDialog.setMessage("Please wait...");
			// Not cancelable, so the screen stays blocked until onPostExecute dismisses the
			// dialog.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... cont) {
			String ques = txtQus.getText().toString();

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			SharedPreferences userPref = getSharedPreferences("LoginPref", MODE_PRIVATE);
			// The user ID saved under ID in LoginPref, or null if nothing was saved.
			String userID = userPref.getString("ID", null);
			params.add(new BasicNameValuePair("ques", ques));
			params.add(new BasicNameValuePair("IMEI", IMEINO));
			params.add(new BasicNameValuePair("ID", userID));
			params.add(new BasicNameValuePair("action", "save"));

			String a = "";

			JSONObject json;
			try {
				json = jsonParser.getJSONFromUrl(url, "GET", params);
				// An empty reply object is treated like a lost connection; otherwise a success
				// value of 1 means saved, and any other value means failed.
				if (json.length() > 0) {
					int success = json.getInt(TAG_SUCCESS);
					if (success == 1) {
						a = "success";
					} else {
						a = "failed";
					}
				} else {
					a = "No Internet Connection";
				}
			} catch (JSONException e) {
				// On a JSONException, such as a missing or non-numeric success field, MainActivity
				// is started and the result is reported as a connection problem.
				Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(i);
				e.printStackTrace();
				a = "No Internet Connection";
			}
			return a;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pDialog.dismiss();
			if (result.equals("success")) {
				// The field is cleared only on success, so the text stays for a retry after a
				// failure.
				txtQus.setText("");
				Toast.makeText(getApplicationContext(),
						"Question submitted successfully.", Toast.LENGTH_SHORT)
						.show();
			} else if (result.equals("failed")) {
				Toast.makeText(getApplicationContext(),
						"Submit question failed, Please try again.",
						Toast.LENGTH_SHORT).show();
			} else {
				Utils u = new Utils();
				u.showAlertDialog(AskQuestionActivity.this,
						"No Internet Connection",
						"Please connect internet and try again.", false);
			}
		}
	}

}

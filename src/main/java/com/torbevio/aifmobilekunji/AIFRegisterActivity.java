/*
 * Registers the handset with a remote service in two steps. First, the user enters an ID, which is
 * sent with the device IMEI and the action "register". On success, the returned profile is stored
 * in the "LoginPref" preferences and the screen switches to a second layout that shows it. Next,
 * the user confirms an email, which AifRegisterEmail sends with the action "updateEmail" and the
 * saved userID; the preferences are then rewritten and MainActivity is opened. The email step
 * reads the profile fields that the first task filled in, and each step chooses its outcome by
 * comparing result strings in onPostExecute.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AIFRegisterActivity extends Activity {

	TextView tv;
	/**
	 * Both tasks assign this field in their background code, but each onPostExecute reads its own
	 * parameter of the same name, which holds the returned value.
	 */
	String result;
	EditText txtAIFID;
	EditText txtEmail;
	/**
	 * userID through gender are filled by AifRegister on success and read again by the email step
	 * and its preference write.
	 */
	String userID;
	String UserName;
	String AIFNO;
	String Phone;
	String Email;
	String IMEINO;
	String gender;
	HttpResponse response;
	private ProgressDialog dialog;
	ProgressDialog pdLoad;
	TextView lblName;
	TextView lblPhone;
	TextView lblAIFNo;
	TextView lblGender;
	
	/**
	 * One parser is shared by both tasks; each sends a GET request to url.
	 */
	JSONParser jp = new JSONParser();
	private static final String url = "http://mobile-portal.example/MobileApp/wsLogin.php";
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_MESSAGE = "message";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aif_register);
		
		// Getting IMEI No of handset
		TelephonyManager imei = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		IMEINO = imei.getDeviceId();
		
		txtAIFID = (EditText)findViewById(R.id.txtAIFID);
		lblName = (TextView)findViewById(R.id.txtAifUserName);
		lblPhone = (TextView)findViewById(R.id.txtAifUserMobile);
		lblAIFNo = (TextView)findViewById(R.id.txtAifNo);
		lblGender = (TextView)findViewById(R.id.txtAifUserGender);
		
		Button btnRegister = (Button)findViewById(R.id.btnRegisterAifID);
		// The dialog is created and dismissed at once so that pdLoad exists; the click handler
		// shows it again and AifRegister.onPostExecute dismisses it.
		pdLoad = ProgressDialog.show(AIFRegisterActivity.this,"Registering", "Please wait....",true);
		pdLoad.dismiss();
		btnRegister.setOnClickListener(new View.OnClickListener(){					 
			public void onClick(View v){
				// The checks run in order: an empty ID is flagged before connectivity is tested,
				// so the field error appears even when offline.
				boolean InternetCon=isInternetAvailable();
				if(txtAIFID.getText().toString().equals(""))
				{
					txtAIFID.setError("Mandatory Field!");
				}
				else if(InternetCon==false)
				{
					Utils u = new Utils();
					u.showAlertDialog(AIFRegisterActivity.this,"No Internet Connection","Please connect internet and try again.",false);
				}
				else
				{
					pdLoad.show();
					new AifRegister().execute();
				}
			}
		});
	}
	
	public boolean isInternetAvailable() {
        ConnectivityManager conMgr =  (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // Returns false if there is no active network, or if it is not connected or not available.
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
             return false;
        }
        return true;
    }
	
	//validate email address
	private boolean isValidEmail(String email) {
		String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}
	
	class AifRegister extends AsyncTask<String, String, String> 
	{
		@Override
		protected String doInBackground(String... cont) 
		{
			String ID=txtAIFID.getText().toString();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("AIFID", ID));
			params.add(new BasicNameValuePair("action","register"));
			params.add(new BasicNameValuePair("IMEI",IMEINO));
			// AIFID, action and IMEI go out as GET parameters, and the reply is parsed into a JSON
			// object.
			JSONObject json = jp.getJSONFromUrl(url, "GET", params);
			
			// check on log cat
			if (json.length() > 0)
			{
				Log.d("Create Response", json.toString());
				try 
				{
		            int success = json.getInt(TAG_SUCCESS);
			        // Only success equal to 1 counts as registered; any other number becomes
			        // "Invalid ID".
			        if (success == 1) {
			            // success
			            result="Success"; 
			            // If any key is missing, getString throws JSONException, control goes to
			            // the catch, and the method returns the final string, so onPostExecute
			            // shows the connection alert.
			            userID=json.getString("ID");
			            UserName=json.getString("Name");
			            AIFNO=json.getString("AIFNO");
			            Phone=json.getString("Phone");
			            Email=json.getString("Email");
			            gender=json.getString("gender");
			            
			            //Save details to sharedPreference
			      	    SharedPreferences ui = getSharedPreferences("LoginPref", MODE_PRIVATE);
				        SharedPreferences.Editor edUi = ui.edit();
				        edUi.putString("ID", userID);
				        edUi.putString("UserName", UserName);
				        edUi.putString("AIFNO", AIFNO);
				        edUi.putString("gender", gender);
				        edUi.putString("Phone", Phone);
				        edUi.putString("Email", Email);
				        edUi.putString("registerFl", "1");
				        edUi.commit();
			        }
			        else
			        {
	            		result="Invalid ID";
	            	}
			        return result;
		        } 
				catch (JSONException e)
		        {
		            e.printStackTrace();
		        }
	        }
	        else
	        {
	    		result="No Internet Connection";
	    	}
			// This line is reached on an empty reply or a JSON error; onPostExecute treats any
			// string other than "Success" or "Invalid ID" as a connection failure.
			return "No Internet Conection";
		}
		@Override
		protected void onPreExecute()
		{
			Log.i("thread", "Started...");
		}
		@Override
		protected void onPostExecute(String result)
		{
			String idTxt = txtAIFID.getText().toString();
			if(result.equals("Success"))
			{
				// Replacing the content view discards the registration layout, so the label fields
				// are looked up again from the new layout before they are filled.
				setContentView(R.layout.activity_aif_info);
				Button btnCont = (Button)findViewById(R.id.btnAIFContinue);
				txtEmail = (EditText)findViewById(R.id.txtAifUserEmail);
				// The email box is prefilled with the email the server returned, so the user can
				// accept it or edit it.
				txtEmail.setText(Email);
				lblAIFNo=(TextView) findViewById(R.id.txtAifNo);
				lblName=(TextView) findViewById(R.id.txtAifUserName);
				lblPhone=(TextView) findViewById(R.id.txtAifUserMobile);
				lblAIFNo = (TextView)findViewById(R.id.txtAifNo);
				lblGender = (TextView)findViewById(R.id.txtAifUserGender);
				
				lblAIFNo.setText(AIFNO);
				lblName.setText(UserName);
				lblGender.setText(gender);
				lblPhone.setText(Phone);
				Button btnBack = (Button)findViewById(R.id.btnBack);
				btnBack.setOnClickListener(new View.OnClickListener(){					 
					public void onClick(View v){
						// The back button calls onBackPressed instead of restoring the first
						// layout.
						onBackPressed();
					}
				});
				
				btnCont.setOnClickListener(new View.OnClickListener(){					 
					public void onClick(View v){
						if(txtEmail.getText().toString().equals(""))
						{
							txtEmail.setError("Mandatory Field!");
						}
						else if(isValidEmail(txtEmail.getText().toString())==false)
						{
							txtEmail.setError("Invalid Email!");
						}
						else
						{
							// This dialog is dismissed in AifRegisterEmail.onPostExecute.
							dialog = ProgressDialog.show(AIFRegisterActivity.this, "Loading", "Please Wait..");
							new AifRegisterEmail().execute();
						}
					}
				});
			}
			else if(result.equals("Invalid ID"))
			{
				txtAIFID.setError("Invalid ID!");
			}
			else
			{
				Utils u = new Utils();
				u.showAlertDialog(AIFRegisterActivity.this,"No Internet Connection","Please connect internet and try again.",false);
			}
			// pdLoad is dismissed after every branch.
			pdLoad.dismiss();
		}
	}

	class AifRegisterEmail extends AsyncTask<String, String, String> 
	{
		@Override
		protected String doInBackground(String... cont) 
		{
			Email=txtEmail.getText().toString();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The email is validated again before the request; the empty-string return leads
			// onPostExecute to show the connection alert.
			if(isValidEmail(Email)==false)
			{
				txtEmail.setError("Invalid Email!");
				return "";
			}
			else
			{
				params.add(new BasicNameValuePair("email", Email));
				params.add(new BasicNameValuePair("action","updateEmail"));
				params.add(new BasicNameValuePair("userID",userID));
				// The userID saved in the first step identifies which record the server updates.
				JSONObject json = jp.getJSONFromUrl(url, "GET", params);
				
				// check on log cat
				if (json.length() > 0)
				{
					Log.d("Create Response", json.toString());
					try 
					{
			            int success = json.getInt(TAG_SUCCESS);
			            // Success equal to 1 gives "Success" and any other value gives "Invalid
			            // ID"; onPostExecute handles every non-"Success" value with the same
			            // connection alert.
			            result="Success";
				        if (success != 1) {
		            		result="Invalid ID";
		            	}
				        return result;
			        } 
					catch (JSONException e)
			        {
			            e.printStackTrace();
			        }
		        }
		        else
		        {
		    		result="No Internet Connection";
		    	}
			}
			
			// This line is reached on an empty reply or a JSON error.
			return "No Internet Connection!";
		}
		@Override
		protected void onPreExecute()
		{
			Log.i("thread", "Started...");
		}
		@Override
		protected void onPostExecute(String result)
		{
			dialog.dismiss();
			if(result.equals("Success"))
		    {
				//Update sharedPreference
		        SharedPreferences ui = getSharedPreferences("LoginPref", MODE_PRIVATE);
		        SharedPreferences.Editor edUi = ui.edit();
		        edUi.putString("ID", userID);
		        edUi.putString("UserName", UserName);
		        edUi.putString("AIFNO", AIFNO);
		        edUi.putString("gender", gender);
		        edUi.putString("Phone", Phone);
		        edUi.putString("Email", Email);
		        edUi.putString("registerFl", "1");
		        edUi.commit();
		        
				final AlertDialog alertDialog = new AlertDialog.Builder(AIFRegisterActivity.this).create();
				alertDialog.setTitle("Success!");
				alertDialog.setMessage("You are registered successfully!");
	            alertDialog.setIcon(R.drawable.success);
				alertDialog.setButton("Continue", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						alertDialog.dismiss();
						// MainActivity is opened through an action string, and finish() then
						// removes this activity from the back stack.
						Intent openInfoActivity= new Intent("com.torbevio.aifmobilekunji.MainActivity");
						startActivity(openInfoActivity);
						finish();
					}
				});
				alertDialog.show();
			}
			else
			{
				Utils u = new Utils();
				u.showAlertDialog(AIFRegisterActivity.this,"No Internet Connection","Please connect internet and try again.",false);
			}
		}
	}
}

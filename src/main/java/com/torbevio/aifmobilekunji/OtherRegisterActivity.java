/*
 * Registration screen that collects name, gender, phone and email. A Register click checks the
 * fields in order and then branches. With no network, it stores the entered values in LoginPref
 * with an empty ID and registerFl "0". With a network, it runs the OtherRegister task, which sends
 * the values to a web service and, on success, stores the returned profile in LoginPref. Both
 * success paths show a dialog whose Continue button starts MainActivity by action string. One
 * progress dialog, created in onCreate, is shown on submit and is dismissed by a 5-second timer or
 * by the offline dialog's button.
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
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class OtherRegisterActivity extends Activity {
    //URL to register
    private static final String url = "http://app-backend.example/MobileApp/wsRegister.php";

    // JSON parser class
    JSONParser jp = new JSONParser();

    //JSON node names
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_MESSAGE = "message";
    RadioGroup rdoG;
    EditText txtUserName;
    EditText txtUserPhone;
    EditText txtUserEmail;

    String UserName;
    /**
     * Gender label set by the radio listener: "Male", "Female" or "" when neither is checked. An
     * empty value blocks submission.
     */
    String Opt;
    String userID;
    String AIFNO;
    String Phone;
    String Email;
    String gender;
    HttpResponse response;
    String IMEINO;
    /**
     * Outcome string set by doInBackground and returned to onPostExecute.
     */
    String result;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user_register);
        //Getting IMEI of the device
        TelephonyManager imei = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        IMEINO = imei.getDeviceId();
        // The dialog is created and dismissed at once, so it exists as a final local that the
        // click listener can show again later.
        final ProgressDialog pdLoad = ProgressDialog.show(this, "Registering", "Please wait....", true);
        pdLoad.dismiss();
        txtUserName = (EditText) findViewById(R.id.txtRegisterUser);
        txtUserPhone = (EditText) findViewById(R.id.txtRegisterPhone);
        txtUserEmail = (EditText) findViewById(R.id.txtRegisterEmail);
        Button btnOtherRegister = (Button) findViewById(R.id.btnRegisterOther);
        Button btnBack = (Button) findViewById(R.id.btnBack);
        rdoG = (RadioGroup) findViewById(R.id.rdoGrpGender);
        // Used only as the anchor for the gender error message.
        final RadioButton rdo = (RadioButton) findViewById(R.id.rdoFemale);


        btnBack.setOnClickListener(new View.OnClickListener() {
            //button back action
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts empty, so validation fails until a gender is picked.
        Opt="";
        rdoG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdoMale) {
                    Opt="Male";
                } else if (checkedId == R.id.rdoFemale) {
                    Opt="Female";
                } else {
                    Opt="";
                }
            }
        });

        btnOtherRegister.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Connectivity is checked on every click, before validation.
                boolean InternetCon = isInternetAvailable();
                // Fields are checked in this order: name, gender, phone, email, then the email
                // pattern. Only the first failing field gets an error, and nothing is submitted.
                if(txtUserName.getText().toString().equals("")){
                    txtUserName.setError("Mandatory Field!");
                } else if(Opt.equals("")){
                    rdo.setError("Mandatory Field!");
                } else if(txtUserPhone.getText().toString().equals("")){
                    txtUserPhone.setError("Mandatory Field!");
                } else if(txtUserEmail.getText().toString().equals("")){
                    txtUserEmail.setError("Mandatory Field!");
                }else {
                    String email = txtUserEmail.getText().toString();
                    if (!isValidEmail(email)) {
                        txtUserEmail.setError("Invalid Email!");
                    } else {
                        pdLoad.show();
                        // The offline path saves the entered data locally with an empty ID and
                        // AIFNO, and registerFl "0".
                        if (!InternetCon) {
                            SharedPreferences ui = getSharedPreferences("LoginPref", MODE_PRIVATE);
                            SharedPreferences.Editor edUi = ui.edit();
                            edUi.putString("ID", "");
                            edUi.putString("UserName", txtUserName.getText().toString());
                            edUi.putString("AIFNO", "");
                            edUi.putString("gender", Opt);
                            edUi.putString("Phone", txtUserPhone.getText().toString());
                            edUi.putString("Email", txtUserEmail.getText().toString());
                            edUi.putString("registerFl", "0");
                            // commit writes synchronously, so the values are stored before the
                            // dialog appears.
                            edUi.commit();

                            final AlertDialog alertDialog = new AlertDialog.Builder(OtherRegisterActivity.this).create();

                            // Setting Dialog Title
                            alertDialog.setTitle("Success!");

                            // Setting Dialog Message
                            alertDialog.setMessage("You are registered successfully!");

                            //Setting Dialog Icon
                            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                            // Setting OK Button
                            alertDialog.setButton("Continue", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    pdLoad.dismiss();
                                    alertDialog.dismiss();
                                    // This is an implicit intent, resolved by action name, so some
                                    // activity must declare an intent filter for this action.
                                    startActivity(new Intent("com.torbevio.aifmobilekunji.MainActivity"));
                                }
                            });

                            // Showing Alert Message
                            alertDialog.show();
                        } else {
                            // The online path registers through the background task. The progress
                            // dialog is closed only by the timer below.
                            new OtherRegister().execute();
                        }
                        // Dismisses the progress dialog 5000 ms after submit, whatever the
                        // outcome.
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pdLoad.dismiss();
                            }
                        }, 5000);
                    }
                }
            }
        });
    }

    //Check if internet connection is enabled
    public boolean isInternetAvailable() {
        // Using ConnectivityManager to check for Network Connection

        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // Returns false when there is no active network, or when it is not connected or not
        // available.
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            return false;
        }
        return true;

    }

    //checking the email if valid or not
    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Sends the form to the register service and maps the reply to "Success", "Invalid ID", "No
     * Internet Connection" or "Internet not working" for onPostExecute.
     */
    class OtherRegister extends AsyncTask<String, String, String> {

        // Getting Data
        @Override
        protected String doInBackground(String... cont) {


            try {
                String name = txtUserName.getText().toString();
                String email = txtUserEmail.getText().toString();
                String phone = txtUserPhone.getText().toString();

                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("name", name));
                params.add(new BasicNameValuePair("email", email));
                params.add(new BasicNameValuePair("phone", phone));
                params.add(new BasicNameValuePair("gender", Opt));
                params.add(new BasicNameValuePair("IMEI", IMEINO));

                //getting Data from WS by using JSON parser
                JSONObject json = jp.getJSONFromUrl(url, "GET", params);

                //Checking the response
                Log.d("Create Response", json.toString());
                // An empty JSON object is reported as "No Internet Connection".
                if (json.length() > 0) {
                    // Only success == 1 counts as registered. A missing key throws JSONException,
                    // which leads to "Internet not working".
                    if (json.getInt(TAG_SUCCESS) == 1) { //if Success
                        result = "Success";
                        userID = json.getString("ID");
                        UserName = json.getString("Name");
                        AIFNO = json.getString("AIFNO");
                        Phone = json.getString("Phone");
                        Email = json.getString("Email");
                        gender = json.getString("Gender");

                        //set UI GLOBAL VALUE
                        SharedPreferences ui = getSharedPreferences("LoginPref", MODE_PRIVATE);
                        SharedPreferences.Editor edUi = ui.edit();
                        edUi.putString("ID", userID);
                        edUi.putString("UserName", UserName);
                        edUi.putString("AIFNO", AIFNO);
                        edUi.putString("Phone", Phone);
                        edUi.putString("gender", gender);
                        edUi.putString("Email", Email);
                        edUi.commit();

                    } else {
                        // Any other success value is reported as "Invalid ID".
                        result = "Invalid ID";
                    }

                } else {
                    result = "No Internet Connection";
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "Internet not working";
        }

        protected void onPreExecute() {
            Log.i("thread", "Started...");

        }

        //Result after somewhat data receiving
        protected void onPostExecute(String result) {
            // Every result other than "Success", including "Invalid ID", shows the same
            // no-internet alert.
            if (result.equals("Success")) {

                final AlertDialog alertDialog = new AlertDialog.Builder(OtherRegisterActivity.this).create();

                // Setting Dialog Title
                alertDialog.setTitle("Success!");

                // Setting Dialog Message
                alertDialog.setMessage("You are registered successfully!");

                //Setting the Icon
                alertDialog.setIcon(R.drawable.success);
                // Setting OK Button
                alertDialog.setButton("Continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        Intent openInfoActivity = new Intent("com.torbevio.aifmobilekunji.MainActivity");
                        startActivity(openInfoActivity);
                    }
                });

                // Showing Alert Message
                alertDialog.show();
            } else {
                Utils u = new Utils();
                u.showAlertDialog(OtherRegisterActivity.this, "No Internet Connection", "Please connect internet and try again.", false);
            }
        }


    }

}

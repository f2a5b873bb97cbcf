/*
 * Acts as the entry screen that decides whether a user goes straight to the dashboard or must
 * register first. onCreate reads the saved name, registration flag and contact details from the
 * LoginPref preferences. A saved user with no network, or already flagged registered, goes to
 * MainActivity. A saved but unregistered user triggers OtherRegister, which sends the saved
 * details and the device ID to the registration service, marks the user registered on success and
 * then opens MainActivity. Users with no saved name, or arriving with changeFL "1", stay on this
 * screen and choose a registration path through its two buttons. The progress dialog is dismissed
 * on every path, by onPostExecute on the background-task path.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LognActivity extends Activity {


    private ProgressBar spinner;
    int count;
    private static final String url = "http://registration.example/MobileApp/wsRegister.php";

    private static final String TAG_SUCCESS = "success";
    private static final String TAG_MESSAGE = "message";
    JSONParser jp = new JSONParser();
    /**
     * Values read from preferences in onCreate and then sent by OtherRegister; result holds the
     * background task's outcome.
     */
    String IMEINO,result,userName,regFlag,email,phone,gender,changeFL;
    ProgressDialog pd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        TelephonyManager imei;
        imei = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        IMEINO = imei.getDeviceId();
        pd = ProgressDialog.show(this, "Loading", "Please wait....", true);

        // Initialize Variables
        SharedPreferences ShareLogin = getSharedPreferences("LoginPref",
                Context.MODE_PRIVATE);
        userName = ShareLogin.getString("UserName", null);
        regFlag = ShareLogin.getString("registerFl", null);
        email = ShareLogin.getString("Email", null);
        phone = ShareLogin.getString("Phone", null);
        gender = ShareLogin.getString("gender", null);

        Bundle extras = getIntent().getExtras();
        // Defaults to empty so the changeFL comparison below works when the activity starts with
        // no extras.
        changeFL = "";
        if (extras != null)
            changeFL = extras.getString("changeFL");

        // changeFL "1" forces the login screen even for a saved user, so the user can register
        // again.
        if(userName != null && !(changeFL.equals("1"))){
            boolean InternetCon = isInternetAvailable();
            // Without a connection, a saved user is let into the dashboard offline; this screen is
            // not finished, so back returns to it.
            if(!InternetCon){
                pd.dismiss();
                Intent openMainActivity = new Intent("com.torbevio.aifmobilekunji.MainActivity");
                startActivity(openMainActivity);
            }
            else {
                // Any stored flag other than null or "0" counts as registered and skips the
                // network call.
                if (regFlag != null && !regFlag.equals("0")) {  // Already Register
                    pd.dismiss();
                    Intent openMainActivity = new Intent("com.torbevio.aifmobilekunji.MainActivity");
                    startActivity(openMainActivity);
                    finish();

                } else {
                    // The progress dialog stays up until onPostExecute dismisses it.
                    new OtherRegister().execute();
                }
            }


        }
        else
            pd.dismiss();


        Button btnAIFLogin = (Button) findViewById(R.id.btnAIFRegAcivity);
        Button btnOtherLogin = (Button) findViewById(R.id.btnOtherRegActivity);


        btnAIFLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AIFRegisterActivity.class);
                startActivity(i);
                finish();
            }
        });

        btnOtherLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), OtherRegisterActivity.class);
                startActivity(i);
                finish();
            }
        });



    }


    /**
     * Returns false when there is no active network or it is not both connected and available;
     * true otherwise.
     */
    public boolean isInternetAvailable() {
        boolean res = true;
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            res = false;
        }
         return res;
    }

    /**
     * Re-sends the saved registration details and, on success, records the user as registered so
     * later launches take the shortcut in onCreate.
     */
    class OtherRegister extends AsyncTask<String, String, String>{


        @Override
        protected void onPreExecute() {
            Log.i("thread", "Started...");

        }
        @Override
        protected String doInBackground(String... cont) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("name", userName));
            params.add(new BasicNameValuePair("email", email));
            params.add(new BasicNameValuePair("phone", phone));
            params.add(new BasicNameValuePair("gender",gender));
            params.add(new BasicNameValuePair("IMEI",IMEINO));


            // Sends name, email, phone, gender and device ID as GET parameters and expects a JSON
            // reply with a success field.
            JSONObject json = jp.getJSONFromUrl(url, "GET", params);
            Log.d("Create Response", json.toString());
            try {
                // A success value of 1 stores registerFl "1" and the server-assigned ID in the
                // same preferences that onCreate reads; commit writes them synchronously on this
                // background thread.
                if (json.getInt(TAG_SUCCESS) == 1) {
                    result = "Success";

                    String userID = json.getString("ID");
                    SharedPreferences ui = getSharedPreferences("LoginPref",Context.MODE_PRIVATE);
                    SharedPreferences.Editor edUi = ui.edit();
                    edUi.putString("registerFl", "1");
                    edUi.putString("ID",userID);
                    edUi.commit();
                }
                else
                {
                    result = "Invalid ID";
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply without the expected fields yields null, which onPostExecute treats as
                // failure.
                return null;
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            // Only "Success" moves on; "Invalid ID" or null leaves the user on this screen with
            // the registration buttons.
            if("Success".equals(result)) {

                Intent openMainActivity = new Intent("com.torbevio.aifmobilekunji.MainActivity");
                startActivity(openMainActivity);
                finish();
            }
        }
    }

}

/*
 * Shows a list of questions in one of two ways, chosen by the "CONTENT_TYPE" intent extra. For
 * "MY_QUES" it reads the device ID and runs the GetQuestion task, which fetches the user's
 * questions from a web service and fills parallel lists that are then converted to arrays for
 * QuestionListAdapter. For any other value it counts the matching rows in the local faq table,
 * loads them through DBHelper.getAllFAQ and binds the question and answer texts to FAQListAdapter.
 * The remote lists share one index, so entry i of each list comes from the same JSON object.
 */
package com.torbevio.aifmobilekunji;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQuestions extends PopMenuActivity {

    ListView list;
    // Progress Dialog
    ProgressDialog pDialog;
    /**
     * Read in onCreate from the launching intent; it picks the remote or local branch, and for
     * types other than TRANSFER it is shown inside the page title.
     */
    String CONTENT_TYPE;
    // JSON parser class
    JSONParser jp = new JSONParser();
    List<FAQ> quesList;
    /**
     * Set only in the MY_QUES branch, before GetQuestion starts, and sent as the IMEI request
     * parameter.
     */
    String IMEINO;
    FAQ currentQ;
    MediaPlayer mPlayer;
    /**
     * Incremented once per loop pass in the FAQ branch, so it ends equal to count.
     */
    int qid = 0;
    /**
     * Number of faq rows for CONTENT_TYPE; it sizes myAns and bounds the list-building loop.
     */
    int count = 0;
    String myAns[];
    //array lists
    private ArrayList<String> qusArray = new ArrayList<String>();
    private ArrayList<String> ansArray = new ArrayList<String>();
    private ArrayList<String> dtArray = new ArrayList<String>();
    private ArrayList<String> monArray = new ArrayList<String>();
    private ArrayList<String> yrArray = new ArrayList<String>();

    /**
     * Holds the same drawable for every row.
     */
    private ArrayList<Integer> icoArray = new ArrayList<Integer>();
    public ArrayList<String> idArray = new ArrayList<String>();

    private static final String TAG_SUCCESS = "success";
    //URL to get JSON Array
    private static final String url = "http://www.app-backend.example/MobileApp/getMyQuestions.php";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_layout);
        setMenu();
        LinearLayout layout = (LinearLayout) findViewById(R.id.home_root);
        TextView txtTitle = (TextView)findViewById(R.id.txtPageTitle);
        ImageView img = (ImageView)findViewById(R.id.txtPageIcon);

        DBHelper dbHlpr = new DBHelper(getBaseContext());
        SQLiteDatabase dbQuery = dbHlpr.getWritableDatabase();
        // Precondition: the launching intent must carry extras with a non-null CONTENT_TYPE,
        // because equals is called on it next.
        CONTENT_TYPE = getIntent().getExtras().getString("CONTENT_TYPE");
        img.setImageResource(R.drawable.helpline);
        if(CONTENT_TYPE.equals("MY_QUES")){
            txtTitle.setText("My Questions");
            //Getting IMEI of the device
            TelephonyManager imei = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            // Stored in a field because doInBackground reads IMEINO when it builds its parameters.
            IMEINO = imei.getDeviceId();
            new GetQuestion().execute();
        }else {
            if(CONTENT_TYPE.equals("TRANSFER")){
                txtTitle.setText("FAQ (TRANSFER OF MONEY)");
            }else{
                txtTitle.setText("FAQ ("+CONTENT_TYPE+")");
            }

            // The type is bound as a query argument. For example, 5 rows with faq_type "TRANSFER"
            // give count = 5, so myAns gets length 5 and the loop adds 5 titles and 5 answers.
            Cursor mCount= dbQuery.rawQuery("select count(*) from faq  where 1 = 1 and faq_type = ?", new String[]{CONTENT_TYPE});
            mCount.moveToFirst();
            count= mCount.getInt(0);
            mCount.close();
            myAns = new String[count];
            // When count is 0, no adapter is set and the list stays empty.
            if (count>0){
                DBHelper db = new DBHelper(this);
                quesList = db.getAllFAQ(CONTENT_TYPE);
                ArrayList<String> title = new ArrayList<String>();
                ArrayList<String> ans = new ArrayList<String>();
                // The loop is bounded by count rather than quesList.size(), so it relies on
                // getAllFAQ returning at least count items for the same type.
                for(int i=0;i<count;i++){
                    currentQ = quesList.get(i);
                    title.add(currentQ.getQUESTION());
                    ans.add(currentQ.getANSWER());
                    qid++;
                }
                //Custom Adapter class to show listview of questions
                FAQListAdapter adapter= new FAQListAdapter(this, title, ans);

                list = (ListView) findViewById(R.id.list);
                // Binding resources Array to ListAdapter
                list.setAdapter(adapter);
            }
        }
        // Closes only the helper used for the count query; the helper created for getAllFAQ is a
        // separate instance.
        dbHlpr.close();
    }

    /**
     * Runs in three steps: onPreExecute shows a blocking dialog, doInBackground fetches and parses
     * the data into the activity's lists, and onPostExecute binds them to the ListView.
     */
    private class GetQuestion extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(MyQuestions.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected String doInBackground(String... cont) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            //JSON Node Names

            String TAG_RESULTS="Android";
            // Returns null if no ID was ever saved under LoginPref, and that null is sent as the
            // ID parameter.
            SharedPreferences ShareLogin = getSharedPreferences("LoginPref", MODE_PRIVATE);
            String userID = ShareLogin.getString("ID", null);
                // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("IMEI", IMEINO));
            params.add(new BasicNameValuePair("action", "getList"));
            params.add(new BasicNameValuePair("ID", userID));
            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET, params);

            // On an empty body the toast is posted to the UI thread and the method falls through
            // to return "No Internet Connection".
            if (jsonStr.length() > 0) {
                try {
                    // The expected shape is an object with an "Android" array whose items each
                    // carry question, date, mon, yr, questionID and ans; any missing key throws
                    // JSONException.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node
                    JSONArray results = jsonObj.getJSONArray(TAG_RESULTS);

                    // looping through all questions
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject c = results.getJSONObject(i);

                        // Storing  JSON item in a Variable
                        String q = c.getString("question");
                        String d = c.getString("date");
                        String m = c.getString("mon");
                        String y = c.getString("yr");
                        String id = c.getString("questionID");
                        String a = c.getString("ans");

                        //Adding values to the lists
                        qusArray.add(q);
                        dtArray.add(d);
                        monArray.add(m);
                        yrArray.add(y);
                        ansArray.add(a);
                        idArray.add(id);
                        icoArray.add(R.drawable.book);
                    }
                    //return success value
                    return "success";
                } catch (JSONException e) {
                    // On a parse error this opens MainActivity and falls through to the final
                    // return; items added before the failing one stay in the lists.
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    e.printStackTrace();
                }

            } else {
                // Toasts must be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyQuestions.this, "Couldn't get any data, please check internet connection.", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
            // Reached both on an empty response and after a JSONException.
            return "No Internet Connection";
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog after receiving all the Qs
            if (pDialog.isShowing())

                pDialog.dismiss();

            // Only the exact string "success" binds the list; any other result shows "No data
            // available". After an empty response, that means two toasts appear.
            if (result.equals("success")){
                //Converting Question Array List to array
                String[] q = new String[qusArray.size()];
                // toArray fills the presized array and returns it, so q and q1 refer to the same
                // array.
                String[] q1 = qusArray.toArray(q);

                //Converting Date Array List to array
                String[] a = new String[dtArray.size()];
                String[] a1 = dtArray.toArray(a);

                //Converting Month Array List to array
                String[] m = new String[monArray.size()];
                String[] m1 = monArray.toArray(m);

                //Converting Year Array List to array
                String[] y = new String[yrArray.size()];
                String[] y1 = yrArray.toArray(y);

                //Converting Question Icon Array List to array
                Integer[] i = new Integer[icoArray.size()];
                Integer[] i1 = icoArray.toArray(i);

                //Converting Question ID Array List to array
                String[] qid = new String[idArray.size()];
                String[] qid1 = idArray.toArray(qid);

                //Converting Answer Array List to array
                String[] an = new String[ansArray.size()];
                String[] an1 = ansArray.toArray(an);

                // The arguments are passed in this order: questions, IDs, dates, icons, months,
                // years, answers.
                QuestionListAdapter adapter = new QuestionListAdapter(MyQuestions.this, q1, qid1, a1, i1 ,m1,y1, an1);
                list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);
            }else{
                Toast.makeText(getApplicationContext(), "No data available.", Toast.LENGTH_SHORT).show();
            }

        }

    }
}

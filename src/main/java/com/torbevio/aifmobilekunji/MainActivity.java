/*
 * Runs the dashboard: four buttons open the modules, schemes, calculator and quiz screens, the
 * schemes button passing cat "scheme". On creation it starts a background thread that asks an
 * update service for the latest version code and compares it with the installed one. When the
 * remote number is higher, the thread posts a Runnable through a Handler created on the UI thread,
 * and that Runnable shows a dialog offering to open the store listing. Pressing back finishes the
 * activity and moves the task to the background.
 */
package com.torbevio.aifmobilekunji;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends PopMenuActivity {
	Dialog dialog;

	private boolean _doubleBackToExitPressedOnce = false;
	private Handler mHandler;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, hence this call
		// precedes setContentView.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_layout);
        setMenu();
		// Must be assigned before checkUpdate starts, since the thread posts through it; creating
		// it here binds it to the UI thread so the dialog is shown there.
		mHandler = new Handler();
		checkUpdate.start();
		ImageButton btnModules = (ImageButton) findViewById(R.id.btnModules);
		ImageButton btnSchemes = (ImageButton) findViewById(R.id.btnSchemes);
		ImageButton btnCal = (ImageButton) findViewById(R.id.btnCalculator);
		ImageButton btnQuiz = (ImageButton) findViewById(R.id.btnQuiz);

		btnModules.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), ActivityModuleCategory.class);
				startActivity(i);
			}
		});

		btnSchemes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), SchemesMenuActivity.class);
				Bundle b=new Bundle();
				b.putString("cat", "scheme");
				i.putExtras(b);
				startActivity(i);

			}
		});

		btnCal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), CalculatorCategoryActivity.class);
				startActivity(i);
			}
		});

		btnQuiz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), QuizMenuActivity.class);
				startActivity(i);
			}
		});

	}

	private Thread checkUpdate = new Thread() {
		public void run() {

    		// Default used when the reply is missing or unparseable: an installed version code
    		// below 4 still gets the update prompt.
    		int newVersion = 4;
    		int curVersion;
    		
			try {
				ServiceHandler sh = new ServiceHandler();
		        
				// Making a request to url and getting response
	            String url = "http://updates.example/MobileApps/getVersionAIF.php";
	            String TAG_RESULTS = "Android";
	            String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET);
	  
	            if (jsonStr != null) {
	                try {
	                    JSONObject jsonObj = new JSONObject(jsonStr);
	                    JSONArray android = jsonObj.getJSONArray(TAG_RESULTS); 
	                    // Reads the version field of the first object in the "Android" array of
	                    // the reply.
	                    JSONObject c = android.getJSONObject(0);  // 0 is JSON Object Number
	                    newVersion = c.getInt("version");
	                } catch (Exception e) {
	                	
	                }
	            } 

	            // Looks up the installed version code; failure here falls through to the outer
	            // catch and no dialog is shown.
	            curVersion = getPackageManager().getPackageInfo("com.torbevio.aifmobilekunji", 0).versionCode;
	            
	            Log.e("ServiceHandler", newVersion + " <> " + curVersion);
	            
	            // For example, a remote version 5 against an installed 4 posts the dialog; equal
	            // or lower values only log.
	            if (newVersion > curVersion) {
	            	mHandler.post(showUpdate);
	            	Log.e("ServiceHandler", "Need Update" + curVersion);
				} else {
					Log.e("ServiceHandler", "Up to Date" + curVersion);
				}
	            
	            
			} catch (Exception e) {
				Log.e("ServiceHandler", "Error!");
				e.printStackTrace();
			}
		}
    };
    
    private Runnable showUpdate = new Runnable() {
    	// Runs on the UI thread through mHandler; "Yes" opens a market search for this package,
    	// "No" just closes the dialog.
    	public void run() {
    		new AlertDialog.Builder(MainActivity.this)
 	        .setIcon(R.drawable.world)
 	        .setTitle("Update Available")
 	        .setMessage("An update for Application is available!\n\nOpen Android Market and see the details?")
 	        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
 	            public void onClick(DialogInterface dialog, int whichButton) {
 	                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:com.torbevio.aifmobilekunji"));  
 	                MainActivity.this.startActivity(intent);
 	            }
 	        })
 	        .setNegativeButton("No", new DialogInterface.OnClickListener() {
 	            public void onClick(DialogInterface dialog, int whichButton) {
 	            }
 	        })
 	        .show();	
    	}
    };
	
	@Override
	public void onBackPressed() {
		// Finishes the dashboard and sends the task to the background in one step, rather than
		// returning to any earlier screen.
		finish();
		moveTaskToBack(true);
	}

}

/*
 * Edits or creates one wishlist entry and writes the whole list back to the "WishlistItems"
 * SharedPreferences file, where entry i is kept under Name_i, Price_i, Days_i and PerDay_i and the
 * entry count under Status_size. onCreate reads the "pos" extra: -1 means a new entry, and any
 * other value is the index whose stored fields pre-fill the form. Every stored entry is first
 * loaded into four parallel lists (Name, Price, Days, perDay), and the save and delete handlers
 * rewrite the preferences from those lists. Saving reopens this activity on the saved index.
 * Deleting shifts later entries down one index and returns to ActivityWishList.
 */
package com.torbevio.aifmobilekunji;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityAddWishlist extends PopMenuActivity {

	SwipeRefreshLayout mSwipeRefreshLayout;
	JSONParser jp = new JSONParser();
	ListView lvMenu;
	ActivityWishListAdapter customAdapter;
	int size;
	ArrayList<ActivityWishListItem> menuArray = new ArrayList<ActivityWishListItem>();
	private ImageView imgDP;
	private TextView txtDP;
	String result,ID;
	ProgressDialog pdLoad;
	private static ProgressDialog dialog;
	String hCnt,uCnt,pCnt,dCnt,tCnt;
	TextView tv;
	JSONObject serializer = new JSONObject();
	int loadFL = 0;
	ArrayList<String>Name = new ArrayList<String>();
	ArrayList<Integer>Price = new ArrayList<Integer>();
	ArrayList<Integer>Days = new ArrayList<Integer>();
	ArrayList<Integer>perDay = new ArrayList<Integer>();
	/**
	 * Index of the entry shown in the form, or -1 for a new one; after a save it holds the stored
	 * index, which is passed on when the activity reopens.
	 */
	int pos = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_wish);
		setMenu();
		ConnectionDetector cn = new ConnectionDetector(
				getApplicationContext());
		cn.isConnectingToInternet();
		
		Bundle b = getIntent().getExtras();
		// ActivityWishList passes the tapped row position here, or -1 from its add button.
		pos = b.getInt("pos");
		
		try {

			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() can return null this early; the empty catch swallows the resulting
			// exception so the screen still opens.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}catch (Exception ex){

		}

		pdLoad = ProgressDialog.show(this, "Retrieving Data",
				"Please wait....", true);

		pdLoad.dismiss();

		//Populating the items
		final EditText txtName = (EditText)findViewById(R.id.txtName);
		final EditText txtPrice = (EditText)findViewById(R.id.txtPrice);
		final EditText txtTime = (EditText)findViewById(R.id.txtTimePeriod);
		final RelativeLayout rlResult = (RelativeLayout)findViewById(R.id.rlResult);
		final EditText txtSavingPerDay = (EditText)findViewById(R.id.txtSavingPerDay);

		rlResult.setVisibility(View.GONE);
		SharedPreferences prefs = this.getSharedPreferences(
				"WishlistItems", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		menuArray.clear();
		// With no saved list the default 0 skips the loop and leaves all four lists empty.
		size = prefs.getInt("Status_size", 0);

		// Every entry is loaded so that list index i matches key suffix i, which the save and
		// delete loops rely on; only the entry at pos also fills the form.
		for(int i=0;i<size;i++) {
			if(i==pos){
				txtName.setText(prefs.getString("Name_" + i, null));
				int price = prefs.getInt("Price_"+i,0);
				int day = prefs.getInt("Days_"+i,0);
				txtPrice.setText(Integer.toString(price));
				txtTime.setText(Integer.toString(day));
				rlResult.setVisibility(View.VISIBLE);
				int preDay = prefs.getInt("PerDay_"+i,0);
				Double pricePerDay = Double.parseDouble(Integer.toString(preDay));
				// DecimalFormat uses the last grouping interval, so this groups by three: 1234567
				// is shown as "1,234,567".
				NumberFormat formatter = new DecimalFormat("##,##,###");
				String number = formatter.format(pricePerDay);
				txtSavingPerDay.setText(number);
			}
			Name.add(prefs.getString("Name_" + i, null));
			Price.add(prefs.getInt("Price_"+i,0));
			Days.add(prefs.getInt("Days_"+i,0));
			perDay.add(prefs.getInt("PerDay_"+i,0));
		}
		editor.commit();
		
		Button btnSave = (Button)findViewById(R.id.btnAdd);
		Button btnDelete = (Button)findViewById(R.id.btnDelete);
		
		// A new entry has nothing stored yet to delete.
		if (pos == -1){
			btnDelete.setVisibility(View.GONE);
		}else {
			btnDelete.setVisibility(View.VISIBLE);
		}

		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				}catch (Exception ex){

				}
				String n = txtName.getText().toString();
				String priceText = txtPrice.getText().toString();
				String timeText = txtTime.getText().toString();
				//Error check
				if (n.equals("")) {
					txtName.setError("Mandatory Field!");
					} else if (priceText.equals("")) {
							txtPrice.setError("Mandatory Field!");
							} else if (timeText.equals("")) {
								txtTime.setError("Mandatory Field!");
									} else {
										try {
											// Text that is not a number makes parseDouble throw,
											// which the catch below handles.
											Double r = Double.parseDouble(priceText);
											Double t = Double.parseDouble(timeText);
											// Example: price 3000 over 30 days gives 100.0. A
											// period of 0 gives Infinity (or NaN for 0/0) rather
											// than an exception; intValue() then turns Infinity
											// into Integer.MAX_VALUE and NaN into 0.
											Double pd = r/t;
											// Only a new entry is appended. For an existing one
											// the lists keep the old values, and the loop below
											// writes the form values straight to index pos.
											if(pos == -1) {
												Name.add(n);
												int num = r.intValue();
												Price.add(num);
												num = t.intValue();
												Days.add(num);
												// intValue() truncates toward zero, so 100 over 7
												// days (14.28…) is stored as 14.
												num = pd.intValue();
												perDay.add(num);
											}
											rlResult.setVisibility(View.VISIBLE);
											// The display uses the absolute value, while the
											// stored PerDay keeps its sign.
											Double pricePerDay = Math.abs(pd);
											NumberFormat formatter = new DecimalFormat("##,##,###");
											String number = formatter.format(pricePerDay);
											txtSavingPerDay.setText(number);

											SharedPreferences sp = getSharedPreferences("WishlistItems",
													MODE_PRIVATE);
											SharedPreferences.Editor mEdit1 = sp.edit();

											// For a new entry Name.size() already counts the
											// appended item.
											mEdit1.putInt("Status_size", Name.size());
											// With pos at -1, the first pass takes the else branch
											// and sets pos to the last index. When the loop
											// reaches that index it writes the form values, which
											// equal the ones just appended.
											for(int i=0;i<Name.size();i++)
											{
												if(i==pos){
													mEdit1.remove("Name_" + i   );
													mEdit1.putString("Name_"+ i, n);
													mEdit1.remove("Price_" + i  );
													mEdit1.putInt("Price_"+ i, r.intValue());
													mEdit1.remove("Days_" + i  );
													mEdit1.putInt("Days_"+ i, t.intValue());
													mEdit1.remove("PerDay_" + i  );
													mEdit1.putInt("PerDay_"+ i, pd.intValue());
													pos = i;
												}else {
													mEdit1.remove("Name_" + i   );
													mEdit1.putString("Name_"+ i, Name.get(i));
													mEdit1.remove("Price_" + i  );
													mEdit1.putInt("Price_"+ i, Price.get(i));
													mEdit1.remove("Days_" + i  );
													mEdit1.putInt("Days_"+ i, Days.get(i));
													mEdit1.remove("PerDay_" + i  );
													mEdit1.putInt("PerDay_"+ i, perDay.get(i));

													// A new wish is stored at the end of the list
													if(pos == -1) {
														pos = Name.size() - 1;
													}
												}
											}
											// commit() writes synchronously, so the reopened
											// activity reads the new values.
											mEdit1.commit();


											final AlertDialog alertDialog = new AlertDialog.Builder(
													ActivityAddWishlist.this).create();
											alertDialog.setTitle("Data Saved!");
											// Setting Dialog Message
											alertDialog.setMessage("Data saved successfully!");

											// Setting Icon to Dialog
											alertDialog.setIcon(R.drawable.success);

											// Setting Continue Button: reopens the saved wish
											alertDialog.setButton("Continue",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog,
																int which) {
															alertDialog.dismiss();
															// Finishing before restarting replaces this screen
															// with a fresh one that reloads from preferences and
															// now shows the delete button.
															finish();
															Intent myIntent = new Intent(ActivityAddWishlist.this,
																	ActivityAddWishlist.class);
															Bundle b = new Bundle();
															b.putInt("pos",pos );
															myIntent.putExtras(b);
															startActivity(myIntent);
														}
													});
											// Showing Alert Dialog
											alertDialog.show();
										}catch (Exception e){
											// A price or period that is no number, or any
											// exception while saving, sends the user to
											// MainActivity instead.
											Intent i = new Intent(getApplicationContext(), MainActivity.class);
											startActivity(i);

											e.printStackTrace();
										}
						}
				
			}
		});

		btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				}catch (Exception ex){

				}
				try {

					// The positive button is the one labelled "cancel" and only closes the dialog;
					// the negative "Delete" button deletes the entry.
					AlertDialog myQuittingDialogBox =new AlertDialog.Builder(ActivityAddWishlist.this)
							.setTitle("Delete")
							.setMessage("Do you want to Delete this wish?")
							.setPositiveButton("cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("Delete", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {

									SharedPreferences sp = getSharedPreferences("WishlistItems",
											MODE_PRIVATE);
									SharedPreferences.Editor mEdit1 = sp.edit();
									// clear() empties the whole file first, so the old last index
									// is not left behind once every entry moves down one.
									mEdit1.clear();
									mEdit1.putInt("Status_size", Name.size() - 1);
									// Example: with entries 0 to 3 and pos 1, entry 0 stays, 2
									// becomes 1 and 3 becomes 2, pos is skipped, and Status_size
									// becomes 3.
									for(int i=0;i<Name.size();i++)
									{
										if(i>pos && pos != -1){
											mEdit1.remove("Name_" + i);
											mEdit1.putString("Name_" + (i - 1), Name.get(i));
											mEdit1.remove("Price_" + i  );
											mEdit1.putInt("Price_"+ (i - 1), Price.get(i));
											mEdit1.remove("Days_" + i  );
											mEdit1.putInt("Days_"+ (i - 1), Days.get(i));
											mEdit1.remove("PerDay_" + i  );
											mEdit1.putInt("PerDay_"+ (i - 1), perDay.get(i));

										}else{
											if(i != pos){
												mEdit1.remove("Name_" + i);
												mEdit1.putString("Name_" + i, Name.get(i));
												mEdit1.remove("Price_" + i  );
												mEdit1.putInt("Price_"+ i, Price.get(i));
												mEdit1.remove("Days_" + i  );
												mEdit1.putInt("Days_"+ i, Days.get(i));
												mEdit1.remove("PerDay_" + i  );
												mEdit1.putInt("PerDay_"+ i, perDay.get(i));
											}
										}
									}
									mEdit1.commit();
									Intent myIntent = new Intent(ActivityAddWishlist.this,
											ActivityWishList.class);
									// NEW_TASK with CLEAR_TASK drops the earlier list and form
									// screens, so only a fresh list built from the shortened data
									// remains.
									myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
											Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(myIntent);
									finish();
								}
							}).create();
					myQuittingDialogBox.show();
				}catch (Exception e){
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(i);

					e.printStackTrace();
				}
			}
		});
	}


}

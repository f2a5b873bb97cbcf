/*
 * Lists the saved wishlist entries in a ListView, reading each name and PerDay amount from the
 * "WishlistItems" preferences up to Status_size. Tapping a row opens ActivityAddWishlist with that
 * row's position as "pos", and the add image opens it with -1 for a new entry. Without an internet
 * connection only an alert is shown and the list is not built. onResume calls onCreate again, so
 * the list is rebuilt each time the screen comes to the front, for example after an entry is saved
 * or deleted.
 */
package com.torbevio.aifmobilekunji;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityWishList extends PopMenuActivity implements SwipeRefreshLayout.OnRefreshListener {

	SwipeRefreshLayout mSwipeRefreshLayout;
	JSONParser jp = new JSONParser();
	ListView lvMenu;
	ActivityWishListAdapter customAdapter;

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

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wishlist);

		setMenu();

		ConnectionDetector cn = new ConnectionDetector(
				getApplicationContext());
		Boolean InternetCon=cn.isConnectingToInternet();
		// In this branch no adapter or click listeners are set, so the screen stays empty until it
		// is resumed with a connection.
		if (InternetCon==false) {
			Utils u = new Utils();
			u.showAlertDialog(ActivityWishList.this,
					"No Internet Connection",
					"Please connect internet and try again.", false);
			}else {
			pdLoad = ProgressDialog.show(this, "Retrieving Data",
					"Please wait....", true);

			SharedPreferences prefs = this.getSharedPreferences(
					"WishlistItems", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			menuArray.clear();
			int size = prefs.getInt("Status_size", 0);
			// Missing keys fall back to an empty name and a per-day amount of 0 rather than
			// skipping the row.
			for(int i=0;i<size;i++) {
				String n = prefs.getString("Name_" + i, "");
				int p = prefs.getInt("PerDay_"+i,0);
				ActivityWishListItem tmpItem = new ActivityWishListItem(n, R.drawable.menu_new, n, "",p);
				menuArray.add(tmpItem);
			}
			editor.commit();

			ActivityWishListAdapter mA = new ActivityWishListAdapter(ActivityWishList.this,ActivityWishList.this, menuArray);
			lvMenu = (ListView)findViewById(R.id.lvWishlistMenu);
			lvMenu.setAdapter(mA);
			lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> a, View v, final int position,
										long id) {
					ConnectionDetector cn = new ConnectionDetector(
							getApplicationContext());
					Object o = lvMenu.getItemAtPosition(position);
					ActivityWishListItem item = (ActivityWishListItem)o;
					Intent myIntent = new Intent(ActivityWishList.this,
							ActivityAddWishlist.class);
					Bundle b = new Bundle();
					// Rows are added in index order, so the row position equals the preference
					// index that ActivityAddWishlist loads.
					b.putInt("pos",position);
					myIntent.putExtras(b);
					startActivity(myIntent);
				}
			});

			//add images
			ImageView btnAdd = (ImageView)findViewById(R.id.btnAddWish);
			btnAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(ActivityWishList.this,
							ActivityAddWishlist.class);
					Bundle b = new Bundle();
					// -1 tells ActivityAddWishlist to start an empty form and hide its delete
					// button.
					b.putInt("pos",-1 );
					myIntent.putExtras(b);
					startActivity(myIntent);
				}
			});

			pdLoad.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Calling onCreate again sets the layout again and reloads the preferences, which picks up
		// changes made in ActivityAddWishlist.
		onCreate(null);
	}
	@Override
	public void onRestart()
	{
		super.onRestart();
	}
	@Override
	public void onRefresh() {
		loadFL = 1;
		mSwipeRefreshLayout.setRefreshing(true);
	}

}

/*
 * Lists the learning topics and opens the matching screen for whichever row is tapped. Three
 * parallel arrays feed CustomListAdapter, one row per index, and the click handler maps each row
 * position to a target activity, passing a CONTENT_TYPE string where one target serves several
 * topics. Each tap also plays a short click sound through a single MediaPlayer field that is
 * released and recreated per tap.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class ContentsActivity extends PopMenuActivity {
	MediaPlayer mPlayer; 
	ListView list;
	/**
	 * Entries line up by index with title and icons, so all three arrays must keep the same length
	 * and order; rows 4 to 8 have an empty subtitle.
	 */
	String[] subtitle = {
			"Employment",
			"Earnings",
			"Savings",
			"Banking",
			"",
			"",
			"",
			"",
			"",
	};

	String[] title = {
			"Employment and Earnings",
			"Salary and its Components",
			"How to open a bank account?",
			"How to withdraw money from ATM?",
			"How to use Net Banking to Transfer Money?",
			"How to Pay Online Bill?",
			"How to Book Online Train Ticket?",
			"How to Buy Product Online from Flipkart?",
			"Employment (Full Image)"
	};
	Integer[] icons = {
			R.drawable.coins_in_hand,
			R.drawable.coins_in_hand,
			R.drawable.bank,
			R.drawable.atm,
			R.drawable.net,
			R.drawable.internet,
			R.drawable.train,
			R.drawable.flipkart,
			R.drawable.coins_in_hand,
	};

	@Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.content_layout);
      setMenu();
	  CustomListAdapter adapter=new CustomListAdapter(this, title, subtitle, icons);
	    list=(ListView)findViewById(R.id.list);
	    list.setAdapter(adapter);
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	    	@Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    		// Releasing the previous player before creating the next keeps at most one click
	    		// player alive, however fast rows are tapped.
	    		if (mPlayer != null) mPlayer.release();
	    		mPlayer=MediaPlayer.create(ContentsActivity.this,R.raw.click);
	    		mPlayer.start();
	    		// CONTENT_TYPE tells a shared target which topic to show; SalaryActivity and
	    		// BankAccount are started without it.
	    		Bundle b=new Bundle();
	    		if (position == 0) {
	    			Intent i = new Intent(getApplicationContext(), SlideShowActivity.class);
	        		b.putString("CONTENT_TYPE", "EMPLOYMENT");
	        		i.putExtras(b);
	        		startActivity(i);
	    		}
	    		else if (position == 1) {
	        			Intent i = new Intent(getApplicationContext(), SalaryActivity.class);
	        			startActivity(i);
	    		}
	    		else if (position == 2) {
	        			Intent i = new Intent(getApplicationContext(), BankAccount.class);
	        			startActivity(i);
	    		}
	    		else if (position == 3) {
		    		// Rows 3 to 7 all open ATMActivity and differ only in the CONTENT_TYPE value
		    		// sent with it.
		    		Intent i = new Intent(getApplicationContext(), ATMActivity.class);
		    		b.putString("CONTENT_TYPE", "ATM");
		    		i.putExtras(b);
		    		startActivity(i);
	    		}
	    		else if (position == 4) {
		    		Intent i = new Intent(getApplicationContext(), ATMActivity.class);
		    		b.putString("CONTENT_TYPE", "NET_BANKING");
		    		i.putExtras(b);
		    		startActivity(i);
	    		}
	    		else if (position == 5) {
		    		Intent i = new Intent(getApplicationContext(), ATMActivity.class);
		    		b.putString("CONTENT_TYPE", "ONLINE_BILL");
		    		i.putExtras(b);
		    		startActivity(i);
	    		}
	    		else if (position == 6) {
		    		Intent i = new Intent(getApplicationContext(), ATMActivity.class);
		    		b.putString("CONTENT_TYPE", "TRAIN_TICKET");
		    		i.putExtras(b);
		    		startActivity(i);
	    		}
	    		else if (position == 7) {
		    		Intent i = new Intent(getApplicationContext(), ATMActivity.class);
		    		b.putString("CONTENT_TYPE", "FLIPKART");
		    		i.putExtras(b);
		    		startActivity(i);
	    		}
	    		else if (position == 8) {
	    			Intent i = new Intent(getApplicationContext(), SlideShowActivity.class);
	        		b.putString("CONTENT_TYPE", "EMPLOYMENT_FULL");
	        		i.putExtras(b);
	        		startActivity(i);
	    		}
	    		else {
		            // Reached only for a position above 8, where that row's subtitle is shown as a
		            // short toast.
		            String  selectedItem = subtitle[+position];
		            Toast.makeText(getApplicationContext(), selectedItem, Toast.LENGTH_SHORT).show();
	    		}
	        }
    });
   }
   
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.menu_contents, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    int id = item.getItemId();
	    // The settings item is consumed with no action; any other item is handed to the
	    // superclass.
	    if (id == R.id.action_settings) {
	        return true;
	    }
	    return super.onOptionsItemSelected(item);
	}

}

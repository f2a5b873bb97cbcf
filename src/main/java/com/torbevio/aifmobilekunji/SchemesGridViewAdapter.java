/*
 * Shows a list of menu items as grid cells and, when an item's icon or title is tapped, opens the
 * screen that matches its key. getView inflates a row or reuses a recycled one through the
 * RecordHolder kept in the row's tag, fills the title, and styles the icon and text from the
 * adapter's type string. It then attaches two click listeners with identical routing that bundle a
 * CONTENT_TYPE extra and start an activity. The context must be an Activity, since it is cast to
 * one to get the inflater and is used to start each screen.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The data list passed to the constructor is kept as the same list given to the superclass, so
 * getView reads the items the ArrayAdapter manages.
 */
public class SchemesGridViewAdapter extends ArrayAdapter<CustomGridItem> {
	Context context;
	LinearLayout ll;
	int layoutResourceId;
	ArrayList<CustomGridItem> data = new ArrayList<CustomGridItem>();
	/**
	 * Selects the row style: "impTopic" shows the item's bitmap, "scheme" hides the icon and
	 * recolours the title, and any other value only hides the icon.
	 */
	String type;

	public SchemesGridViewAdapter(Context context, int layoutResourceId,
			ArrayList<CustomGridItem> data, String type) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RecordHolder holder = null;

		// A null convertView means no recycled row is available, so a new one is inflated and its
		// child views are looked up once and cached in the tag.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new RecordHolder();
			holder.txtSchemeTitle = (TextView) row
					.findViewById(R.id.txtSchemeTitle);
			holder.imgMenuIcon = (ImageView) row.findViewById(R.id.imgMenuIcon);

			row.setTag(holder);
		} else {
			holder = (RecordHolder) row.getTag();
		}

		// The item is captured as final so each listener below opens the screen for this position,
		// even after the row view is recycled for another item.
		final CustomGridItem item = data.get(position);
		holder.txtSchemeTitle.setText(item.getTitle());

		if (type.equals("impTopic")) {
			holder.imgMenuIcon.setImageBitmap(item.getImage());
			holder.imgMenuIcon.setVisibility(View.VISIBLE);
			holder.txtSchemeTitle.setTextSize(16);
		} else if (type.equals("scheme")) {
			holder.imgMenuIcon.setVisibility(View.GONE);
			// This is the same colour string SchemesMenuActivity uses for the scheme header
			// background.
			holder.txtSchemeTitle.setTextColor(Color.parseColor("#8ac53e"));
			holder.txtSchemeTitle.setTextSize(16);
		} else {
			holder.imgMenuIcon.setVisibility(View.GONE);
		}

			// Listeners are set again on every bind rather than only at inflation, so a reused row
			// never keeps the previous item's target.
			holder.imgMenuIcon.setOnClickListener(new View.OnClickListener() {

	            public void onClick(View v) {
	            	Intent i;
	            	Bundle b = new Bundle();
	            	// getKeyValue must not return null, because equals is called on it directly.
	            	String keyValue = item.getKeyValue();	            	
					b.putString("CONTENT_TYPE", keyValue);
					
					// Only OPEN_BANK_ACCOUNT goes to BankAccount with the key unchanged. The next
					// five how-to keys all open ATMActivity and each is translated to its own
					// CONTENT_TYPE, for example WITHDRAW_FROM_ATM becomes "ATM".
					if (keyValue.equals("OPEN_BANK_ACCOUNT"))
					{
						i = new Intent(context, BankAccount.class);
						b.putString("CONTENT_TYPE", keyValue);						
					}
					else if (keyValue.equals("WITHDRAW_FROM_ATM"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "ATM");
					}
					else if (keyValue.equals("INTERNET_BANKING"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "NET_BANKING");
					}
					else if (keyValue.equals("PAY_BILL"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "ONLINE_BILL");
					}
					else if (keyValue.equals("BOOK_TICKET"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "TRAIN_TICKET");
					}
					else if (keyValue.equals("BUY_PRODUCT"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "FLIPKART");
					}	
					else
					{
						// Any other key, such as the important-topic and scheme keys, opens
						// SlideShowActivity with the key itself as CONTENT_TYPE.
						i = new Intent(context, SlideShowActivity.class);
						b.putString("CONTENT_TYPE", keyValue);
					}					
					
	            	i.putExtras(b);
	            	context.startActivity(i);
	            }
	        });
		
			// The title repeats the icon's routing, so tapping either part of a cell opens the
			// same screen.
			holder.txtSchemeTitle.setOnClickListener(new View.OnClickListener() {

	            public void onClick(View v) {
	            	Intent i;
	            	Bundle b = new Bundle();
	            	String keyValue = item.getKeyValue();	            	
					b.putString("CONTENT_TYPE", keyValue);
					
					if (keyValue.equals("OPEN_BANK_ACCOUNT"))
					{
						i = new Intent(context, BankAccount.class);
						b.putString("CONTENT_TYPE", keyValue);						
					}
					else if (keyValue.equals("WITHDRAW_FROM_ATM"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "ATM");
					}
					else if (keyValue.equals("INTERNET_BANKING"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "NET_BANKING");
					}
					else if (keyValue.equals("PAY_BILL"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "ONLINE_BILL");
					}
					else if (keyValue.equals("BOOK_TICKET"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "TRAIN_TICKET");
					}
					else if (keyValue.equals("BUY_PRODUCT"))
					{
						i = new Intent(context, ATMActivity.class);
						b.putString("CONTENT_TYPE", "FLIPKART");
					}	
					else
					{
						i = new Intent(context, SlideShowActivity.class);
						b.putString("CONTENT_TYPE", keyValue);
					}					
					
	            	i.putExtras(b);
	            	context.startActivity(i);
	            }
	        });
		
		return row;
	}

	static class RecordHolder {
		TextView txtSchemeTitle;
		ImageView imgMenuIcon;
	}
}

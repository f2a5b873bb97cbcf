/*
 * Feeds a list view with one row per wish-list item, showing its title and its count as a per-day
 * rupee amount. getView inflates the row layout only when no recycled view is offered, and stores
 * the two text views in a RecordHolder tag so later calls skip the lookups.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class ActivityWishListAdapter extends BaseAdapter {

	private Activity activity;
	int evenOdd;
	/**
	 * Static, so it is shared by every adapter instance, and each constructor call replaces it.
	 */
	private static ArrayList<ActivityWishListItem> menuList;
	private LayoutInflater inflater;

	public ActivityWishListAdapter(Activity activity, Context context, ArrayList<ActivityWishListItem> data) {
		menuList = data;
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.evenOdd = 1;
	}

	public int getCount() {
		return menuList.size();
	}

	public Object getItem(int position) {
		return menuList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_wishlist_item, null);
			holder = new RecordHolder();
			holder.txtTitle = (TextView) convertView
					.findViewById(R.id.txtTitle);
			holder.txtLinksCount = (TextView) convertView
					.findViewById(R.id.txtLinksCount);

			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

		ActivityWishListItem item = menuList.get(position);
		holder.txtTitle.setText(item.getTitle());
		Double priceperday = (double) item.getCount();

		// DecimalFormat uses only the last grouping interval, so digits group by three with no
		// decimals: a count of 1250000 prints as 1,250,000.
		NumberFormat formatter = new DecimalFormat("##,##,###");
		String priceperdaystr = formatter.format(priceperday);

		// A row titled exactly Wish shows only the label, with no amount.
		if (item.getTitle().equals("Wish"))
			holder.txtLinksCount.setText("Per Day");
		else
			holder.txtLinksCount.setText("Rs. " + priceperdaystr + " "
					+ "Per Day");
		return convertView;
	}

	static class RecordHolder {
		TextView txtTitle;
		TextView txtLinksCount;
	}

}

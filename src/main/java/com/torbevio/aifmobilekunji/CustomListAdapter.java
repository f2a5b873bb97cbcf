/*
 * Fills each list row from three parallel arrays. The title array is handed to ArrayAdapter, so it
 * alone sets how many rows there are. getView reads the two texts and the icon at the same index
 * of all three arrays.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row a topic: its title, subtitle and icon, read from parallel arrays by position.
 */
public class CustomListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] title;
	private final String[] subtitle;
	private final Integer[] icons;

	/**
	 * subtitle and icons need an entry at every index of title. The count comes from title only,
	 * so a shorter array throws when that row is drawn.
	 */
	public CustomListAdapter(Activity context, String[] title, String[] subtitle, Integer[] icons) {
		super(context, R.layout.list_single, title);
		this.context = context;
		this.title = title;
		this.subtitle = subtitle;
		this.icons = icons;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call, and the passed-in view is not reused.
		View rowView = inflater.inflate(R.layout.list_single, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txtListTitle);
		TextView txtSubtitle = (TextView) rowView.findViewById(R.id.txtListSubtitle);
		ImageView imgIcon = (ImageView) rowView.findViewById(R.id.imgIcon);

		txtTitle.setText(title[position]);
		txtSubtitle.setText(subtitle[position]);
		imgIcon.setImageResource(icons[position]);
		return rowView;
	}
}

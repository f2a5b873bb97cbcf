/*
 * Fills each grid cell from a list of CustomGridItem objects and makes its play control open
 * PracticeActivity for that item. getView inflates the row layout only when no recycled view is
 * given, caches its child views in a RecordHolder stored as the view's tag, and rebinds title,
 * icon, score images and score text on every call.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomGridViewAdapter extends ArrayAdapter<CustomGridItem> {

	Context context;
	int layoutResourceId;
	ArrayList<CustomGridItem> data = new ArrayList<CustomGridItem>();
		 
	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<CustomGridItem> data)  {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;

	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RecordHolder holder = null;
		
		if (row == null) {
			// The cast requires the context given to the constructor to be an Activity; any other
			// Context type throws ClassCastException here.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new RecordHolder();
			holder.txtMenuTitle = (TextView)row.findViewById(R.id.txtMenuTitle);
			holder.imgMenuIcon = (ImageView)row.findViewById(R.id.imgMenuIcon);
			holder.imgScore1 = (ImageView)row.findViewById(R.id.imgScore1);
			holder.imgScore2 = (ImageView)row.findViewById(R.id.imgScore2);
			holder.imgScore3 = (ImageView)row.findViewById(R.id.imgScore3);			
			holder.btnMenuPlay = (TextView)row.findViewById(R.id.btnMenuPlay);
			holder.txtScore = (TextView)row.findViewById(R.id.txtScore);			
			
			row.setTag(holder);
		} else {
			// A recycled row reuses the cached lookups instead of calling findViewById again.
			holder = (RecordHolder) row.getTag();
		}
		final CustomGridItem item=data.get(position);	
		holder.txtMenuTitle.setText(item.getTitle());
		holder.imgMenuIcon.setImageBitmap(item.getImage());
		holder.imgScore1.setImageBitmap(item.getImgScore1());
		holder.imgScore2.setImageBitmap(item.getImgScore2());
		holder.imgScore3.setImageBitmap(item.getImgScore3());
		// Example: an item whose score was never set shows "Top Score: 0".
		holder.txtScore.setText("Top Score: " + item.getScore());

		// The listener is replaced on every bind, so a recycled row launches the item it now
		// shows, not the one it showed before.
		holder.btnMenuPlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
			
				Bundle b=new Bundle();
				Intent i = new Intent(context, PracticeActivity.class);
				String keyValue = item.getKeyValue();
				b.putString("CONTENT_TYPE", keyValue);
				i.putExtras(b);
				context.startActivity(i);
	        }
	    });
		return row;
	}

	 static class RecordHolder{
		TextView txtMenuTitle;
		ImageView imgMenuIcon;
		ImageView imgScore1;
		ImageView imgScore2;
		ImageView imgScore3;		
		TextView btnMenuPlay;
		TextView txtScore;
	 }	
}

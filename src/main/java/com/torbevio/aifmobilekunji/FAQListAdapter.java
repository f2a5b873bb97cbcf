/*
 * Shows one expandable-style row per question, pairing the question at each position with the
 * answer at the same position. Each row gets a fresh layout, hides its info table and the ID
 * label, and appends a single table row holding the answer. The answer list must be at least as
 * long as the question list, since both are indexed by the same position.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class FAQListAdapter extends ArrayAdapter<String>  {

	private final Activity context;
	private final ArrayList<String> title;
	private final ArrayList<String> ans;
	   
	public FAQListAdapter(Activity context, ArrayList<String> title, ArrayList<String> ans ) {
		super(context, R.layout.question_listview, title);
		this.context = context;
		this.title =  title;
		this.ans =  ans;
	}
	   
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.question_listview, null, true);
		   
		// This label and dateDt both resolve to the same view, so the heading set below lands
		// there.
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txtDate);
		TextView dateMn = (TextView) rowView.findViewById(R.id.txtMon);
		TextView dateYr = (TextView) rowView.findViewById(R.id.txtYr);
		TextView dateDt = (TextView) rowView.findViewById(R.id.txtDate);
		TextView txtQues = (TextView) rowView.findViewById(R.id.txtQuestion);
		TextView txtID = (TextView) rowView.findViewById(R.id.txtid);
		TableLayout tbl = (TableLayout) rowView.findViewById(R.id.tblQA);
		TableLayout tblInfo = (TableLayout) rowView.findViewById(R.id.tblInfo);
		tblInfo.setVisibility(View.GONE);
		// Every row gets the same heading text regardless of position.
		txtTitle.setText("Question 1");
		txtQues.setText(title.get(position));
		txtID.setVisibility(View.INVISIBLE);

		// Because a new row layout is inflated on each call, the answer table starts empty and
		// holds just this one added row.
		TableRow tr = new TableRow(getContext());
		tr.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tr.setPadding(10, 10, 10, 10);
		tr.setBackgroundResource(R.drawable.listbackground);
		
		TextView labelTV = new TextView(getContext());
		// The answer is parsed as HTML and then reduced to plain text, so markup such as line
		// breaks and bold is stripped rather than styled.
		labelTV.setText(Html.fromHtml(ans.get(position)).toString());
		// A weight of 1 lets the answer text take the row's remaining width.
		labelTV.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1f));
		labelTV.setPadding(10, 10, 10, 10);	
		
		tr.addView(labelTV);
		
		tbl.addView(tr);
		
		return rowView;
	}
}

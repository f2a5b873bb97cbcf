/*
 * Builds one list row per question from parallel string arrays: question text, subtitle, month
 * value, a hidden id, and an answer shown as plain text in a table row added to the row's table.
 * The adapter's item count comes from title, so every array that getView reads must be at least
 * that long.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class QuestionListAdapter  extends ArrayAdapter<String> {

	
	private final Activity context;
	private final String[] title;
	private final String[] subtitle;
	private final Integer[] icons;
	private final String [] Mon;
	private final String [] Yr;
	private final String [] qid;
	private final String [] ans;
	
	 public QuestionListAdapter(Activity context,
		      String[] title,String[] qid,String[] subtitle,Integer[] icons,String[] Mon,
		      String[] Yr,
		      String[] ans) {
		      // title is also the adapter's backing list, so its length sets the number of rows.
		      super(context, R.layout.question_listview, title);
		      this.context = context;
		      this.title=title;
		      this.subtitle=subtitle;
		      this.icons=icons;
		      this.Mon=Mon;
		      this.Yr=Yr;
		      this.qid=qid;
		      this.ans=ans;
		    
		      
		    }
	 

	@Override
	    public View getView(int position, View view, ViewGroup parent) {
	      LayoutInflater inflater = context.getLayoutInflater();
	      // A new row is inflated on each call, so the answer row added below is the only one in
	      // its table.
	      View rowView= inflater.inflate(R.layout.question_listview, null,true);
	      
	      // txtTitle and txtDt look up the same id, so the subtitle written into txtDt replaces
	      // the "Question 1" text.
	      TextView txtTitle = (TextView) rowView.findViewById(R.id.txtDate);
	      TextView txtMon = (TextView) rowView.findViewById(R.id.txtMon);
	      TextView txtYr = (TextView) rowView.findViewById(R.id.txtYr);
	      TextView txtDt = (TextView) rowView.findViewById(R.id.txtDate);
	      TextView txtQues = (TextView) rowView.findViewById(R.id.txtQuestion);
	      TextView txtID = (TextView) rowView.findViewById(R.id.txtid);
	      TableLayout tbl=(TableLayout) rowView.findViewById(R.id.tblQA);
	      
	      txtTitle.setText("Question 1");
	      txtQues.setText(title[position]);
	      txtDt.setText(subtitle[position]);
	      txtMon.setText(Mon[position]);
	      txtID.setText(qid[position]);
	      
	       // The id stays in the row but hidden; INVISIBLE keeps its space.
	       txtID.setVisibility(View.INVISIBLE);
	       TextView labelTV;
		    	 
		  // add a table row holding the answer text
		  TableRow tr = new TableRow(getContext());
		     tr.setBackgroundResource(R.drawable.listbackground);
			    labelTV = new TextView(getContext());
			    // Html.fromHtml parses markup in the answer, and toString drops the styling,
			    // leaving plain text.
			    labelTV.setText(Html.fromHtml(ans[position]).toString());
			    labelTV.setLayoutParams(new TableRow.LayoutParams(
			       TableRow.LayoutParams.WRAP_CONTENT,
			       TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
			    labelTV.setPadding(10,10,10,10);
			   
			    tr.addView(labelTV);
			   
			    	tbl.addView(tr);

	      return rowView;

	 }
	
}

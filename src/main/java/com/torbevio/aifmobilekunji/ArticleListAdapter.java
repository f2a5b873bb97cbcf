/*
 * Renders article rows for a list view, showing each article's title and its body converted from
 * HTML into styled text.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ArticleListAdapter extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] articleText;
	private ArrayList<Article> articles;

	public ArticleListAdapter(Activity context, ArrayList<Article> articles,
			String[] articleText) {
		// The row count comes from the articleText array given to the superclass, while row
		// content comes from articles, so articles needs at least as many entries as that array.
		super(context, R.layout.article_listview, articleText);
		this.context = context;
		this.articles = articles;
		this.articleText = articleText;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// Inflates a new row on every call instead of reusing the offered view.
		View rowView = context.getLayoutInflater().inflate(
				R.layout.article_listview, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txtArticleTitle);
		TextView txtText = (TextView) rowView.findViewById(R.id.txtArticleText);

		Article a = articles.get(position);
		Spanned text = Html.fromHtml(a.getArticleText());  
		txtTitle.setText(a.getArticleTitle());
		txtText.setText(text);

		return rowView;
	}
}

/*
 * Backs a list of dictionary articles that can be narrowed by a search string. The row views and
 * the count come from the current list in dictionary, not from the string array handed to the
 * superclass. The filter searches allDictionary, the list given at construction, and
 * publishResults swaps the result into dictionary and refreshes the view. An empty or null search
 * restores the full list.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

public class DictionaryListAdapter extends ArrayAdapter<String>  implements Filterable  {

	
	/**
	 * Holds the filter built by the most recent getFilter call; each call replaces it with a new
	 * instance.
	 */
	Filter newFilter = null;
	private final Activity context;
	/**
	 * The list currently shown; getView and getCount read it, and publishResults replaces it after
	 * each filter pass.
	 */
	private ArrayList<Dictionary> dictionary;
	/**
	 * The full article list, kept as the source for every filter pass so that narrowing the search
	 * again never searches an already narrowed list.
	 */
	private final ArrayList<Dictionary> allDictionary;
	/**
	 * Passed to the superclass only; row content and the row count come from the Dictionary list.
	 */
	private final String[] articleText;
	public DictionaryListAdapter(Activity context, ArrayList<Dictionary> dictionary, String[] articleText) {
		super(context, R.layout.dictionary_listview, articleText);
		this.context = context;
		this.dictionary = dictionary;
		this.allDictionary = dictionary;
		this.articleText = articleText;
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call, and the article text is parsed as HTML so its
		// markup shows as styled text.
		View rowView = inflater.inflate(R.layout.dictionary_listview, null, true);
		TextView txtText = (TextView) rowView.findViewById(R.id.txtDictionaryText);
		
		Dictionary dic = dictionary.get(position);
		Spanned result = Html.fromHtml(dic.getArticleText());
		txtText.setText(result);
		return rowView;
	}
	
	@Override
	public int getCount() {
		return dictionary.size();
	}

	@Override
	public Filter getFilter() {
		  
		newFilter = new Filter() {

            @Override
            protected void publishResults( CharSequence constraint, FilterResults results) {
                Log.d("TAG", "publishResults");
                dictionary = (ArrayList<Dictionary>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();
                ArrayList<Dictionary> articles = new ArrayList<Dictionary>();

                // A null or empty prefix skips the search and returns the full list itself, not a
                // copy.
                if (prefix != null && prefix.toString().length() > 0) {
                	
                	for (int index = 0; index < allDictionary.size(); index++) {
                		String item = allDictionary.get(index).getArticleText();
						if (item.toLowerCase().contains(prefix.toString().toLowerCase())) {
							articles.add(allDictionary.get(index));
						}
					}
                	results.values = articles;
                    results.count = articles.size();
                	
                } else {
                    synchronized (allDictionary) {
                        results.values = allDictionary;
                        results.count = allDictionary.size();
                    }
                }
                return results;
            }
        };
		return newFilter;
	}
}

/*
 * Builds a fixed list of financial terms in memory and shows them in a list. Each term's text is
 * copied into a parallel array for DictionaryListAdapter. The adapter's filter is re-run on every
 * change to the search field. onCreate must fill the list before it builds that array, so both
 * have the same size and order.
 */
package com.torbevio.aifmobilekunji;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Financial terms with their meanings, narrowed by the search field.
 */
public class DictionaryActivity extends PopMenuActivity {

	ListView listView;
	DictionaryListAdapter adapter;
	private ArrayList<Dictionary> dictionary;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dictionary);
		setMenu();

		// The list must exist before fillDictionary runs, because addTerm appends to it and reads
		// its size.
		dictionary = new ArrayList<Dictionary>();
		fillDictionary();

		// This array is built once, index for index with dictionary, and handed to the adapter
		// together with the list.
		String[] articleText = new String[dictionary.size()];
		for (int i = 0; i < dictionary.size(); i++) {
			articleText[i] = dictionary.get(i).getArticleText();
		}
		adapter = new DictionaryListAdapter(this, dictionary, articleText);
		listView = (ListView) findViewById(R.id.lvDictionary);
		listView.setAdapter(adapter);

		EditText txtSearch = (EditText) findViewById(R.id.txtSearch);
		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The filter gets the whole current text of the field, not just the part that
				// changed. How it matches is left to the adapter.
				adapter.getFilter().filter(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void addTerm(String term, String meaning) {
		Dictionary d = new Dictionary();
		d.setModuleTitle("Dictionary");
		// Article numbers start at 1 and follow the order of adding, because the size is read
		// before the add: the first term gets 1 and the twelfth gets 12.
		d.setArticleNo(dictionary.size() + 1);
		// Stored with the term in bold tags before a colon, e.g. "<b>ATM: </b>a machine to
		// withdraw money...".
		d.setArticleText("<b>" + term + ": </b>" + meaning);
		dictionary.add(d);
	}

	/**
	 * The list keeps the order of these calls and is not sorted, so Budget and Compound Interest
	 * come after PIN.
	 */
	private void fillDictionary() {
		addTerm("Aadhaar", "a 12 digit individual identification number issued by Government of India, a proof of identity and address.");
		addTerm("ATM", "a machine to withdraw money from your bank account with an ATM card and its PIN.");
		addTerm("CIBIL", "Credit Information Bureau of India Limited, which keeps the record of all the loans sanctioned by the banks.");
		addTerm("Cost to Company (CTC)", "the total amount that your employer pays for you: gross salary and any extra benefits.");
		addTerm("EMI", "Equated Monthly Instalment: [P x R x (1+R)^N]/[(1+R)^N-1] for a loan P at a monthly rate R over N months.");
		addTerm("Gross Salary", "amount of salary paid after adding all benefits and allowances and before deducting any tax.");
		addTerm("IFSC", "Indian Financial System Code, the 11 digit code of a bank branch used to transfer money through NEFT or RTGS.");
		addTerm("Net Salary", "take-home salary, the actual amount one gets in hand after deductions.");
		addTerm("PAN", "Permanent Account Number, a ten-digit alphanumeric number issued by the Income Tax Department.");
		addTerm("PIN", "a four-digit password used to access a bank account at an ATM.");
		addTerm("Budget", "a plan for how you will spend your money.");
		addTerm("Compound Interest", "interest earned on the money you contribute and on its earnings.");
	}
}

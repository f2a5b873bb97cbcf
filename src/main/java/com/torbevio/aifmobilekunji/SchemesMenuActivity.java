/*
 * Builds the grid menu for one of three categories chosen by the "cat" string extra of the
 * launching intent. Each branch sets the header colour, title and header image, fills gridArray
 * with CustomGridItem entries of key, bitmap and label, and picks the type string that
 * SchemesGridViewAdapter uses to style rows. The keys given here are the ones the adapter later
 * matches to choose the activity to open.
 */
package com.torbevio.aifmobilekunji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SchemesMenuActivity extends PopMenuActivity {
	SchemesGridViewAdapter gvAdapter;
	GridView gridView;
	ArrayList<CustomGridItem> gridArray = new ArrayList<CustomGridItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scheme_menu);
		setMenu();

		// The intent must carry extras containing "cat". If there are no extras, b is null, and if
		// "cat" is missing, cat is null, and either case throws a NullPointerException.
		Bundle b = getIntent().getExtras();
		String cat = b.getString("cat");
		// This stays empty if cat matches no branch. The grid is then empty and the adapter falls
		// to its default style.
		String type = "";

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		LinearLayout llTitle = (LinearLayout) findViewById(R.id.llTitle);
		ImageView imgTitle = (ImageView) findViewById(R.id.imgTitle);

		if (cat.equals("howTo")) {
			llTitle.setBackgroundColor(Color.parseColor("#f5483c"));
			txtTitle.setText("HOW TO");
			imgTitle.setVisibility(View.GONE);

			// A single decoded bitmap is shared by all six how-to items.
			Bitmap earningsIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.quiz_icon_earnings);

			CustomGridItem mnu1 = new CustomGridItem("OPEN_BANK_ACCOUNT",
					earningsIcon, "OPEN BANK ACCOUNT");

			CustomGridItem mnu2 = new CustomGridItem("WITHDRAW_FROM_ATM",
					earningsIcon, "WITHDRAW \r\nFROM \r\nATM");

			CustomGridItem mnu3 = new CustomGridItem("INTERNET_BANKING",
					earningsIcon, "INTERNET BANKING FOR MONEY TRANSFER");

			CustomGridItem mnu4 = new CustomGridItem("PAY_BILL", earningsIcon,
					"PAY \r\nBILL \r\nONLINE");

			CustomGridItem mnu5 = new CustomGridItem("BOOK_TICKET",
					earningsIcon, "BOOK \r\nTRAIN \r\nTICKET \r\nONLINE");

			CustomGridItem mnu6 = new CustomGridItem("BUY_PRODUCT",
					earningsIcon, "BUY \r\nPRODUCT \r\nONLINE");

			gridArray.add(mnu1);
			gridArray.add(mnu2);
			gridArray.add(mnu3);
			gridArray.add(mnu4);
			gridArray.add(mnu5);
			gridArray.add(mnu6);

			// The adapter has no "howTo" case, so these items get its default style with the icon
			// hidden.
			type = "howTo";
		} else if (cat.equals("important")) {
			llTitle.setBackgroundColor(Color.parseColor("#f5483c"));
			imgTitle.setVisibility(View.GONE);
			txtTitle.setText("IMPORTANT TOPICS");

			// Each important topic gets its own icon, and these are displayed because the adapter
			// shows the image for "impTopic".
			Bitmap earningsIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.quiz_icon_earnings);
			Bitmap savingIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.quiz_icon_savings);
			Bitmap spendingIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.quiz_icon_spending);
			Bitmap financialIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.quiz_icon_fl);
			Bitmap borrowingsIcon = BitmapFactory.decodeResource(
					getResources(), R.drawable.quiz_icon_borrowings);
			Bitmap inflationIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.quiz_icon_inflation);

			CustomGridItem mnu1 = new CustomGridItem("EMPLOYMENT_AND_EARNINGS",
					earningsIcon, "EMPLOYMENT & EARNINGS");
			CustomGridItem mnu2 = new CustomGridItem("SAVINGS", savingIcon,
					"SAVINGS");
			CustomGridItem mnu3 = new CustomGridItem("SPENDINGS", spendingIcon,
					"SPENDINGS");
			CustomGridItem mnu4 = new CustomGridItem("FINANCIAL_PLANNING",
					financialIcon, "FINANCIAL PLANNING");
			CustomGridItem mnu5 = new CustomGridItem("BORROWING",
					borrowingsIcon, "BORROWING");
			CustomGridItem mnu6 = new CustomGridItem("INFLATION", inflationIcon,
					"INFLATION");

			gridArray.add(mnu1);
			gridArray.add(mnu2);
			gridArray.add(mnu3);
			gridArray.add(mnu4);
			gridArray.add(mnu5);
			gridArray.add(mnu6);

			// This string must match the adapter's "impTopic" check exactly, or the icons stay
			// hidden.
			type = "impTopic";
		} else if (cat.equals("scheme")) {
			llTitle.setBackgroundColor(Color.parseColor("#8ac53e"));
			
			// The scheme header keeps its image visible and uses the scheme drawable, while the
			// other categories hide it.
			imgTitle.setImageResource(R.drawable.scheme);
			txtTitle.setText("SCHEMES");
			
			Bitmap earningsIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.scheme);

			CustomGridItem mnu1 = new CustomGridItem("JAN_DHAN", earningsIcon,
					"PRADHAN MANTRI JAN DHAN YOJNA");

			CustomGridItem mnu2 = new CustomGridItem("JEEVAN_JYOTI",
					earningsIcon, "PRADHAN MANTRI JEEVAN JYOTI BIMA YOJNA");

			CustomGridItem mnu3 = new CustomGridItem("SURAKSHA_BIMA",
					earningsIcon, "PRADHAN MANTRI SURAKSHA BIMA YOJNA");

			CustomGridItem mnu4 = new CustomGridItem("ATAL_PENSION",
					earningsIcon, "ATAL \r\nPENSION \r\nYOJNA");

			gridArray.add(mnu1);
			gridArray.add(mnu2);
			gridArray.add(mnu3);
			gridArray.add(mnu4);

			type = "scheme";
		}

		gridView = (GridView) findViewById(R.id.gvSchemes);

		// Scheme rows use a separate item layout, and every other category shares
		// scheme_menu_item. Both layouts must contain txtSchemeTitle and imgMenuIcon for the
		// adapter's lookups.
		if (cat.equals("scheme")) {
			gvAdapter = new SchemesGridViewAdapter(this,
					R.layout.scheme_menu_item_green, gridArray, type);
		} else {
			gvAdapter = new SchemesGridViewAdapter(this,
					R.layout.scheme_menu_item, gridArray, type);
		}
		gridView.setAdapter(gvAdapter);
	}

}

/*
 * Shows a hard-coded set of articles one page at a time, with Previous and Next buttons to move
 * between pages. onCreate fills the article list, computes the page count and loads page 0. Each
 * button click moves the shared page index increment, reloads that page through loadList and then
 * lets CheckEnable adjust the buttons. loadList builds a fresh ArticleListAdapter for each page
 * and sets the module title from the page's first article.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ArticleActivity extends Activity {

	ListView listView;
	ArrayAdapter<Article> listAdapter;
	private ArrayList<Article> articles;
	private Button btn_next, btn_prev;
	private TextView title;
	/**
	 * Zero-based index of the page on screen, changed only by the two button handlers.
	 */
	private int increment = 0;
	private int pageCount;
	// number of list items
	public int TOTAL_LIST_ITEMS = 0;
	// number of items by page
	public int NUM_ITEMS_PAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);

		articles = new ArrayList<Article>();
		fillArticles();

		listView = (ListView) findViewById(R.id.lvArticles);
		btn_prev = (Button) findViewById(R.id.btnPrevArticle);
		btn_next = (Button) findViewById(R.id.btnNextArticle);
		title = (TextView) findViewById(R.id.txtModuleTitle);
		// The first page loads at index 0, so there is no earlier page to go back to.
		btn_prev.setEnabled(false);
		TOTAL_LIST_ITEMS = articles.size();
		// Page count is the ceiling of items over page size: 4 articles at 1 per page give 4 % 1 =
		// 0, so pageCount = 4 / 1 + 0 = 4; with 5 items at 2 per page, the remainder 1 adds a page
		// to 5 / 2 = 2, giving 3.
		int val = TOTAL_LIST_ITEMS % NUM_ITEMS_PAGE;
		val = val == 0 ? 0 : 1;
		pageCount = TOTAL_LIST_ITEMS / NUM_ITEMS_PAGE + val;
		loadList(0);

		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				increment++;
				loadList(increment);
				CheckEnable();

			}
		});

		btn_prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				increment--;
				loadList(increment);
				CheckEnable();
			}
		});
	}

	private void loadList(int number) {
		ArrayList<Article> curArticle = new ArrayList<Article>();
		// This one-element array is the adapter's backing data, so the list always has exactly one
		// row, which getView fills from the page's first article.
		String urls[] = { "" };

		// collect the articles of the requested page
		int start = number * NUM_ITEMS_PAGE;
		// Stops at the page end or the list end, whichever comes first, so the last page may hold
		// fewer than NUM_ITEMS_PAGE articles.
		for (int i = start; i < (start) + NUM_ITEMS_PAGE
				&& i < articles.size(); i++) {
			Article a = articles.get(i);
			curArticle.add(a);
		}
		// Needs at least one article on the page; an index past the last page leaves curArticle
		// empty, and get(0) throws.
		title.setText(curArticle.get(0).getModuleTitle());

		ArticleListAdapter adapter = new ArticleListAdapter(this, curArticle,
				urls);
		listView = (ListView) findViewById(R.id.lvArticles);
		listView.setAdapter(adapter);

	}

	/**
	 * Builds the four articles of module 1 in reading order; their list position, not articleNo,
	 * decides which page shows each one.
	 */
	private void fillArticles() {
		Article article = new Article();
		article.setModuleNo(1);
		article.setModuleTitle("Employment and Earnings");
		article.setArticleNo(1);
		article.setArticleTitle("Types of Employment");
		article.setArticleText("<p><b>1. Self Employed: </b>A self-employed person is one who has an independent business.  "
				+ "They work for themselves, not an employer.</p>" + 
				"<p><b>2. Contract Employee: </b>A contract employee is someone who works on a contract basis.  "
				+ "They will work for an employer, but only temporarily, as per the terms of the contract.</p>" + 
				"<p><b>3. Permanent Employee: </b>A permanent employee is someone who works for an employer on regular basis, "
				+ "whether on a part-time or a full-time basis.</p>");
		articles.add(article);

		Article article1 = new Article();
		article1.setModuleNo(1);
		article1.setModuleTitle("Employment and Earnings");
		article1.setArticleNo(2);
		article1.setArticleTitle("Stages of Employment");
		article1.setArticleText("<p><b>1. Training & Probation: </b>When you start a job, you will go through a " +
				"\"training period\". It may last a month or more.  During training, you will learn about the company and " +
				"what type of work you will be doing. You will also get a chance to learn the skills related to the job. Often, " +
				"payment isn't given during this period, but it has to be completed if you want the job.</p>" + 
				"<p><b>2. Appraisal: </b>An \"appraisal\" usually happens after a year into employment.  It's a meeting between " +
				"you and your employer where you will get feedback on your performance.  Often, employers will give a raise " +
				"if you have done well, but this is not compulsory.</p><p><b>3. Notice Period: </b>A \"notice period\" is the period " +
				"before you leave the job.  It may last a whole month or a fixed number of days.  Usually, you have to complete " +
				"the notice period, or you won't get the salary for that month.</p>");
		articles.add(article1);

		Article article2 = new Article();
		article2.setModuleNo(1);
		article2.setModuleTitle("Employment and Earnings");
		article2.setArticleNo(3);
		article2.setArticleTitle("Types of Payment");
		article2.setArticleText("A contract employee is someone who works on a contract basis.  They will work for an employer, but only temporarily, as per the terms of the contract.");
		articles.add(article2);

		Article article3 = new Article();
		article3.setModuleNo(1);
		article3.setModuleTitle("Employment and Earnings");
		article3.setArticleNo(4);
		article3.setArticleTitle("Medium of Payment");
		article3.setArticleText("A permanent employee is someone who works for an employer on regular basis, whether on a part-time or a full-time basis.");
		articles.add(article3);

	}

	/**
	 * Checks the last page first and the first page second, and changes only one button in those
	 * cases: with 4 pages, moving from index 2 to 3 disables Next, and moving back to 2 enables
	 * both.
	 */
	private void CheckEnable() {
		if (increment + 1 == pageCount) {
			btn_next.setEnabled(false);
		} else if (increment == 0) {
			btn_prev.setEnabled(false);
		} else {
			btn_prev.setEnabled(true);
			btn_next.setEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_article, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}

/*
 * Builds the quiz menu screen as a grid of six quiz topics, each with an icon and a row of three
 * bag images that shows its score. onCreate decodes the topic icons and wraps each in a
 * CustomGridItem. It then reads each topic's stored integer score from the private "Quiz"
 * preferences file and turns that score into three bag images. The finished list goes to a
 * CustomGridViewAdapter bound to the GridView. onResume calls onCreate again, so each return to
 * the screen rebuilds the list from whatever scores the preferences hold at that moment.
 */
package com.torbevio.aifmobilekunji;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Extends PopMenuActivity, whose setMenu() is called once the layout is set. The screen's state is
 * held in the three fields below, and each of them is rebuilt or refilled on every pass through
 * onCreate.
 */
public class QuizMenuActivity extends PopMenuActivity {

	/**
	 * Looked up again at the end of every onCreate pass, because setContentView inflates a new
	 * view tree each time and the old reference would point at a discarded view.
	 */
	GridView gridView;
	/**
	 * Backing list handed to the adapter. It is created once with the activity and reused across
	 * rebuilds, so onCreate must clear it before adding the six items. The order of the add calls
	 * is the order the adapter receives the topics.
	 */
	ArrayList<CustomGridItem> gridArray = new ArrayList<CustomGridItem>();
	/**
	 * A new adapter is created on each rebuild and bound to the new GridView in place of the
	 * previous one.
	 */
	CustomGridViewAdapter customGridAdapter;
	
	/**
	 * Runs on first creation and again from onResume with a null bundle. Each step replaces what
	 * it builds (layout, list contents, adapter), so repeated calls do not pile up items or views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_menu);
		setMenu();
		
		// Icons are decoded into new Bitmaps from resources on every pass. Nothing is cached
		// between calls, so each resume decodes them again.
		Bitmap earningsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.quiz_icon_earnings);
		Bitmap savingsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.quiz_icon_savings);
		Bitmap spendingsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.quiz_icon_spendings);
		Bitmap planningIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.quiz_icon_planning);
		Bitmap borrowingIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.quiz_icon_borrowings);
		Bitmap mixedIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.quiz_icon_mixed);
		// The preference keys read below are separate string literals and are not taken from these
		// constructor arguments. Renaming a topic string here therefore does not change which
		// stored score that item receives.
		CustomGridItem mnuEarnings = new CustomGridItem("EARNINGS", earningsIcon,"EARNINGS");
		CustomGridItem mnuSaving = new CustomGridItem("SAVINGS", savingsIcon,"SAVINGS");
		CustomGridItem mnuSpending = new CustomGridItem("SPENDINGS", spendingsIcon,"SPENDINGS");
		CustomGridItem mnuPlanning = new CustomGridItem("PLANNING", planningIcon,"PLANNING");
		CustomGridItem mnuBorrowing = new CustomGridItem("BORROWING", borrowingIcon,"BORROWING");
		CustomGridItem mnuMixed = new CustomGridItem("MIXED", mixedIcon,"MIXED BAG");

		// Without this step, the second pass through onCreate from onResume would append six more
		// items to the same list. That would give twelve tiles after one resume and eighteen after
		// two.
		gridArray.clear();
		gridArray.add(mnuEarnings);
		gridArray.add(mnuSaving);
		gridArray.add(mnuSpending);
		gridArray.add(mnuPlanning);
		gridArray.add(mnuBorrowing);
		gridArray.add(mnuMixed);
		
		
		//read from preference
		SharedPreferences ShareLogin = getSharedPreferences("Quiz",Context.MODE_PRIVATE);
		// A missing key defaults to 0, so a topic with no stored score falls to the else branch
		// below and shows three white bags. Each key must match the key under which that topic's
		// score is saved in the "Quiz" file.
		int EARNINGS =ShareLogin.getInt("EARNINGS", 0);
		int SAVINGS =ShareLogin.getInt("SAVINGS", 0);
		int SPENDINGS =ShareLogin.getInt("SPENDINGS", 0);
		int PLANNING =ShareLogin.getInt("PLANNING", 0);
		int BORROWING =ShareLogin.getInt("BORROWING", 0);
		int MIXED =ShareLogin.getInt("MIXED", 0);
		
		// The raw number is stored on the item separately from the three bag images chosen below.
		// The two are set independently and must be kept consistent by hand.
		mnuEarnings.setScore(EARNINGS);
		mnuSaving.setScore(SAVINGS);
		mnuSpending.setScore(SPENDINGS);
		mnuPlanning.setScore(PLANNING);
		mnuBorrowing.setScore(BORROWING);
		mnuMixed.setScore(MIXED);
		
		// Scores run from 0 to 6 in half-bag steps across three bags. Bag k is bag_full when the
		// score is at least 2k, bag_half when it equals 2k-1, and money_bag_white otherwise. For
		// example, 5 gives full, full, half, and 3 gives full, half, white. Any value outside 1 to
		// 6, including 0 and negatives, takes the else branch with all three white.
		if(EARNINGS == 1){
			// Each setImgScore call decodes its own Bitmap, so two bag_full slots hold two
			// separately decoded copies of the same drawable.
			mnuEarnings.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuEarnings.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuEarnings.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(EARNINGS == 2){
			mnuEarnings.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuEarnings.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(EARNINGS == 3){
			mnuEarnings.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuEarnings.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(EARNINGS == 4){
			mnuEarnings.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(EARNINGS == 5){
			mnuEarnings.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
		}else if(EARNINGS == 6){
			mnuEarnings.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuEarnings.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
		}else{
			// Covers the default 0 and also any stored value above 6. A score of 7, for instance,
			// shows as three empty bags rather than three full ones.
			mnuEarnings.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuEarnings.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuEarnings.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}
		
		
		// Same score-to-bag mapping as the earnings block, applied to the savings score. Any
		// change to the mapping has to be repeated in all six blocks to keep the topics
		// consistent.
		if(SAVINGS == 1){
			mnuSaving.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuSaving.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSaving.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SAVINGS == 2){
			mnuSaving.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSaving.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SAVINGS == 3){
			mnuSaving.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuSaving.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SAVINGS == 4){
			mnuSaving.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SAVINGS == 5){
			mnuSaving.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
		}else if(SAVINGS == 6){
			mnuSaving.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSaving.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
		}else{
			mnuSaving.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSaving.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSaving.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}
		
		
		// Spending score, same three-bag mapping; a score of 2 fills only the first bag.
		if(SPENDINGS == 1){
			mnuSpending.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuSpending.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSpending.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SPENDINGS == 2){
			mnuSpending.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSpending.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SPENDINGS == 3){
			mnuSpending.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuSpending.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SPENDINGS == 4){
			mnuSpending.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(SPENDINGS == 5){
			mnuSpending.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
		}else if(SPENDINGS == 6){
			mnuSpending.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuSpending.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
		}else{
			mnuSpending.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSpending.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuSpending.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}
		
		
		// Planning score, same mapping; 6 is the only value that fills all three bags.
		if(PLANNING == 1){
			mnuPlanning.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuPlanning.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuPlanning.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(PLANNING == 2){
			mnuPlanning.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuPlanning.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(PLANNING == 3){
			mnuPlanning.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuPlanning.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(PLANNING == 4){
			mnuPlanning.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(PLANNING == 5){
			mnuPlanning.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
		}else if(PLANNING == 6){
			mnuPlanning.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuPlanning.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
		}else{
			mnuPlanning.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuPlanning.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuPlanning.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}
		
		
		// Borrowing score, same mapping; a score of 4 gives two full bags and one white.
		if(BORROWING == 1){
			mnuBorrowing.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuBorrowing.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuBorrowing.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(BORROWING == 2){
			mnuBorrowing.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuBorrowing.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(BORROWING == 3){
			mnuBorrowing.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuBorrowing.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(BORROWING == 4){
			mnuBorrowing.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(BORROWING == 5){
			mnuBorrowing.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
		}else if(BORROWING == 6){
			mnuBorrowing.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuBorrowing.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
		}else{
			mnuBorrowing.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuBorrowing.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuBorrowing.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}
		
		
		// Mixed score, read from the key "MIXED", same mapping as the other five topics.
		if(MIXED == 1){
			mnuMixed.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuMixed.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuMixed.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(MIXED == 2){
			mnuMixed.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuMixed.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(MIXED == 3){
			mnuMixed.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
			mnuMixed.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(MIXED == 4){
			mnuMixed.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}else if(MIXED == 5){
			mnuMixed.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_half));
		}else if(MIXED == 6){
			mnuMixed.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
			mnuMixed.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.bag_full));
		}else{
			mnuMixed.setImgScore1(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuMixed.setImgScore2(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
			mnuMixed.setImgScore3(BitmapFactory.decodeResource(this.getResources(), R.drawable.money_bag_white));
		}
		

		// fill the menu with our items
		gridView = (GridView) findViewById(R.id.gridView1);

		// create the adapter, set the item layout and pass the data to it
		customGridAdapter = new CustomGridViewAdapter(this, R.layout.quiz_menu_item, gridArray);

		// set the gridView adapter
		gridView.setAdapter(customGridAdapter);
	}
	
	  /**
	   * Android calls onResume right after onCreate on first launch, so the screen is built twice
	   * when it opens. It is built again on every return from another activity.
	   */
	  @Override
	    protected void onResume() {
	        super.onResume();
	        // Passing null means no saved state is restored. The call re-runs super.onCreate,
	        // setContentView and setMenu as well as the score reading, so it rebuilds the whole
	        // screen rather than only refreshing the score images.
	        onCreate(null);
	    }
}

/*
 * Runs a multiple-choice practice quiz for one module, named by the CONTENT_TYPE intent extra,
 * then shows a result screen and stores the best score for each module. onCreate counts and loads
 * the module's questions from the database, wires the option group and the Next, Back and Skip
 * buttons, and shows the first question. All the listeners share the fields qid, score, Opt,
 * nextFl and myAns. setQuestionView displays currentQ and then advances qid, so between presses
 * qid is the 1-based number of the question on screen. When Next moves past the last question,
 * showResult swaps in the result layout and updates shared preferences.
 */
package com.torbevio.aifmobilekunji;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

public class PracticeActivity extends PopMenuActivity {

	
	// Declaring Variables
			
			int score = 0;
			/**
			 * skipCount and incorrect are computed in showResult from count and score; nothing
			 * during play increments them.
			 */
			int skipCount = 0;
			int incorrect = 0;
			String CorrectAns;
			/**
			 * Letter A to D of the checked option, or empty when none is checked. Only the option
			 * group listener sets it; Next, Skip and Back read it.
			 */
			String Opt = "";
			 
			/**
			 * After setQuestionView has run, this is the 1-based number of the displayed question.
			 * So quesList.get(qid) is the next question and myAns[qid-1] is the answer slot for
			 * the current one.
			 */
			int qid = 0;
			 
			Question currentQ;
			 
			TextView txtQuestion;
			TextView txtScore;
			
		    RadioGroup rdoG ;
			
		    RadioButton rda;
				RadioButton rdb;
				RadioButton rdc;
				RadioButton rdd;
 
			Button butNext,btnPrev,btnSkip;
			List<Question> quesList;
			int count = 0;
			/**
			 * Letter given for each question, indexed by question position. It is sized to count
			 * in onCreate, and Back reads it to restore an earlier choice.
			 */
			String [] myAns;
			CommonApplicationVariables cmv = new CommonApplicationVariables();
			public String[] title=cmv.getPracticeTitle();
			  
			 String stuff;
			 
			 /**
			  * Is 1 while a wrongly answered question shows its marked answers with the options
			  * locked; the next Next press then only advances.
			  */
			 int nextFl=0;
			 
			 /**
			  * Result artwork indexed directly by score, so positions 0 through 6 match scores 0
			  * through 6.
			  */
			 int [] scoreImages = {R.drawable.bag_0,R.drawable.bag_1,R.drawable.bag_2,R.drawable.bag_3,R.drawable.bag_4,R.drawable.bag_5,R.drawable.bag_6};
			
 @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_practice);
      setMenu();
      
      DBHelper  dbHlpr = new DBHelper(getBaseContext());
	  SQLiteDatabase dbQuery = dbHlpr.getWritableDatabase();
	  
	  
		Bundle  bundle = getIntent().getExtras();
		stuff = bundle.getString("CONTENT_TYPE");
		bundle.getInt("Titleid");
		TextView txtTitle=(TextView)findViewById(R.id.txtPracticeName);
		
		ImageView imgTitle=(ImageView)findViewById(R.id.imgTitle);
		
		// Only the six listed module keys set a header; any other value leaves the layout's
		// defaults in place.
		if(stuff.equals("EARNINGS")){
			txtTitle.setText("EARNINGS");
			imgTitle.setImageResource(R.drawable.quiz_icon_earnings);
		}else if(stuff.equals("SAVINGS")){
			txtTitle.setText("SAVINGS");
			imgTitle.setImageResource(R.drawable.quiz_icon_savings);
		}else if(stuff.equals("SPENDINGS")){
			txtTitle.setText("SPENDINGS");
			imgTitle.setImageResource(R.drawable.quiz_icon_spendings);
		}else if(stuff.equals("PLANNING")){
			txtTitle.setText("PLANNING");
			imgTitle.setImageResource(R.drawable.quiz_icon_planning);
		}else if(stuff.equals("BORROWING")){
			txtTitle.setText("BORROWING");
			imgTitle.setImageResource(R.drawable.quiz_icon_borrowings);
		}else if(stuff.equals("MIXED")){
			txtTitle.setText("MIXED BAG");
			imgTitle.setImageResource(R.drawable.quiz_icon_mixed);
		}
		
		
		
		    // Number of questions for this module. It sizes myAns and sets how far Next advances
		    // before showResult. With zero the quiz is never built and the dialog below appears
		    // instead.
		    Cursor mCount= dbQuery.rawQuery("select count(*) from questions  where 1 = 1 and excercise = ?", new String[]{stuff});
		    mCount.moveToFirst();
		     count= mCount.getInt(0);
		    mCount.close(); 
		    dbHlpr.close();
		    
		    myAns= new String[count];
		    if(count>0){
		    	DBHelper db = new DBHelper(this);			
		 		quesList = db.getAllQuestions(stuff);
		 		db.close();
		      // qid is still 0 here, so this is the first question. setQuestionView at the end of
		      // onCreate displays it and moves qid to 1.
		      currentQ=quesList.get(qid);
		     	
		       txtQuestion=(TextView)findViewById(R.id.textView);
		  
		       txtScore=(TextView)findViewById(R.id.txtScore);
		  
		       rda=(RadioButton)findViewById(R.id.rdoOpt1);
		       rdb=(RadioButton)findViewById(R.id.rdoOpt2);
		       rdc=(RadioButton)findViewById(R.id.rdoOpt3);
		       rdd=(RadioButton)findViewById(R.id.rdoOpt4);
	     			 
		       butNext=(Button)findViewById(R.id.btnNextQuest);
		       btnPrev=(Button)findViewById(R.id.btnPrevQuest);
	     			 
		       btnSkip=(Button)findViewById(R.id.btnSkipQuest);
		       btnSkip.setVisibility(View.GONE);
		       
		       
		   	// Hides the radio circles, so a choice shows only through the background drawables
		   	// that the listener below swaps.
		   	rda.setButtonDrawable(R.drawable.null_selector);
			rdb.setButtonDrawable(R.drawable.null_selector);
			rdc.setButtonDrawable(R.drawable.null_selector);
			rdd.setButtonDrawable(R.drawable.null_selector);
	     			 
		      
		      
		       rdoG = (RadioGroup) findViewById(R.id.radioGroup1);
		          
		     
				
				txtScore.setVisibility(View.INVISIBLE);
				txtQuestion.setVisibility(View.VISIBLE);
				rdoG.setVisibility(View.VISIBLE); 
				butNext.setEnabled(true);
				btnSkip.setEnabled(true);
				// Back starts disabled because nothing comes before the first question.
				btnPrev.setEnabled(false);
			 			 
			 
			 // Records the checked letter in Opt and highlights only that option. A cleared group
			 // (checkedId -1, as from clearCheck) falls to the last branch and empties Opt.
			 rdoG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				 
					
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if(checkedId == R.id.rdoOpt1){
						    Opt= "A";
						    rda.setBackgroundResource(R.drawable.item_selector);
							rdb.setBackgroundResource(R.drawable.not_selector);
							rdc.setBackgroundResource(R.drawable.not_selector);
							rdd.setBackgroundResource(R.drawable.not_selector);
						    }
					    else
						    if(checkedId == R.id.rdoOpt2){
							    Opt= "B";
							    rdb.setBackgroundResource(R.drawable.item_selector);
								rda.setBackgroundResource(R.drawable.not_selector);
								rdc.setBackgroundResource(R.drawable.not_selector);
								rdd.setBackgroundResource(R.drawable.not_selector);
							    }
						    else
							    if(checkedId == R.id.rdoOpt3){
								    Opt= "C";
								    rdc.setBackgroundResource(R.drawable.item_selector);
									rdb.setBackgroundResource(R.drawable.not_selector);
									rda.setBackgroundResource(R.drawable.not_selector);
									rdd.setBackgroundResource(R.drawable.not_selector);
								    }
							    else
								    if(checkedId == R.id.rdoOpt4){
									    Opt= "D";
									    rdd.setBackgroundResource(R.drawable.item_selector);
										rdb.setBackgroundResource(R.drawable.not_selector);
										rda.setBackgroundResource(R.drawable.not_selector);
										rdc.setBackgroundResource(R.drawable.not_selector);
									    }
							    	else{
	                                Opt= "";
	                                rda.setBackgroundResource(R.drawable.not_selector);
									rdb.setBackgroundResource(R.drawable.not_selector);
									rdc.setBackgroundResource(R.drawable.not_selector);
									rdd.setBackgroundResource(R.drawable.not_selector);
									
							         }  
					}
				});
					butNext.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							RadioGroup grp = (RadioGroup) findViewById(R.id.radioGroup1);
							RadioButton answer = (RadioButton) findViewById(grp.getCheckedRadioButtonId());
							
							 // The correct letter is read from the question on screen before any
							 // advance replaces currentQ.
							 CorrectAns=currentQ.getANSWER();
							 
								// qid > 0 holds once any question has been shown, so after the
								// first press with an option chosen Back stays enabled unless the
								// qid==1 check below turns it off again.
								if(qid>0 && Opt!=""){
									btnPrev.setEnabled(true);							
								}
							 // Second press after a wrong answer. That answer was already graded
							 // and marked, so this press only moves on: to the next question, or
							 // past the last one to the result screen.
							 if(nextFl==1){
									
									// Example with count 5: showing question 5 leaves qid at 5, so
									// 5 < 5 fails and the results appear.
									if(qid < count){
									    
										currentQ=quesList.get(qid );
										setQuestionView();
									}else{
									    qid++;
										showResult();
									    }
									nextFl=0;
									}else{
							     // First press on this question. The choice is stored, then a
							     // correct answer scores and advances at once. A wrong one is
							     // marked in place and waits for another press.
							     if(Opt!=""){
									
							    	 myAns[qid-1]=Opt;
								       if(CorrectAns.equals(Opt))
										   {
										    score++;
										    
										    if(qid < count){
											    
												currentQ=quesList.get(qid);
												setQuestionView();
											}else{
										    
											    qid++;
												showResult();
										    }
											
										    rda.setBackgroundResource(R.drawable.not_selector);
											rdb.setBackgroundResource(R.drawable.not_selector);
											rdc.setBackgroundResource(R.drawable.not_selector);
											rdd.setBackgroundResource(R.drawable.not_selector);
											
										   }
										    else
										   {
											   
											   
											   // The outer comparison already failed here, so the
											   // inner one takes the wrongAns branch. The chosen
											   // option turns red, the correct one is shown, and
											   // the options stay locked until Next is pressed
											   // again.
											   if(Opt!=""){
													
										    	 myAns[qid-1]=Opt;
											       if(CorrectAns.equals(Opt))
													   {
													    score++;
													    
													    }
													    else
													   {
														    
													    wrongAns(Opt);
													    }
												
												rightAns(CorrectAns);
												
												rda.setEnabled(false);
												rdb.setEnabled(false);
												rdc.setEnabled(false);
												rdd.setEnabled(false);
											   nextFl=1;
											   }
										    if(qid==1){
												btnPrev.setEnabled(false);
											}
										    }
							    	 
							    
							    
									}else{
										// Nothing is chosen, so each option shows an error marker
										// and qid stays put; setQuestionView clears the markers on
										// the next question.
										rda.setError( "Please select an option!" );
										rdb.setError( "Please select an option!" );
										rdc.setError( "Please select an option!" );
										rdd.setError( "Please select an option!" );
									}
									}
						}
					});
					
					btnPrev.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Steps back two because setQuestionView adds one. Showing question 3
							// (qid 3) gives qid 1, loads quesList index 1 and leaves qid at 2, so
							// myAns[qid-1] below is that question's stored letter.
							qid=qid-2;
							txtScore.setVisibility(View.INVISIBLE);
							txtQuestion.setVisibility(View.VISIBLE);
							rdoG.setVisibility(View.VISIBLE); 
							butNext.setEnabled(true);
							btnSkip.setEnabled(true);
							 currentQ=quesList.get(qid);
							 setQuestionView();
							 nextFl=0;
							// The restored question is a fresh one (nextFl 0), so Next grades it again;
							// restoring a stored answer therefore takes back its point only when that
							// answer was correct. setChecked fires the check listener, which sets Opt
							// to the restored letter.
							if(myAns[qid-1]=="A"){
								
								rda.setChecked(true);
								if(currentQ.getANSWER().equals(myAns[qid-1])) --score;
	
							}
								else if(myAns[qid-1]=="B")
								{
									rdb.setChecked(true);
									if(currentQ.getANSWER().equals(myAns[qid-1])) --score;
								}
								else if(myAns[qid-1]=="C")
								{
									rdc.setChecked(true);
									if(currentQ.getANSWER().equals(myAns[qid-1])) --score;
								}
								else if(myAns[qid-1]=="D")
								{
									rdd.setChecked(true);
									if(currentQ.getANSWER().equals(myAns[qid-1])) --score;
								}
							else{
								rdoG.clearCheck();
									}
							// Back is disabled again when the restored question is the first one.
							if(qid==1){
								btnPrev.setEnabled(false);
							}
							
						}
					});
					
					btnSkip.setOnClickListener(new View.OnClickListener() {
							
						@Override
							public void onClick(View v) {
							RadioGroup grp = (RadioGroup) findViewById(R.id.radioGroup1);
								RadioButton answer = (RadioButton) findViewById(grp.getCheckedRadioButtonId());
								
								 CorrectAns=currentQ.getANSWER();
							
								  // Grades and marks the current choice the way a wrong first
								  // press on Next does. It leaves the options enabled and nextFl
								  // unchanged, and does nothing when no option is checked.
								  if(Opt!=""){
										
						    	 myAns[qid-1]=Opt;
							       if(CorrectAns.equals(Opt))
									   {
									    score++;
									    
									    }
									    else
									   {
										    
									    wrongAns(Opt);
									    }
								
								rightAns(CorrectAns);
								}	
							}
						});
		     			 
					setQuestionView();
		     			 
		     			 
		    		 
		    }
			else{
				// No questions exist for this module, so a dialog says so and its OK button opens
				// QuizMenuActivity.
				AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("No Data");
				alertDialog.setMessage("This Module is under construction!");
			
				alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
				        new DialogInterface.OnClickListener() {
				            @Override
				            public void onClick(DialogInterface dialog, int which) {
				             dialog.dismiss();
				             Intent i = new Intent(getApplicationContext(), QuizMenuActivity.class);
							 startActivity(i);
				            }
				        });
				alertDialog.show();
			}
		    
		
	  }
  
  /**
   * Paints the option with the given letter as the correct answer; any letter other than A to D
   * changes nothing.
   */
  private void rightAns(String opt) {

		if(opt.equals("A")){
	    rda.setBackgroundResource(R.drawable.right_ans);
	     }else if(opt.equals("B")){
	    rdb.setBackgroundResource(R.drawable.right_ans);
	       
	     }
	   else if(opt.equals("C")){
	    rdc.setBackgroundResource(R.drawable.right_ans);
	       
	     }
	   else if(opt.equals("D")){
	    rdd.setBackgroundResource(R.drawable.right_ans);
	       
	     }
		
	}

	/**
	 * Paints the chosen letter's option as wrong, using the same A to D mapping as rightAns.
	 */
	private void wrongAns(String opt) {
		
		if(opt.equals("A")){
            rda.setBackgroundResource(R.drawable.wrong_ans);
          
         }else if(opt.equals("B")){
            rdb.setBackgroundResource(R.drawable.wrong_ans);
       
         }
       else if(opt.equals("C")){
            rdc.setBackgroundResource(R.drawable.wrong_ans);
         
         }
       else if(opt.equals("D")){
            rdd.setBackgroundResource(R.drawable.wrong_ans);
         
         }
		
	}

	private void showResult() {
		
		
		 // Replaces the quiz layout, so the question views held in fields are no longer displayed.
		 // The header must be filled again for this layout.
		 setContentView(R.layout.activity_practice_result);
		 
		 TextView txtTtl=(TextView)findViewById(R.id.txtPracticeName);
			
			ImageView imgTitle=(ImageView)findViewById(R.id.imgTitle);
			
			if(stuff.equals("EARNINGS")){
				txtTtl.setText("EARNINGS");
				imgTitle.setImageResource(R.drawable.quiz_icon_earnings);
			}else if(stuff.equals("SAVINGS")){
				txtTtl.setText("SAVINGS");
				imgTitle.setImageResource(R.drawable.quiz_icon_savings);
			}else if(stuff.equals("SPENDINGS")){
				txtTtl.setText("SPENDINGS");
				imgTitle.setImageResource(R.drawable.quiz_icon_spendings);
			}
			else if(stuff.equals("PLANNING")){
				txtTtl.setText("PLANNING");
				imgTitle.setImageResource(R.drawable.quiz_icon_planning);
			}
			else if(stuff.equals("BORROWING")){
				txtTtl.setText("BORROWING");
				imgTitle.setImageResource(R.drawable.quiz_icon_borrowings);
			}else if(stuff.equals("MIXED")){
				txtTtl.setText("MIXED BAG");
				imgTitle.setImageResource(R.drawable.quiz_icon_mixed);
			}
			
			ImageView img=(ImageView)findViewById(R.id.imgScore);
			img.setImageResource(scoreImages[score]);
			
		
		 
		 
		 TextView  txtT=(TextView)findViewById(R.id.txtTotalQus);
		 TextView  txtC=(TextView)findViewById(R.id.txtCorrectAns);
		 TextView  txtI=(TextView)findViewById(R.id.txtIncorrectAns);
		 TextView  txtS=(TextView)findViewById(R.id.txtNotAnswered);
		 
		 // Every question not scored counts as incorrect, so skipCount always works out to 0. For
		 // example, count 6 and score 4 give incorrect 2 and skipCount 0. The not-answered line is
		 // hidden to match.
		 incorrect=count-score;
		 skipCount=count-(score+incorrect);
		
		 txtT.setText("Total Questions: "+count);
		 txtC.setText("Correct Answers: "+score);
		 txtI.setText("Incorrect Answers: "+incorrect);
		 txtS.setText("");
		 txtS.setVisibility(View.GONE);
		 
		 
		    
		 // Each module's best score lives under its own key in the private Quiz preferences, and
		 // reads as 0 when never stored.
		 SharedPreferences ShareLogin= getSharedPreferences("Quiz", MODE_PRIVATE);
			int EARNINGS = ShareLogin.getInt("EARNINGS", 0);
			int SAVINGS = ShareLogin.getInt("SAVINGS", 0);
			int SPENDINGS = ShareLogin.getInt("SPENDINGS", 0);
			int PLANNING = ShareLogin.getInt("PLANNING", 0);
			int BORROWING = ShareLogin.getInt("BORROWING", 0);
			int MIXED = ShareLogin.getInt("MIXED", 0);
			
			
		
			// keep the best score for the current module, carry the others over
			SharedPreferences ui=getSharedPreferences("Quiz", MODE_PRIVATE);
		    SharedPreferences.Editor edUi = ui.edit();
		    // On a tie the current score is written, which is the same value. Modules other than
		    // the active one are written back unchanged.
		    if(stuff.equals("EARNINGS")){
		    	if(EARNINGS>score){
		    		  edUi.putInt("EARNINGS", EARNINGS);  
		    	}
		    	else
		    	{
		    		 edUi.putInt("EARNINGS", score);
		    	}
		      } else{
		    	  edUi.putInt("EARNINGS", EARNINGS);
		      }
		    if(stuff.equals("SAVINGS")){
		    	if(SAVINGS>score){
		    		  edUi.putInt("SAVINGS", SAVINGS);  
		    	}
		    	else
		    	{
		    		  edUi.putInt("SAVINGS", score);
		    	}
		      }else{
		    	  edUi.putInt("SAVINGS", SAVINGS);  
		      }
		    
		    if(stuff.equals("SPENDINGS")){
		    	if(SPENDINGS>score){
		    		edUi.putInt("SPENDINGS", SPENDINGS);  
		    	}
		    	else
		    	{
		    		 edUi.putInt("SPENDINGS", score);
		    	}
		      }else{
		    	  edUi.putInt("SPENDINGS", SPENDINGS);
		      }
		    
		    if(stuff.equals("PLANNING")){
		    	if(PLANNING>score){
		    		edUi.putInt("PLANNING", PLANNING);  
		    	}
		    	else
		    	{
		    		  edUi.putInt("PLANNING", score);
		    	}
		      }else{
		    	  edUi.putInt("PLANNING", PLANNING);
		      }
		    
		    
		    if(stuff.equals("BORROWING")){
		    	if(BORROWING>score){
		    		edUi.putInt("BORROWING", BORROWING);  
		    	}
		    	else
		    	{
		    		 edUi.putInt("BORROWING", score);
		    	}
		      } else{
		    	  edUi.putInt("BORROWING", BORROWING);
		      }
		    
		    if(stuff.equals("MIXED")){
		    	if(MIXED>score){
		    		edUi.putInt("MIXED", MIXED);  
		    	}
		    	else
		    	{
		    		 edUi.putInt("MIXED", score);
		    	}
		      }else{
		    	  edUi.putInt("MIXED", MIXED);
		      }
		    
		    // commit writes all six values synchronously before showResult returns.
		    edUi.commit();
		    
			
		
		
	}

	@Override

	  public boolean onCreateOptionsMenu(Menu menu) {

	    // Inflate the menu; this adds items to the action bar if it is present.

	    getMenuInflater().inflate(R.menu.menu_main, menu);

	    // Returning true makes the inflated menu show.
	    return true;

	  }
 
	/**
	 * Shows currentQ with its number and option texts, then resets the selection, highlights,
	 * error markers and enabled state, and last advances qid. Callers must set currentQ before
	 * calling it.
	 */
	private void setQuestionView()
		 {
				
					int qno=qid+1;
					
					txtQuestion.setText(qno+". "+currentQ.getQUESTION());	
				
					// An empty option text hides its button with INVISIBLE, which keeps its space,
					// so questions with fewer than four options keep the same layout.
					if(!currentQ.getOPTA().equals(""))
					{
						rda.setText(currentQ.getOPTA());	
						rda.setVisibility(View.VISIBLE);	
					}else{
						rda.setText("");
						rda.setVisibility(View.INVISIBLE);	
					}
					if(!currentQ.getOPTB().equals("")){
					rdb.setText(currentQ.getOPTB());
					rdb.setVisibility(View.VISIBLE);
					}else{
						rdb.setText("");
						rdb.setVisibility(View.INVISIBLE);
					}
					
					
					if(currentQ.getOPTC().equals("")){
						rdc.setText("");
						rdc.setVisibility(View.INVISIBLE);
					}	else{
						rdc.setText(currentQ.getOPTC());	
						rdc.setVisibility(View.VISIBLE);						
					}
						
						
					if(currentQ.getOPTD().equals("")){
						rdd.setText("");
						rdd.setVisibility(View.INVISIBLE);
					}	else{
						rdd.setText(currentQ.getOPTD());
						rdd.setVisibility(View.VISIBLE);
					}
					// When an option was checked, clearing the group fires the check listener,
					// which empties Opt so the previous question's letter does not carry over.
					// Back depends on this order: it calls this method first and checks the stored
					// option afterwards.
					rdoG.clearCheck();
					
					rda.setBackgroundResource(R.drawable.not_selector);
					rdb.setBackgroundResource(R.drawable.not_selector);
					rdc.setBackgroundResource(R.drawable.not_selector);
					rdd.setBackgroundResource(R.drawable.not_selector);
					
					rda.setError( null );
					rdb.setError( null );
					rdc.setError( null );
					rdd.setError( null );
					
					
					
					// Re-enables options that a wrong answer locked.
					rda.setEnabled(true);
					rdb.setEnabled(true);
					rdc.setEnabled(true);
					rdd.setEnabled(true);
					// Advanced only after the label is built from qid+1, so afterwards qid equals
					// the number shown.
					qid++;
		}
	
	
	
	
} // end of class...

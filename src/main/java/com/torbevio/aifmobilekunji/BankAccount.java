/*
 * Walks the user through opening a bank account as a timed, narrated slideshow, followed by a
 * browsable list of the documents needed. onCreate starts showSlide1, which queues the first clip
 * and chains into showSlide2. After five seconds that slide swaps the layout and reveals three
 * images at three-second steps, each with its own clip, then shows a Next button leading to
 * showSlide3. There, counter, totalDocs and docType together pick the document on screen: the
 * button handlers move counter, moveNext or movePrev roll it into a neighbouring category, and
 * showDocument redraws. Leaving the screen stops the audio and finishes the activity.
 */
package com.torbevio.aifmobilekunji;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class BankAccount extends PopMenuActivity {
	MediaPlayer mPlayer; 
	Button btnNextDoc;
	Button btnPrevDoc;
	ImageView imgDoc1;
	ImageView imgDoc2;
	TextView txtDocTitle;
	TextView txtDocSubTitle;
	TextView txtDocDesc;
	private String docTitle = "";
	private String docSubTitle = "";
	private String docDesc = "";
	/**
	 * One-based position of the shown document inside docType; the click handlers change it before
	 * moveNext or movePrev compare it with totalDocs.
	 */
	private int counter = 0;
	/**
	 * Size of the current category: 4 for IDENTITY, 3 for ADDRESS and 1 for PHOTO, as set in
	 * showSlide3, moveNext and movePrev.
	 */
	private int totalDocs = 0;
	private String docType ="";
	/**
	 * Set to 1 by onStop and onDestroy; showSlide1 chains into showSlide2 only while it is 0.
	 */
	private int stopFlag = 0;
	PlaySound mp;
	 
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_bank_account);
      setMenu();
      mp=new PlaySound(this);
      showSlide1();
      }
	@Override
protected void onDestroy() {
	super.onDestroy();
	mp.stop();
		mp.setPlayFlag(0);
		stopFlag = 1;
		finish();
}	
	@Override
protected void onStop() {
	super.onStop();
			mp.stop();
			mp.setPlayFlag(0);
			stopFlag = 1;
		// Finishing on stop means the screen is closed whenever it leaves the foreground, so
		// coming back shows the previous screen rather than resuming the slideshow.
		finish();
	}
	private void showSlide1() {
	      new Handler().postDelayed(new Runnable() {

	          public void run() {
		        mp.play(BankAccount.this,R.raw.bankac1);			
	          }
	      }, 1000);
	      // Read right after posting, so showSlide2 is queued at once and its five-second delay
	      // runs alongside the one-second delay above.
	      if (stopFlag == 0){
	    	  showSlide2();
	      }
	}

	private void showSlide2() {
	      new Handler().postDelayed(new Runnable() {
	          public void run() {
	        	  setContentView(R.layout.activity_bank_account_2);
	        		mp.play(BankAccount.this,R.raw.bankac2a);
	        		
	        		final Button btnNxt = (Button) findViewById(R.id.btnNextBankAC2);
	        		final ImageView img2a1 = (ImageView) findViewById(R.id.imgBankAC2a1);
	        		final ImageView img2a2 = (ImageView) findViewById(R.id.imgBankAC2a2);
	        		final ImageView img2a3 = (ImageView) findViewById(R.id.imgBankAC2a3);
	        		
	        		// INVISIBLE rather than GONE keeps each image's laid-out width, which
	        		// slideToLeft uses as its starting offset.
	        		btnNxt.setVisibility(View.INVISIBLE);
	        		img2a1.setVisibility(View.INVISIBLE);
	        		img2a2.setVisibility(View.INVISIBLE);		
	        		img2a3.setVisibility(View.INVISIBLE);

	        		btnNxt.setOnClickListener(new View.OnClickListener() {
	        			public void onClick(View v) {
	        				showSlide3();
		        			}
		        		});
   
	        		// These delays count from when the outer runnable runs, so the images appear
	        		// about 8, 11 and 14 seconds after showSlide2 is called.
	        		new Handler().postDelayed(new Runnable() {
	        	          public void run() {
		      	    		slideToLeft(img2a1);
		      	    		mp.play(BankAccount.this,R.raw.bankac2b);
	        	          }
	        	      }, 3000);
	       		
	        		
	        		new Handler().postDelayed(new Runnable() {
	        	          public void run() {
	        	    		slideToLeft(img2a2);
		      	    		mp.play(BankAccount.this,R.raw.bankac2c);
	        	          }
	        	      }, 6000);
	       		
	        		
	        		new Handler().postDelayed(new Runnable() {
	        	          public void run() {
	        	    		slideToLeft(img2a3);
		      	    		mp.play(BankAccount.this,R.raw.bankac2d);
		      	    		// The Next button appears only with the last image, so showSlide3
		      	    		// cannot be reached before this slide ends.
		      	    		btnNxt.setVisibility(View.VISIBLE);
	        	          }
	        	      }, 9000);
	        		
          }
      }, 5000);
	}	
		
	private void showSlide3() {
       	setContentView(R.layout.activity_bank_account_3);
		btnNextDoc=(Button)findViewById(R.id.btnNextArticle);
		btnPrevDoc=(Button)findViewById(R.id.btnPrevArticle);
		btnNextDoc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Example: on IDENTITY with counter 4, Next makes it 5 and moveNext switches to
				// ADDRESS at 1 of 3. On PHOTO, the single document, Next makes counter 2 and the
				// activity finishes.
				counter=counter+1;
				if (docType == "PHOTO" && counter > totalDocs) {
					finish();
				}
				else {
					moveNext();
					showDocument();
				}
			}
		});
		btnPrevDoc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Example: on ADDRESS with counter 1, Previous makes it 0 and movePrev steps back
				// to IDENTITY at counter 4; on IDENTITY the same step finishes the activity.
				counter=counter-1;
				if (counter < 1 && docType == "IDENTITY") {
					finish();
				}
				else {
					movePrev();
					showDocument();
				}				
			}
		});
		imgDoc1=(ImageView)findViewById(R.id.imgBankAC3a);
		imgDoc2=(ImageView)findViewById(R.id.imgBankAC3b);
		txtDocTitle=(TextView)findViewById(R.id.txtBankDocTitle);
		txtDocSubTitle=(TextView)findViewById(R.id.txtBankDocSubTitle);
		txtDocDesc=(TextView)findViewById(R.id.txtBankDocDesc);
		counter=1;totalDocs=4;docType="IDENTITY";
		showDocument();	
	}
	
	private void showDocument() {
		// Both images are shown first because single-image documents hide imgDoc2, and the next
		// document may need it again.
		imgDoc1.setVisibility(View.VISIBLE);
		imgDoc2.setVisibility(View.VISIBLE);
		if (docType == "IDENTITY") {
			docTitle = "Proof of Identity";
			showDocumentIdentity();
		}
		else if (docType == "ADDRESS") {
			docTitle = "Proof of Address";
			showDocumentAddress();			
		}
		else if (docType == "PHOTO") {
			docTitle = "Recent Photograph";
			showDocumentPhoto();	
		}
		else {
			// With no matching category the title is cleared, but docSubTitle and docDesc keep
			// their previous values.
			docTitle = "";
		}
		txtDocTitle.setText(docTitle);
		txtDocSubTitle.setText(docSubTitle);
		txtDocDesc.setText(docDesc);
	}

	private void showDocumentIdentity() {
		if(counter==1){
			imgDoc1.setImageResource(R.drawable.aadhar1);
			imgDoc2.setImageResource(R.drawable.aadhar2);
			docSubTitle = "Aadhaar Card";
			docDesc = "Aadhaar is a 12 digit individual identification number issued by Government of India. This number will serve as a proof of identity and address.";
    		mp.play(BankAccount.this,R.raw.aadhar);						
		}
		if(counter==2){
			imgDoc1.setImageResource(R.drawable.votercard1);
			imgDoc2.setImageResource(R.drawable.votercard2);
			docSubTitle = "Voter Card";
			docDesc = "Voter ID card is an identification card issued by the Election Commission to all eligible voters. It serves as general identity proof, address proof, and age proof for casting votes as well as for other purposes.";
    		mp.play(BankAccount.this,R.raw.voterid);						
		}
		if(counter==3){
			imgDoc1.setImageResource(R.drawable.pan);
			imgDoc2.setVisibility(View.INVISIBLE);
			docSubTitle = "PAN Card";
			docDesc = "Permanent Account Number (PAN) is a ten-digit alphanumeric number, issued in the form of a laminated card, by the Income Tax Department.";
    		mp.play(BankAccount.this,R.raw.pan);						
		}
		if(counter==4){
			imgDoc1.setImageResource(R.drawable.license);
			imgDoc2.setVisibility(View.INVISIBLE);
			docSubTitle = "Driving License";
			docDesc = "Driving licences in India are issued by individual states via their \"Regional Transport Authorities/Offices\" (RTA/RTO)";
    		mp.play(BankAccount.this,R.raw.license);						
		}
}	
	
	private void showDocumentAddress() {
		if(counter==1){
			imgDoc1.setImageResource(R.drawable.passport1);
			imgDoc2.setImageResource(R.drawable.passport2);
			docSubTitle = "Passport";
			docDesc = "Passport is an official document issued by a Government certifying the holder's identity and citizenship.";
    		mp.play(BankAccount.this,R.raw.passport);						
		}
		if(counter==2){
			imgDoc1.setImageResource(R.drawable.electricitybill);
			imgDoc2.setVisibility(View.INVISIBLE);
			docSubTitle = "Electricity Bill";
			docDesc = "";
    		mp.play(BankAccount.this,R.raw.electricity);						
		}
		if(counter==3){
			imgDoc1.setImageResource(R.drawable.rationcard1);
			imgDoc2.setImageResource(R.drawable.rationcard2);
			docSubTitle = "Ration Card";
			docDesc = "";
    		mp.play(BankAccount.this,R.raw.ration);						
		}
	}
	
	private void showDocumentPhoto() {
		if (counter == 1) {
			imgDoc1.setImageResource(R.drawable.bankphoto);
			imgDoc2.setImageResource(R.drawable.bankphoto);
			docSubTitle = "Passport Size Photograph";
			docDesc = "Recent Passport size photos are required";
			mp.play(BankAccount.this,R.raw.photo);						
		}
	}

	/**
	 * Acts only once counter has passed totalDocs, carrying the user to the first document of the
	 * next category; within range it leaves everything to showDocument.
	 */
	private void moveNext() {
		if (counter > totalDocs) {
			if (docType == "IDENTITY") {
				docType = "ADDRESS";
				counter = 1;
				totalDocs = 3;
			}
			else if (docType == "ADDRESS") {
				docType = "PHOTO";
				counter = 1;
				totalDocs = 1;
			}
			else if (docType == "PHOTO") {
				docType = "";
			}
			else {
		    	docType = "";
				counter = 0;
				totalDocs = 0;
				imgDoc1.setVisibility(View.INVISIBLE);
				imgDoc2.setVisibility(View.INVISIBLE);
				btnPrevDoc.setEnabled(false);
				btnNextDoc.setEnabled(false);				
			}
		}
	}
	
	/**
	 * When counter drops below 1 outside IDENTITY, moves to the previous category at its last
	 * document, so counter equals the new totalDocs.
	 */
	private void movePrev() {
		if (counter < 1 && docType != "IDENTITY") {
			if (docType == "ADDRESS") {
				docType = "IDENTITY";
				counter = 4;
				totalDocs = 4;
			}
			else if (docType == "PHOTO") {
				docType = "ADDRESS";
				counter = 3;
				totalDocs = 3;
			}
			else {
		    	docType = "";
				counter = 0;
				totalDocs = 0;
				imgDoc1.setVisibility(View.INVISIBLE);
				imgDoc2.setVisibility(View.INVISIBLE);
				btnPrevDoc.setEnabled(false);
				btnNextDoc.setEnabled(false);				
			}
		}
	}

	
    private void checkEnable() {
    	if (counter == totalDocs)
    	{
    	}
    	else if (counter == 0) {
    	}
    	else {
    		btnPrevDoc.setEnabled(true);
    		btnNextDoc.setEnabled(true);
    	}
    	
    }
	
    /**
     * Moves the view in from one width to the right over 500 ms; setFillAfter keeps the end
     * position, and the view is made visible as the animation starts.
     */
    public void slideToRight(View view){
        TranslateAnimation animate = new TranslateAnimation(
                view.getWidth(),                 // fromXDelta
                0,                 // toXDelta
                0,  // fromYDelta
                0);                // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);

    }
    
    public void slideToLeft(View view){
        TranslateAnimation animate = new TranslateAnimation(
                -view.getWidth(),                 // fromXDelta
                0,                 // toXDelta
                0,  // fromYDelta
                0);                // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);
    }
    
    /**
     * Starts a 500 ms move down by the view's own height, then sets it GONE so it no longer takes
     * layout space; slideToTop does the same upward.
     */
    public void slideToBottom(View view){
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    public void slideToTop(View view){
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                -view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

}

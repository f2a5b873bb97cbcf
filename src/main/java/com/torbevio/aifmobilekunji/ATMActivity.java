/*
 * Shows a step-by-step guide chosen by the "CONTENT_TYPE" intent extra, using one picture, one
 * caption and one sound clip per step. onCreate calls one fill method, which sets the title and
 * loads three parallel lists. One second later the first step is shown. The Next and Prev buttons
 * then move a shared step index, and each move goes through showDocument. checkEnable keeps that
 * index within the lists by turning the buttons on and off.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ATMActivity extends PopMenuActivity {

	/**
	 * One PlaySound instance serves every step; showDocument passes it each step's clip, and
	 * onStop and onDestroy stop it.
	 */
	PlaySound mp;
	Button btnNext, btnPrev;
	ImageView imgStep;
	TextView txtDesc, txtTitle;
	
	
	
	/**
	 * Zero-based index of the step on screen. The three lists in showDocument and the full-image
	 * view in imgStepClick all read it.
	 */
	private int counter = 0;
	private final Handler handler = new Handler();
	/**
	 * Index of the last step, not the number of steps: each fill method sets it to its list length
	 * minus one. For ATM, 8 entries give 7. The starting 7 is always overwritten, because every
	 * branch in onCreate calls a fill method.
	 */
	private int totalDocs = 7;
	/**
	 * Holds the intent's "CONTENT_TYPE" extra, which onCreate compares against fixed strings to
	 * choose the fill method.
	 */
	private String CONTENT_TYPE = "";
	/**
	 * Parallel lists: index i in each one belongs to the same step, so the lengths must match and
	 * every index up to totalDocs must exist.
	 */
	private ArrayList<String> arrDescription = new ArrayList<String>();
	private ArrayList<Integer> arrSound = new ArrayList<Integer>();
	private ArrayList<Integer> arrImage = new ArrayList<Integer>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atm);
		setMenu();
		
		mp = new PlaySound(ATMActivity.this);
		
		btnNext = (Button) findViewById(R.id.btnNextATMStep);
		btnPrev = (Button) findViewById(R.id.btnPrevATMStep);
		imgStep = (ImageView) findViewById(R.id.imgATMSteps);
		txtDesc = (TextView) findViewById(R.id.txtAtmStepDesc);
		txtTitle = (TextView) findViewById(R.id.txtATMTitle);
		
		// Both buttons start disabled, so no click can change counter before the delayed
		// showDocument runs; its checkEnable call enables them.
		btnNext.setEnabled(false);
		btnPrev.setEnabled(false);
		
		// A string that matches none of the branches below falls through to fillBlankData, which
		// gives a single empty step.
		Bundle b = getIntent().getExtras();
		CONTENT_TYPE = b.getString("CONTENT_TYPE");
			
		if(CONTENT_TYPE.equals("ATM")) {
			fillATMData();
		}
		else if(CONTENT_TYPE.equals("NET_BANKING")) {
			fillNetBankingData();
		}
		else if(CONTENT_TYPE.equals("ONLINE_BILL")) {
			fillOnlineBillData();
		}
		else if(CONTENT_TYPE.equals("TRAIN_TICKET")) {
			fillTrainTicketData();
		}
		else if(CONTENT_TYPE.equals("FLIPKART")) {
			fillFlipkartData();
		}
		else if(CONTENT_TYPE.equals("JAN_DHAN")) {
			fillSchemes_JANDHAN();
		}
		else {
			fillBlankData();
		}
		/*
		 * Starting document after 1 seconds
		 */
		handler.postDelayed(new Runnable() {		 
			@Override
			public void run() {
				// The Handler was created in onCreate on the main thread, so this runs there and
				// may update the views. The fill method has already run by then, so the lists are
				// full.
				showDocument();
			}
		}, 1000);

		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// There is no bounds check here; counter stays at or below totalDocs only because
				// checkEnable disables Next at the last step.
				ATMActivity.this.counter++;
				showDocument();
			}
		});
		
		btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// In the same way, counter cannot drop below 0 because checkEnable disables Prev
				// at step 0.
				ATMActivity.this.counter--;
				showDocument();
			}
		});
		
	}//End onCreate
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// mp is stopped in both onStop and onDestroy, so step audio ends whenever the screen is
		// left; a first step still pending is dropped with the screen.
		handler.removeCallbacksAndMessages(null);
		mp.stop();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		mp.stop();
	}
		
	/**
	 * Opens FullImage with the current step's drawable id under the key "IMAGE_ID". It takes a
	 * View parameter so it matches a click-handler signature.
	 */
	public void imgStepClick(View v) {
		Bundle b = new Bundle();
		Intent i = new Intent(getApplicationContext(), FullImage.class);
		b.putInt("IMAGE_ID", arrImage.get(counter));
		i.putExtras(b);
		startActivity(i);
	}
	
	/**
	 * One entry per list with totalDocs 0, so the only step is both the first and the last; the
	 * trace in checkEnable shows both buttons end up disabled.
	 */
	private void fillBlankData() {
		this.counter = 0;
		this.totalDocs = 0;

		txtTitle.setText("");
		arrDescription.add("");
		
		arrImage.add(R.drawable.blank);
		arrSound.add(R.raw.click);
	}
	
	/**
	 * Eight entries per list with totalDocs 7, so counter runs from 0 to 7 and the eighth step is
	 * the last one reachable.
	 */
	private void fillATMData() {
		this.counter = 0;
		this.totalDocs = 7;
		
		txtTitle.setText("How to withdraw money from ATM?");
		arrDescription.add("Step 1: Insert the ATM Card in the slot in front of the machine.");
		arrDescription.add("Step 2: Select Banking option from the screen.");
		arrDescription.add("Step 3: Select your desired language");
		arrDescription.add("Step 4: PIN is a four-digit password used to access bank account. Enter your PIN number when asked to by the machine");
		arrDescription.add("Step 5: Select FAST CASH or CASH WITHDRAWAL option ");
		arrDescription.add("Step 6: Select Account Type from 'FROM SAVING' or 'FROM CURRENT' option");
		arrDescription.add("Step 7: Enter the Amount and press 'Yes' option ");
		arrDescription.add("Step 8: Please wait for some time and collect the cash and receipt ");
		
		arrImage.add(R.drawable.atm1);
		arrImage.add(R.drawable.atm2);
		arrImage.add(R.drawable.atm3);
		arrImage.add(R.drawable.atm4);
		arrImage.add(R.drawable.atm5);
		arrImage.add(R.drawable.atm6);
		arrImage.add(R.drawable.atm7);
		arrImage.add(R.drawable.atm8);
		
		arrSound.add(R.raw.atm1);
		arrSound.add(R.raw.atm2);
		arrSound.add(R.raw.atm3);
		arrSound.add(R.raw.atm4);
		arrSound.add(R.raw.atm5);
		arrSound.add(R.raw.atm6);
		arrSound.add(R.raw.atm7);
		arrSound.add(R.raw.atm8);
	}
	
	/**
	 * Twelve entries per list with totalDocs 11. The first caption is an introduction shown as
	 * step 0.
	 */
	private void fillNetBankingData() {
		this.counter = 0;
		this.totalDocs = 11;
		
		txtTitle.setText("How to use Net Banking to Transfer Money?");
		arrDescription.add("Online money transfer using internet banking is a two step process. Firstly we have to add the beneficiary who is the person receiving the money and secondly do the money transfer.");
		arrDescription.add("Login to your www.onlinesbi.com account and go to ‘Profile’ section");
		arrDescription.add("Click on ‘Manage Beneficiary’");
		arrDescription.add("Enter profile password for authentication");
		arrDescription.add("Click on ‘Intra-bank Beneficiary’ if the receiver holds an account with SBI. For other banks click 'Inter-Bank Beneficiary'");
		arrDescription.add("Enter bank account details and payment limit in the form that appears. Payment limit is the maximum amount you could pay to the beneficiary.");
		arrDescription.add("After adding the beneficiary, approve it. Click on  the ‘Approve Now’ button and select 'Approve Beneficiary' option. Then Select ‘Approve through OTP’ option");
		arrDescription.add("You will receive an OTP code on your registered mobile number. Enter the sent code to complete process of adding beneficiary to your net banking account.");
		arrDescription.add("After you have successfully added a beneficiary and bank has activated it, you can start sending money online immediately. Go to ‘Payments/Transfers’ section.");
		arrDescription.add("Select ‘Accounts of Others’ under ‘Within SBI’ block to see a list of all SBI beneficiaries added by you");
		arrDescription.add("Select account, enter the amount and remarks to remember the transaction. Click ‘Submit’ to initiate funds transfer.");
		arrDescription.add("Finally click ‘Confirm’ to send money.");
		
		arrImage.add(R.drawable.netbanking1);
		arrImage.add(R.drawable.netbanking2);
		arrImage.add(R.drawable.netbanking3);
		arrImage.add(R.drawable.netbanking4);
		arrImage.add(R.drawable.netbanking5);
		arrImage.add(R.drawable.netbanking6);
		arrImage.add(R.drawable.netbanking7);
		arrImage.add(R.drawable.netbanking8);
		arrImage.add(R.drawable.netbanking9);
		arrImage.add(R.drawable.netbanking10);
		arrImage.add(R.drawable.netbanking11);
		arrImage.add(R.drawable.netbanking12);
		
		arrSound.add(R.raw.netbanking1);
		arrSound.add(R.raw.netbanking2);
		arrSound.add(R.raw.netbanking3);
		arrSound.add(R.raw.netbanking4);
		arrSound.add(R.raw.netbanking5);
		arrSound.add(R.raw.netbanking6);
		arrSound.add(R.raw.netbanking7);
		arrSound.add(R.raw.netbanking8);
		arrSound.add(R.raw.netbanking9);
		arrSound.add(R.raw.netbanking10);
		arrSound.add(R.raw.netbanking11);
		arrSound.add(R.raw.netbanking12);
	}
	
	/**
	 * Seven entries per list with totalDocs 6.
	 */
	private void fillOnlineBillData() {
		this.counter = 0;
		this.totalDocs = 6;
		
		txtTitle.setText("How to Pay Online Bill?");
		arrDescription.add("Go to www.bsnl.in and click on \"Pay Landline/ Broadband Bill\" under the heading \"My Account\" in the center of the page.");
		arrDescription.add("Create an account to pay your bills online by clicking on the link Register?");
		arrDescription.add("Enter your information for all fields and click Submit button.");
		arrDescription.add("Return to the homepage and log in to your account by entering your user name and password information, and then click \"Submit.\" ");
		arrDescription.add("Needs to add your Phone Account to pay your bill.");
		arrDescription.add("After adding your Phone Account, click the link \" View / Pay Outstanding Bills\" to view your Outstanding bills.");
		arrDescription.add("Click the button \"Pay Now\" to Pay your Outstanding bill.");
		
		arrImage.add(R.drawable.onlinebill1);
		arrImage.add(R.drawable.onlinebill2);
		arrImage.add(R.drawable.onlinebill3);
		arrImage.add(R.drawable.onlinebill4);
		arrImage.add(R.drawable.onlinebill5);
		arrImage.add(R.drawable.onlinebill6);
		arrImage.add(R.drawable.onlinebill7);
		
		arrSound.add(R.raw.onlinebill1);
		arrSound.add(R.raw.onlinebill2);
		arrSound.add(R.raw.onlinebill3);
		arrSound.add(R.raw.onlinebill4);
		arrSound.add(R.raw.onlinebill5);
		arrSound.add(R.raw.onlinebill6);
		arrSound.add(R.raw.onlinebill7);
	}
	
	/**
	 * Nine entries per list with totalDocs 8; the sound names differ from the image names but
	 * match them index by index.
	 */
	private void fillTrainTicketData() {
		this.counter = 0;
		this.totalDocs = 8;
		
		txtTitle.setText("How to Book Online Train Ticket?");
		arrDescription.add("Open the website www.irctc.co.in. New users has to register by clicking Sign Up link and existing users can directly login.");
		arrDescription.add("For first time users, kindly fill in the details and Click on SUBMIT. This will navigate to terms and condition page. Click on Accept to finish registration.");
		arrDescription.add("To book ticket choose from and to places, date of travel, class etc. Click on Find Trains. Then choose a train and click on Book Ticket.");
		arrDescription.add("Fill the passenger details and click on GO. This will redirect to next page for confirmation where you have to choose MAKE PAYMENT.");
		arrDescription.add("After clicking the MAKE PAYMENT option a pop up window will appear to choose the payment gateway. Choose any one payment gateway.");
		arrDescription.add("This will redirect to CITI bank page (if you choose CITI PG) where in the drop down box select OTHER MASTER/VISA CARDS");
		arrDescription.add("Fill in your card details like Card Number, CVV (at back panel of card), Expiry Date and click SUBMIT.");
		arrDescription.add("This will redirect to Verified by VISA authentication window");
		arrDescription.add("After successful payment you can print eTicket.");

		arrImage.add(R.drawable.train1);
		arrImage.add(R.drawable.train2);
		arrImage.add(R.drawable.train3);
		arrImage.add(R.drawable.train4);
		arrImage.add(R.drawable.train5);
		arrImage.add(R.drawable.train6);
		arrImage.add(R.drawable.train7);
		arrImage.add(R.drawable.train8);
		arrImage.add(R.drawable.train9);
		
		arrSound.add(R.raw.trainticket1);
		arrSound.add(R.raw.trainticket2);
		arrSound.add(R.raw.trainticket3);
		arrSound.add(R.raw.trainticket4);
		arrSound.add(R.raw.trainticket5);
		arrSound.add(R.raw.trainticket6);
		arrSound.add(R.raw.trainticket7);
		arrSound.add(R.raw.trainticket8);
		arrSound.add(R.raw.trainticket9);
	}
	
	/**
	 * Eight entries per list with totalDocs 7.
	 */
	private void fillFlipkartData() {
		this.counter = 0;
		this.totalDocs = 7;
		
		txtTitle.setText("How to Buy Product Online from Flipkart?");
		arrDescription.add("Open the website www.flipkart.com in web browser.");
		arrDescription.add("Search for any product which you are going to buy.");
		arrDescription.add("Select the product of your choice and click Buy Now Button.");
		arrDescription.add("A New page will be opened showing the total of your product. Click Place Order Button to continue.");
		arrDescription.add("If you are having an Account on Flipkart then sign in with your details or register a new account.");
		arrDescription.add("Enter the details of Address with Phone No and your Area Pin Code.");
		arrDescription.add("Select Payment Option like Net banking, Debit card, Credit card, Cash on Delivery etc. Flipkart recommends CASH ON DELIVERY.");
		arrDescription.add("Once you click on CONFIRM ORDER you will get confirmation Message.");
		
		arrImage.add(R.drawable.flipkart1);
		arrImage.add(R.drawable.flipkart2);
		arrImage.add(R.drawable.flipkart3);
		arrImage.add(R.drawable.flipkart4);
		arrImage.add(R.drawable.flipkart5);
		arrImage.add(R.drawable.flipkart6);
		arrImage.add(R.drawable.flipkart7);
		arrImage.add(R.drawable.flipkart8);
		
		arrSound.add(R.raw.flipkart1);
		arrSound.add(R.raw.flipkart2);
		arrSound.add(R.raw.flipkart3);
		arrSound.add(R.raw.flipkart4);
		arrSound.add(R.raw.flipkart5);
		arrSound.add(R.raw.flipkart6);
		arrSound.add(R.raw.flipkart7);
		arrSound.add(R.raw.flipkart8);
	}
	
	/**
	 * Two steps with empty captions and the click sound each time; totalDocs 1 lets Next move from
	 * step 0 to step 1 and no further.
	 */
	private void fillSchemes_JANDHAN() {
		this.counter = 0;
		this.totalDocs = 1;
		
		txtTitle.setText("");
		arrDescription.add("");
		arrDescription.add("");
		
		arrImage.add(R.drawable.scheme_jandhan_1);
		arrImage.add(R.drawable.scheme_jandhan_2);
		
		arrSound.add(R.raw.click);
		arrSound.add(R.raw.click);
	}

	
	/**
	 * Reads the same counter index from all three lists, so counter must lie between 0 and
	 * totalDocs. checkEnable runs last so the buttons match the step just shown.
	 */
	private void showDocument() {	
		txtDesc.setText(arrDescription.get(counter));
		imgStep.setImageResource(arrImage.get(counter));

		mp.play(ATMActivity.this, arrSound.get(counter));
		
		checkEnable();
	}
	
	/**
	 * Chooses the button states from counter's position: the last index, the first index, or
	 * anywhere in between.
	 */
	private void checkEnable() {
		// At the last step Next is disabled and Prev enabled; the reset below covers a single step.
		if (counter == totalDocs) {
			btnNext.setEnabled(false);
			btnPrev.setEnabled(true);
		} else if (counter == 0) {
			btnPrev.setEnabled(false);
			btnNext.setEnabled(true);
		} else {
			btnPrev.setEnabled(true);
			btnNext.setEnabled(true);
		}
		// Reset Buttons
		if (counter == 0) {
			// Traces: for the blank guide, counter 0 equals totalDocs 0, so the first branch
			// disables Next and enables Prev. This block then disables Prev and sets Next to 0 <
			// 0, which is false, so both end disabled. For ATM at counter 0, the second branch
			// runs, and this block keeps Next enabled because 0 < 7.
			btnPrev.setEnabled(false);
			btnNext.setEnabled(counter < totalDocs);
		}
	}
	
}

/*
 * Shows a five-step slideshow of salary terms using the ATM steps layout. Each step pairs an
 * image, a text and a sound kept at the same index of three parallel arrays. counter is that
 * shared index: Next and Prev move it by one, showDocument redraws all three, and checkEnable
 * disables the button that would step past either end. The first step appears one second after
 * creation through a Handler. Tapping the image opens FullImage with the current step's image
 * resource id.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class SalaryActivity extends PopMenuActivity {
		
	Button btnNext,btnPrev;
	ImageView imgStep;
	TextView txtDesc,txtTitle;
	
	 private int counter = 0;
	 /**
	  * Index of the last step, not a count of steps. With five entries counter runs from 0 to 4,
	  * and Next is disabled once counter reaches 4.
	  */
	 private int totalDocs = 4;
	 PlaySound mp;
	 private final Handler handler = new Handler();
	 
	/**
	 * stepDesc, imgs and sound must stay the same length and in the same step order, because one
	 * counter indexes all three.
	 */
	String[] stepDesc = {"Gross Salary - amount of salary paid after adding all benefits and allowances and before deducting any tax.",
			"Deductions - amount deducted by an employer from employee's earnings.",
			"Take-home Salary or Net Salary is the actual amount one gets in hand after deductions.",
			"Cost to Company (CTC) - is the total amount that your employer pays for you. This includes: A)Gross Salary and B) Any extra benefits from employer.",
			"Salary Slip - is a piece of paper where the details of salary are listed."};
	
	Integer[] imgs = {R.drawable.salary1,R.drawable.salary2,R.drawable.salary3,R.drawable.salary4,
			R.drawable.salary5};
	
	Integer [] sound = {R.raw.salary1,R.raw.salary2,R.raw.salary3,R.raw.salary4,R.raw.salary5};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atm);
		setMenu();
		mp = new PlaySound(this);
		
		btnNext = (Button) findViewById(R.id.btnNextATMStep);
		btnPrev = (Button) findViewById(R.id.btnPrevATMStep);
		imgStep = (ImageView) findViewById(R.id.imgATMSteps);
		txtDesc = (TextView) findViewById(R.id.txtAtmStepDesc);
		txtTitle = (TextView) findViewById(R.id.txtATMTitle);
		txtTitle.setText("Salary and its Components");
		
		handler.postDelayed(new Runnable() {
			public void run() {
				showDocument();
			}
		}, 1000);
		
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				counter++;
				showDocument();
			}

		});

		btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				counter--;
				showDocument();
			}

		});

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Playback is stopped whenever the screen leaves view, not only when it is destroyed; a
		// first step still pending is dropped with the screen.
		handler.removeCallbacksAndMessages(null);
		mp.stop();
	}
	@Override
	protected void onStop() {
		super.onStop();
		mp.stop();
	}
	
	public void imgStepClick(View view){
		Bundle b = new Bundle();
		Intent i = new Intent(getApplicationContext(), FullImage.class);
				  
		// Reads counter at tap time, so the full-size image always matches the step currently on
		// screen.
		b.putInt("IMAGE_ID", imgs[counter]);
		i.putExtras(b);
		startActivity(i);
	}
	
	private void showDocument() {
		imgStep.setImageResource(imgs[counter]);
		txtDesc.setText(stepDesc[counter]);
		mp.play(this, sound[counter]);
		checkEnable();
	}

	/**
	 * Only the button for the end just reached is disabled. The else branch re-enables both, which
	 * happens on any move away from an end, for example stepping from 4 back to 3.
	 */
	private void checkEnable(){
		if (counter == totalDocs) {
			btnNext.setEnabled(false);
		} else if (counter == 0) {
			btnPrev.setEnabled(false);
		}else{
			btnPrev.setEnabled(true);
			btnNext.setEnabled(true);
		}
	}
	

}

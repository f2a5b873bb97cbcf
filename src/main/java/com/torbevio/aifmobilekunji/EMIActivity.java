/*
 * Computes a monthly loan instalment (EMI) from a principal, an annual interest rate in percent
 * and a number of months. Pressing calculate reveals the result panel, hides the keyboard and
 * checks that all three fields are filled, flagging only the first empty one. It then applies the
 * standard amortisation formula and shows the instalment, total repayment and total interest as
 * whole numbers. A number that fails to parse sends the user to MainActivity.
 */
package com.torbevio.aifmobilekunji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class EMIActivity extends PopMenuActivity {
	/**
	 * Working values for one calculation: principal, rate, months, total paid, instalment and
	 * interest, all overwritten on each button press.
	 */
	Double p, r , t , total, emi, interest;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_emi);
		setMenu();
		
		final EditText txtPAmount = (EditText) findViewById(R.id.txtLoanAmt);
		final EditText txtRate = (EditText) findViewById(R.id.txtInterestRate);
		final EditText txtTime = (EditText) findViewById(R.id.txtTimePeriod);

		final EditText txtEMI = (EditText) findViewById(R.id.txtEMI);
		final EditText txtTotal = (EditText) findViewById(R.id.txtTotal);
		final EditText txtTotalInterest = (EditText) findViewById(R.id.txtTotalInterest);

		final RelativeLayout rl= (RelativeLayout) findViewById(R.id.rlResult);
		// Results stay hidden until the first calculation; a press shows the panel even if
		// validation then fails.
		rl.setVisibility(View.GONE);
		
		Button btnCalculate=(Button) findViewById(R.id.btnCalculate);
		btnCalculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl.setVisibility(View.VISIBLE);
				// Any failure to hide the keyboard, such as when no view has focus, is caught and
				// ignored so the calculation still runs.
				try {
					// To hide keyboard 
					InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(), 0);
				} catch (Exception ex) {
				}
				String pAmount = txtPAmount.getText().toString();
				String rate = txtRate.getText().toString();
				String time = txtTime.getText().toString();
				 
				  if (pAmount.equals("")) {
					txtPAmount.setError( "Mandatory Field!" );
				}else
					if (rate.equals("")) {
						txtRate.setError( "Mandatory Field!" );
					}else
						if (time.equals("")) {
							txtTime.setError( "Mandatory Field!" );
						}else {
					     try {
				 p=Double.parseDouble(pAmount);
				 r=Double.parseDouble(rate);
				 t=Double.parseDouble(time);
		 
					    	 // Converts the annual percentage to a monthly fraction: 12 becomes 1
					    	 // and then 0.01.
					    	 r=r/12; 
					    	 r=r/100;
					    	 
					    	 //emi = [P x R x (1+R)^N]/[(1+R)^N-1]
							 emi=r==0?p/t:(p*r*Math.pow(r+1,t)/((Math.pow(r+1,t))-1));
					    	 // Total and interest use the signed instalment, computed before the
					    	 // absolute value below: 8884.88 × 12 ≈ 106618.55, so the interest ≈
					    	 // 6618.55.
					    	 total=emi*t;
					    	 interest=total-p;
					    	 
					    	 emi=Math.abs(emi);
					    	 
					    	 NumberFormat formatter = new DecimalFormat();
					    	 // The pattern has no fraction digits, so each value is rounded to a
					    	 // whole number with grouping separators, e.g. 8884.88 shows as 8,885.
					    	 formatter = new DecimalFormat("##,##,###");
					    	 
					    	 String format = formatter.format(emi);
					    	 txtEMI.setText(format);
					    	 
					    	 format = formatter.format(total);
					    	 txtTotal.setText(format);
					    	 
					    	 format = formatter.format(interest);
					    	 txtTotalInterest.setText(format);
					    	 
					    	 
						} catch (Exception e) {
							// A parse failure in any of the three fields leaves this screen and
							// opens the main dashboard.
							Intent i = new Intent(getApplicationContext(), MainActivity.class);
							startActivity(i);
							e.printStackTrace();
						}
						}
				 
			}
		});
	}
}

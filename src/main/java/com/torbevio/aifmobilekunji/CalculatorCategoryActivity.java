/*
 * Shows the calculator menu and sends two of its three buttons to their own screens.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class CalculatorCategoryActivity extends PopMenuActivity {
	   @Override
	   public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.activity_calculator_category);
	      setMenu();

	        //Get reference of Button
	        Button btnExpenses = (Button)findViewById(R.id.btnExpenses); 
	    	 Button btnSaving = (Button)findViewById(R.id.btnSaving);
	    	 Button btnLoan= (Button)findViewById(R.id.btnLoan);


	    	btnExpenses.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            }
	        });

	        // Savings opens ActivityWishList and Loan opens EMIActivity; neither passes extras, so
	        // each target starts in its default state.
	        btnSaving.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), ActivityWishList.class);
                    startActivity(i);

	            }
	        });

	        btnLoan.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), EMIActivity.class);
                    startActivity(i);

	            }
	        });
	   }
}

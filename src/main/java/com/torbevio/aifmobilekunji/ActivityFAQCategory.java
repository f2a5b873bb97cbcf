/*
 * Shows the FAQ category screen, whose five buttons each open MyQuestions with a CONTENT_TYPE
 * extra naming one category: INVESTMENT, SECURITY, TRANSFER, WITHDRAWAL or BORROWING. The
 * listeners differ only in that string, so the extra is the one thing that tells MyQuestions which
 * questions to show.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ActivityFAQCategory extends PopMenuActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_category);

        setMenu();

        Button btnInvestment = (Button)findViewById(R.id.btnInvestment);
        Button btnSecurity = (Button)findViewById(R.id.btnSecurity);
        Button btnTransfer = (Button)findViewById(R.id.btnTransfer);
        Button btnWithdraw = (Button)findViewById(R.id.btnWithdraw);
        Button btnBorrowing = (Button)findViewById(R.id.btnBorrowing);

        // Each listener builds a new Intent and Bundle per tap, so the extras from one button
        // never carry over to another.
        btnInvestment.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), MyQuestions.class);
                Bundle type = new Bundle();
                type.putString("CONTENT_TYPE", "INVESTMENT");
                i.putExtras(type);
                startActivity(i);
            }
        });
        btnSecurity.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), MyQuestions.class);
                Bundle type = new Bundle();
                type.putString("CONTENT_TYPE", "SECURITY");
                i.putExtras(type);
                startActivity(i);
            }
        });
        btnTransfer.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), MyQuestions.class);
                Bundle type = new Bundle();
                type.putString("CONTENT_TYPE", "TRANSFER");
                i.putExtras(type);
                startActivity(i);
            }
        });
        btnWithdraw.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), MyQuestions.class);
                Bundle type = new Bundle();
                // The extra value is WITHDRAWAL, not the button's Withdraw name, so any change to
                // these strings has to match what MyQuestions compares against.
                type.putString("CONTENT_TYPE", "WITHDRAWAL");
                i.putExtras(type);
                startActivity(i);
            }
        });
        btnBorrowing.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), MyQuestions.class);
                Bundle type = new Bundle();
                // The same CONTENT_TYPE key with MY_QUES is used by ActivityQuestionCategory, so
                // MyQuestions serves both the FAQ categories and the user's own questions.
                type.putString("CONTENT_TYPE", "BORROWING");
                i.putExtras(type);
                startActivity(i);
            }
        });
    }
}

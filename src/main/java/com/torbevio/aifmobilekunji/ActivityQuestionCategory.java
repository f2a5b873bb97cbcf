/*
 * Shows the question hub with three buttons: asking a new question opens AskQuestionActivity
 * without extras, the user's own questions open MyQuestions with CONTENT_TYPE "MY_QUES", and FAQ
 * opens ActivityFAQCategory, which leads on to MyQuestions with a topic type.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ActivityQuestionCategory extends PopMenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_category);

        setMenu();

        getCallingActivity();

        Button btnAskQues = (Button)findViewById(R.id.btnAskQues);
        Button btnMyQues = (Button)findViewById(R.id.btnMyQues);
        Button btnFAQ = (Button)findViewById(R.id.btnFAQ);

        btnAskQues.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), AskQuestionActivity.class);
                startActivity(i);
            }
        });
        btnMyQues.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), MyQuestions.class);
                Bundle type = new Bundle();
                // MY_QUES uses the same key that ActivityFAQCategory fills with its topic names,
                // so MyQuestions tells the two uses apart only by this value.
                type.putString("CONTENT_TYPE", "MY_QUES");
                i.putExtras(type);
                startActivity(i);
            }
        });
        btnFAQ.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), ActivityFAQCategory.class);
                Bundle type = new Bundle();
                type.putString("CONTENT_TYPE", "MODULE");
                i.putExtras(type);
                startActivity(i);
            }
        });
    }
}

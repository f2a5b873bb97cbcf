/*
 * Shows the module category screen with two buttons that each open SchemesMenuActivity, passing a
 * "cat" extra of "important" or "howTo" to choose which topics it lists. The title strip is
 * recoloured in code after the layout loads.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ActivityModuleCategory extends PopMenuActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_category);

        setMenu();

        LinearLayout ll = (LinearLayout)findViewById(R.id.llTitle);
        // parseColor accepts "#RRGGBB" text and throws IllegalArgumentException on any other form,
        // so a bad colour string fails when the screen opens.
        ll.setBackgroundColor(Color.parseColor("#f5483c"));

        Button btnImportant = (Button)findViewById(R.id.btnImportantTopics);
        Button btnHowTo = (Button)findViewById(R.id.btnHowTo);

        btnImportant.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), SchemesMenuActivity.class);
                Bundle b = new Bundle();
                // The "cat" values are case-sensitive strings that SchemesMenuActivity receives,
                // so "howTo" must keep its capital T.
                b.putString("cat", "important");
                i.putExtras(b);
                // Starting schemes menu activity
                startActivity(i);
            }
        });
        btnHowTo.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Creating Intent
                Intent i = new Intent(getApplicationContext(), SchemesMenuActivity.class);
                Bundle b = new Bundle();
                b.putString("cat", "howTo");
                i.putExtras(b);
                // Starting schemes menu activity
                startActivity(i);
            }
        });
    }
}

/*
 * Abstract base activity that gives subclasses a shared popup menu. A subclass calls setMenu after
 * setContentView so that the view with id menu exists. Clicking that view inflates common_menu,
 * and choosing an item finishes the current activity, then opens the dictionary, the question
 * categories or the settings screen.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

abstract class PopMenuActivity extends Activity implements PopupMenu.OnMenuItemClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /** sets after contents are set */
    protected void setMenu (){
        // Needs R.id.menu in the subclass's layout; otherwise findViewById returns null here.
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(PopMenuActivity.this, view);
                // set this activity to handle item clicks
                popupMenu.setOnMenuItemClickListener(PopMenuActivity.this);
                // Inflate another menu resource
                popupMenu.inflate(R.menu.common_menu);
                // Display the popup menu
                popupMenu.show();
            }
        });
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // finish runs before the switch, so the current activity closes for every item, even an
        // unknown one.
        finish();
        switch (item.getItemId()) {
            case R.id.mnDictionary:
                Intent i = new Intent(getApplicationContext(), DictionaryActivity.class);
                startActivity(i);
                return true;

            case R.id.mnQuery:
                Intent j = new Intent(getApplicationContext(), ActivityQuestionCategory.class);
                startActivity(j);
                return true;

            case R.id.mnSetting:
                Intent n = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(n);
                return true;
            // Unknown items start nothing but still return true, marking the click as handled.
            default:
                return true;
        }
    }
}

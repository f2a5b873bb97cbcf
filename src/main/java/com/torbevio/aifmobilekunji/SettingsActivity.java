/*
 * Shows a language spinner and a sound on/off toggle. The toggle is kept in step with the integer
 * "playSound" in the "AIF_FL" private preferences, where 1 means on and 0 means off. The spinner
 * is filled with two language names, but its selection listener stores nothing.
 */
package com.torbevio.aifmobilekunji;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.ToggleButton;

public class SettingsActivity extends PopMenuActivity {
	
	Spinner spnr;
	/**
	 * The array order sets the spinner positions, so "English" is 0 and "Hindi" is 1.
	 */
	String[] lang = {"English", "Hindi"};
	private ToggleButton button1;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		setMenu();		
		
		spnr = (Spinner)findViewById(R.id.cboLanguage);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lang);
		spnr.setAdapter(adapter);
		spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		spnr.getSelectedItemPosition();
		
		}
		public void onNothingSelected(AdapterView<?> arg0) {
		}
		});
		
		button1 = (ToggleButton) findViewById(R.id.btnSoundOn);
		SharedPreferences preferences = getSharedPreferences("AIF_FL", MODE_PRIVATE);
		// The default of 1 makes sound on when the key has never been written.
		int playFlag = preferences.getInt("playSound", 1);
		
		// Sound is on unless it has been switched off
		if (playFlag == 1)
		{
			// The initial state is set before the listener is attached, so loading the stored
			// value does not trigger a write back.
			button1.setChecked(true);
		}
		else
		{
			button1.setChecked(false);
		}
		
		// Store the sound setting whenever the toggle changes
		button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	            @Override
	            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	                
	                if (isChecked) { //from OFF to ON
	                    
	                	SharedPreferences preferences = getSharedPreferences("AIF_FL", MODE_PRIVATE);
	            		SharedPreferences.Editor editor = preferences.edit();
	            		
	                	editor.putInt("playSound", 1);
	                	// commit writes the value synchronously before returning, so a screen that
	                	// reads "playSound" next sees the new value.
	                	editor.commit(); // Commit the edits!
	                
	                }
	                else { //from ON to OFF

	                	SharedPreferences preferences = getSharedPreferences("AIF_FL", MODE_PRIVATE);
	            		SharedPreferences.Editor editor = preferences.edit();
	            		
	                	editor.putInt("playSound", 0);
	                	editor.commit(); // Commit the edits!
	                }
	                
	            }
	        });
	}
	
}

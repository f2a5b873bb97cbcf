/*
 * Shows a single drawable full-screen in a zoomable image view, using the resource ID passed as
 * the IMAGE_ID extra; zoom is capped at four times.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class FullImage extends Activity {

	ImageView imgStep;
	int IMAGE_ID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The launching intent must carry the extras bundle with an IMAGE_ID holding a drawable
		// resource ID.
		IMAGE_ID = getIntent().getExtras().getInt("IMAGE_ID");
		TouchImageView img = new TouchImageView(this);
        img.setImageResource(IMAGE_ID);
        img.setMaxZoom(4f);
        setContentView(img);
	}
}

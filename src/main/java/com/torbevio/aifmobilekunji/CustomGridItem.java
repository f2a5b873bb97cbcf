/*
 * Holds the data for one practice grid cell: a key value, title, icon bitmap, three score bitmaps,
 * a score and a button reference. CustomGridViewAdapter reads it to fill a row and sends the key
 * value as CONTENT_TYPE when play is pressed.
 */
package com.torbevio.aifmobilekunji;

import android.graphics.Bitmap;
import android.widget.Button;

public class CustomGridItem {
	Bitmap imgIcon;
	Bitmap imgScore1;
	Bitmap imgScore2;
	Bitmap imgScore3;

	String strKeyValue;
	String strTitle;
	int Score;
	Button btnPlay;
	
	/**
	 * Only key, icon and title are set here; the score bitmaps and button stay null and Score
	 * stays 0 until their setters run.
	 */
	public CustomGridItem(String strKeyvalue, Bitmap bitmap, String strTitle)
	{
	 super();
	 this.imgIcon = bitmap;
	 this.strKeyValue = strKeyvalue;
	 this.strTitle = strTitle;
	 
	}
	
	public String getKeyValue() {
		return strKeyValue;
	}
	
	public void setKeyValue(String strKeyValue) {
		this.strKeyValue = strKeyValue;
	}
	
	public Bitmap getImage() {
		return imgIcon;
	}
	
	public int getScore() {
		return Score;
	}
	
	public void setImage(Bitmap image) {
		this.imgIcon = image;
	}
	
	public String getTitle() {
		return strTitle;
	}
	
	public void setTitle(String title) {
		this.strTitle = title;
	}

	public Button getPlayButton() {
		return btnPlay;
	}
	
	public void setPlayButton(Button playbutton) {
		this.btnPlay = playbutton;
	}

	public Bitmap getImgScore1() {
		return imgScore1;
	}

	public void setImgScore1(Bitmap imgScore1) {
		this.imgScore1 = imgScore1;
	}

	public Bitmap getImgScore2() {
		return imgScore2;
	}

	public void setImgScore2(Bitmap imgScore2) {
		this.imgScore2 = imgScore2;
	}

	public Bitmap getImgScore3() {
		return imgScore3;
	}

	public void setImgScore3(Bitmap imgScore3) {
		this.imgScore3 = imgScore3;
	}

	public void setScore(int score) {
		this.Score = score;
	}
}

package com.torbevio.aifmobilekunji;

/**
 * One wish of the wish list: its title and the saving it needs per day, which the list shows as
 * its count.
 */
public class ActivityWishListItem {
	String strKeyValue;
	int imgIcon;
	String strTitle;
	String strSubTitle;
	int Count;

	public ActivityWishListItem(String strKeyValue, int imgIcon, String strTitle, String strSubTitle, int count)
	{
	 super();
	 this.strKeyValue = strKeyValue;
	 this.imgIcon = imgIcon;
	 this.strTitle = strTitle;
	 this.strSubTitle = strSubTitle;
	 this.Count = count;
	}

	public String getTitle() {
		return strTitle;
	}

	public int getCount() {
		return Count;
	}
}

/*
 * Holds three parallel five-entry arrays for practice items, where index i of each gives one
 * item's title, subtitle and icon; the getters return the same array objects, so changes made
 * through them reach every user of this instance.
 */
package com.torbevio.aifmobilekunji;

public class CommonApplicationVariables {

	public int id=1;

	
	public String Practicetitle[]=new String[]{
				"Employment and Earnings",
				"Spending",
				"Saving",
				"Financial Planning",
				"Borrowing"
	};
	public String PracticeSubtitle[]=new String[]{
			"Practice 1",
			"Practice 2",
			"",
			"",
			""
	};
	public Integer[] PracticeIcons={
			R.drawable.practice,
			R.drawable.practice,
			R.drawable.practice,
			R.drawable.practice,
			R.drawable.practice				
	};

	

	public int getID(){
		return id;
	}

    public String[] getPracticeTitle()
    {
        return Practicetitle;
    }

    public String[] getPracticeSubTitle()
    {
        return PracticeSubtitle;
    }

    public Integer[] getPracticeIcon()
    {
        return PracticeIcons;
    }

	
}

/*
 * Holds one question-and-answer entry with its module name and a numeric ID, exposed through
 * getters and setters. The no-argument constructor sets the ID to 0 and the text to empty strings
 * but leaves MODULE null. The three-argument constructor leaves the ID at 0.
 */
package com.torbevio.aifmobilekunji;

public class FAQ {
	private int ID ;
	private String QUESTION ;
	private String ANSWER;
	private String MODULE;
	
	public FAQ() {
		ID = 0;
		QUESTION = "";
		ANSWER= "";
	}
	
	public FAQ(String mODULE, String qUESTION, String aNSWER) {
		MODULE = mODULE;
		QUESTION = qUESTION;
		ANSWER = aNSWER;
	}
	//Getters
	public int getID() {
		return ID;
	}
	public String getMODULE() {
		return MODULE;
	}
	public String getQUESTION() {
		return QUESTION;
	}
	public String getANSWER() {
		return ANSWER; 
	}
	
	//Setters
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setMODULE(String mODULE) {
		this.MODULE = mODULE;
	}
	public void setQUESTION(String qUESTION) {
		this.QUESTION = qUESTION;
	}
	public void setANSWER(String aNSWER) {
		this.ANSWER = aNSWER;
	}
	
	
}

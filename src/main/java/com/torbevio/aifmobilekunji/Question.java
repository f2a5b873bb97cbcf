/*
 * Holds one quiz question: its module, its text, four option texts and the answer. The no-argument
 * constructor sets the id to 0 and every text to empty, so a question can be filled field by field
 * through the setters without null checks.
 */
package com.torbevio.aifmobilekunji;

public class Question {
	private int ID;
	private String MODULE;
	private String QUESTION;
	private String OPTA;
	private String OPTB;
	private String OPTC;
	private String OPTD;
	private String ANSWER;

	public Question() {
		ID = 0;
		MODULE = "";
		QUESTION = "";
		OPTA = "";
		OPTB = "";
		OPTC = "";
		OPTD = "";
		ANSWER = "";
	}

	/**
	 * This constructor does not take the id, so it stays at 0 until setID is called. Values are
	 * stored as given, with nulls included.
	 */
	public Question(String mODULE, String qUESTION, String oPTA, String oPTB,
			String oPTC, String oPTD, String aNSWER) {
		MODULE = mODULE;
		QUESTION = qUESTION;
		OPTA = oPTA;
		OPTB = oPTB;
		OPTC = oPTC;
		OPTD = oPTD;
		ANSWER = aNSWER;
	}
	//Getters
	public String getMODULE() {
		return MODULE;
	}
	public String getQUESTION() {
		return QUESTION;
	}
	public String getOPTA() {
		return OPTA;
	}
	public String getOPTB() {
		return OPTB;
	}
	public String getOPTC() {
		return OPTC;
	}
	public String getOPTD() {
		return OPTD;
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
	public void setOPTA(String oPTA) {
		this.OPTA = oPTA;
	}
	public void setOPTB(String oPTB) {
		this.OPTB = oPTB;
	}
	public void setOPTC(String oPTC) {
		this.OPTC = oPTC;
	}
	public void setOPTD(String oPTD) {
		this.OPTD = oPTD;
	}
	public void setANSWER(String aNSWER) {
		this.ANSWER = aNSWER;
	}
}

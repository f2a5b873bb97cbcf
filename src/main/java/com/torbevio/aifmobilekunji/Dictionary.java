/*
 * Holds one numbered text entry with its module number, module title and sound file name, filled
 * by either constructor or the setters.
 */
package com.torbevio.aifmobilekunji;

public class Dictionary {
	private int pNo;
	private int moduleNo;
	private String moduleTitle;
	private String pText;
    private String soundFile;

	public int getModuleNo() {
		return moduleNo;
	}

	public void setModuleNo(int moduleNo) {
		this.moduleNo = moduleNo;
	}

	/**
	 * The article-number getter and setter read and write pNo, the same field the second
	 * constructor fills from pageNo.
	 */
	public int getArticleNoNo() {
		return pNo;
	}

	public void setArticleNo(int articleNo) {
		this.pNo = articleNo;
	}

	public String getModuleTitle() {
		return moduleTitle;
	}

	public void setModuleTitle(String moduleTitle) {
		this.moduleTitle = moduleTitle;
	}

	public String getArticleText() {
		return pText;
	}

	public void setArticleText(String articleText) {
		this.pText = articleText;
	}
	
	public String getSoundFile() {
		return soundFile;
	}

	public void setSoundFile(String soundFile) {
		this.soundFile = soundFile;
	}

	/**
	 * Strings default to empty, so getters on a fresh instance return empty text rather than null.
	 */
	public Dictionary() {
		this.pNo = 0;
		this.moduleNo = 0;
		this.moduleTitle = "";
		this.pText = "";
        this.soundFile = "";
	}

	public Dictionary(int pageNo, int pModuleNo, String pModuleTitle,
					  String pText, String pSoundFile) {
		this.pNo = pageNo;
		this.moduleNo = pModuleNo;
		this.moduleTitle = pModuleTitle;
		this.pText = pText;
        this.soundFile = pSoundFile;
	}
}

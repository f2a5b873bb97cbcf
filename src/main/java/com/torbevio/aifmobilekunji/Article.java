/*
 * Plain data holder for one learning article: its module number and title, its own number and
 * title, the HTML body text, an image name and a sound file name, each read and written through a
 * getter and setter pair.
 */
package com.torbevio.aifmobilekunji;

public class Article {

	private String moduleTitle;
	private String articleTitle;
	private String articleText;
	private String articleImg;
	private String soundFile;
	private int moduleNo;
	private int articleNo;

	/**
	 * Sets every string to empty and both numbers to zero, so getters on a fresh object return
	 * non-null values until a setter stores something else.
	 */
	public Article() {
		articleNo = 0;
		moduleNo = 0;
		moduleTitle = "";
		articleTitle = "";
		articleImg = "";
		articleText = "";
		soundFile = "";
	}

	public Article(int pArticleNo, int pModuleNo, String pModuleTitle,
			String pArticleTitle, String pArticleImg, String pArticleText,
			String pSoundFile) {
		articleNo = pArticleNo;
		moduleNo = pModuleNo;
		moduleTitle = pModuleTitle;
		articleTitle = pArticleTitle;
		articleImg = pArticleImg;
		articleText = pArticleText;
		soundFile = pSoundFile;
	}

	public int getModuleNo() {
		return moduleNo;
	}

	public void setModuleNo(int moduleNo) {
		this.moduleNo = moduleNo;
	}

	/**
	 * Returns the article number that setArticleNo stores.
	 */
	public int getArticleNoNo() {
		return articleNo;
	}

	public void setArticleNo(int articleNo) {
		this.articleNo = articleNo;
	}

	public String getModuleTitle() {
		return moduleTitle;
	}

	public void setModuleTitle(String moduleTitle) {
		this.moduleTitle = moduleTitle;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getArticleImg() {
		return articleImg;
	}

	public void setArticleImg(String articleImg) {
		this.articleImg = articleImg;
	}

	public String getArticleText() {
		return articleText;
	}

	public void setArticleText(String articleText) {
		this.articleText = articleText;
	}

	public String getSoundFile() {
		return soundFile;
	}

	public void setSoundFile(String soundFile) {
		this.soundFile = soundFile;
	}

}

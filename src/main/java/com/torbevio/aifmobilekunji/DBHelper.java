/*
 * Creates and seeds a SQLite database of quiz questions and FAQ entries, then serves them back
 * filtered by category. When Android first opens the database, or finds a higher version, onCreate
 * drops and recreates both tables and fills them through addQuestions and addFAQs, which insert
 * row by row via addQuestion and addFAQ. Those inserts go through the shared dbase field, so
 * onCreate assigns it before seeding, and the read methods reassign it. getAllQuestions and
 * getAllFAQ map cursor rows to Question and FAQ objects by column position, while rowcount and
 * faqrowcount return how many rows carry a given category value.
 */
package com.torbevio.aifmobilekunji;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Constructing an instance does not open the file; SQLiteOpenHelper opens it, running onCreate or
 * onUpgrade as needed, on the first getReadableDatabase or getWritableDatabase call.
 */
public class DBHelper extends SQLiteOpenHelper {
	/**
	 * Shared handle that addQuestion and addFAQ insert through; it is set from the db passed to
	 * onCreate and replaced by each getAllQuestions or getAllFAQ call, so those insert methods
	 * rely on it already being assigned.
	 */
	private SQLiteDatabase dbase;
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which rebuilds
	 * and reseeds both tables from the built-in data.
	 */
	private static final int DATABASE_VERSION = 15;
	private static final String DATABASE_NAME = "Quiz";
	/**
	 * TABLE_QUEST and TABLE_FAQ are the two tables onCreate builds and seeds.
	 */
	private static final String TABLE_QUEST = "questions";

	// Questions Table Columns names
	private static final String KEY_ID = "id";
	/**
	 * Holds the category string, such as EARNINGS, that getAllQuestions and rowcount filter on.
	 */
	private static final String KEY_Module = "excercise";
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	private static final String KEY_OPTD = "optd";;

	/**
	 * Names for a user answer table, public so other classes can refer to them; onCreate here
	 * builds only the question and FAQ tables.
	 */
	public static final String TABLE_ANS = "user_ans";
	public static final String KEY_ANS_ID = "userID";
	public static final String KEY_ANS_QUES = "quesID";
	public static final String KEY_ANS_ANSWER = "ans";

	/**
	 * Constants are listed in a different order from the table's columns; the CREATE statement in
	 * onCreate decides the positions SELECT * returns.
	 */
	private static final String FAQ_ID = "id";
	private static final String FAQ_TYPE = "faq_type";
	private static final String FAQ_NAME = "query";
	private static final String FAQ_ANS = "answer";
	private static final String TABLE_FAQ = "faq";
	

	/**
	 * Passing null as the cursor factory makes queries use the default cursor type.
	 */
	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Must come before addQuestions and addFAQs, because addQuestion and addFAQ insert through
		// dbase rather than through the db parameter.
		dbase = db;
		// Dropping first guarantees an empty table before seeding; the seed methods insert
		// unconditionally and AUTOINCREMENT hands out fresh ids, so seeding over existing rows
		// would duplicate every question.
		String CREATE_QUESTIONS_TABLE = "DROP TABLE IF EXISTS " + TABLE_QUEST;
		db.execSQL(CREATE_QUESTIONS_TABLE);

		// Column order here fixes the SELECT * positions getAllQuestions reads: 0 id, 1 excercise,
		// 2 question, 3 answer, 4 to 7 the four options; reordering it shifts every index there.
		CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST
				+ " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_Module + " TEXT, " + KEY_QUES + " TEXT, " + KEY_ANSWER
				+ " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
				+ KEY_OPTC + " TEXT, " + KEY_OPTD + " TEXT )";
		db.execSQL(CREATE_QUESTIONS_TABLE);

		// Runs right after the question table exists and before the FAQ table is touched, inside
		// the transaction SQLiteOpenHelper opens around onCreate.
		addQuestions();

		String CREATE_FAQ_TABLE = "DROP TABLE IF EXISTS " + TABLE_FAQ;
		db.execSQL(CREATE_FAQ_TABLE);
		
		// faq_type is declared last, after query and answer, which is why getAllFAQ reads the type
		// from index 3, the question from 1 and the answer from 2.
		CREATE_FAQ_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_FAQ
				+ " ( " + FAQ_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ FAQ_NAME + " TEXT, " + FAQ_ANS + " TEXT, "
				+ FAQ_TYPE + " TEXT )";
		db.execSQL(CREATE_FAQ_TABLE);
		
		// Must follow the CREATE above, since addFAQ inserts into the faq table through dbase.
		addFAQs();
	}

	/**
	 * Inserts 35 fixed questions in six categories: EARNINGS, SPENDINGS, PLANNING, BORROWING and
	 * MIXED with six each and SAVINGS with five. The first argument is the category string that
	 * getAllQuestions later matches exactly, case included. Unused option slots are passed as
	 * empty strings rather than null.
	 */
	private void addQuestions() {

		// EARNINGS
		Question q1 = new Question("EARNINGS",
				"A document showing details of salary is ",
				"A. Salary Slip", "B. Salary Cheque", "C. Salary Bill", "",
				"A");
		addQuestion(q1);

		Question q2 = new Question("EARNINGS",
				"Jai  is a bangle shop owner. He is",
				"A. Informal Self Employed", "B. Informal Permanent Employee",
				"C. Formal Self Employed", "", "C");
		addQuestion(q2);

		Question q3 = new Question("EARNINGS",
				"Ramesh is a carpenter. He is",
				"A. Informal Contract Employed",
				"B. Formal Contract Employee",
				"C. Informal Permanent  Employed", "", "C");
		addQuestion(q3);

		Question q4 = new Question("EARNINGS",
				"Which one of the following statements about the function of money is wrong?",
				"A. Money makes it easier to save",
				"B. Money makes trading goods and services easier",
				"C. Money holds its value well in times of inflation", "", "C");
		addQuestion(q4);

		Question q5 = new Question("EARNINGS",
				"PAN in PAN Card is a short form for",
				"A. Permanent Account Number",
				"B. Permanent Amount Number", "C. Permanent Allowance Number",
				"", "A");
		addQuestion(q5);

		Question q6 = new Question("EARNINGS", "Provident Fund is ",
				"A. Added to your Gross Salary", "B. Deducted from your Gross Salary", "", "", "B");
		addQuestion(q6);


		// SAVINGS
		Question q = new Question("SAVINGS", "ATM is used for", "A. Saving Money", "B. Withdraw money from machine",
				"C. Deposit money", "", "B");
		addQuestion(q);
		
		Question q7 = new Question("SAVINGS",
				"Why is a bank the safest place to keep your money? ",
				"A. Banks pay interest on most accounts", "B. Banks do background checks on employees to insure no one hired has a criminal record", "","", "A");
		addQuestion(q7);
		
		Question q8 = new Question("SAVINGS",
				"Which of the following statements is not correct about most ATM cards?",
				"A. You can get cash anywhere in the world with no fee", "B. You must have a bank account to have an ATM card", "C. You can generally get cash 24 hours-a-day", "D. You can generally obtain information concerning your bank balance at an ATM machine", "A");
		addQuestion(q8);
		
		Question q9 = new Question("SAVINGS",
				"When you save money in an account that pays compound interest, you earn interest on: ",
				"A. Only the money you contribute", "B. On the money you contribute and its earnings", "C. Only on the earnings of the money you contribute","", "B");
		addQuestion(q9);
		
		Question q10 = new Question("SAVINGS",
				"You want to reach a large savings goal -- for the things you and your family always wanted to buy. To maximize your chance of success: ",
				"A. Don't think about it. Spend all the spare money.", "B. Save some amount of money on a daily basis to reach that amount", "", "", "B");
		addQuestion(q10);
		
		
		// SPENDINGS
		Question q11 = new Question("SPENDINGS",
				"People who do not understand the difference between ______________ usually struggle with financial problems",
				"A. Taxes and insurance ", "B. Needs and wants ", "C. Buying and renting ", "D. Food and shelter", "B");
		addQuestion(q11);
		
		Question q12 = new Question("SPENDINGS",
				"Least important thing to spend money on is:",
				"A. Food and Travel", "B. Saving for education", "C. Buying an expensive mobile", "", "C");
		addQuestion(q12);
		
		Question q13 = new Question("SPENDINGS",
				"A ___________ is a plan for how you will spend your money ",
				"A. Paycheck ", "B. Cash journal", "C. Credit card ", "D. Budget", "D");
		addQuestion(q13);
		
		Question q14 = new Question("SPENDINGS",
				"Which of the following instruments is NOT typically associated with spending?",
				"A. Cash", "B. Credit card", "C. Debit card", "D. Certificate of deposit", "D");
		addQuestion(q14);
		
		Question q15 = new Question("SPENDINGS", "Lifestyle expenses are more important than life line expenses.",
				"A. True", "B. False", "", "","B");
		addQuestion(q15);
		
		Question q16 = new Question("SPENDINGS", "Investment", "A. secures your financial future",
				"B. is buying a house to live in", "", "", "A");
		addQuestion(q16);
		
		
		// PLANNING
		Question q17 = new Question("PLANNING",
				"How can you make money while you sleep? ",
				"A. Put your money under your pillow for the tooth fairy ",
				"B. Dream about money ", "C. Invest your money", "D. Donate your money ", "C");
		addQuestion(q17);
		
		Question q18 = new Question("PLANNING",
				"Insurance:",
				"A. covers the risks/ losses that could occur", "B. assures that nothing will happen to me", "C. is for the old and ill", "", "A");
		addQuestion(q18);
		
		Question q19 = new Question("PLANNING",
				"Who would require the highest amount of life insurance if each of the following persons had the same amount of take home pay? ",
				"A. A young single woman with two young children", "B. A young single woman with no children", "C. An elderly retired man, with a wife who is also retired", "D. A young married man without children", "A");
		addQuestion(q19);
		
		Question q20 = new Question("PLANNING",
				"If you have a savings account at a bank, which of the following would be incorrect concerning the interest that you would earn on this account?",
				"A. You cannot earn interest until you pass your 18th birthday", "B. Earnings from savings account interest may not be taxed", "C. Income tax may be charged on the interest if your income is high enough", "", "A");
		addQuestion(q20);
		
		Question q21 = new Question("PLANNING",
				"Kabir has saved Rs.40000 for his sister's marriage by working day and night which will happen next year. Which of the following is the safest place for his savings?",
				"A. Mutual funds", "B. A bank savings account", "C. Locked in a safe at home", "D. Stocks", "B");
		addQuestion(q21);
		
		Question q22 = new Question("PLANNING",
				"Difference between asset and liability:",
				"A. They are the same", "B. Asset is to pay someone and liability is something we own", "C. Asset is something we own and liability is something we need to pay", "", "C");
		addQuestion(q22);
		
		
		// BORROWING
		Question q23 = new Question("BORROWING",
				"What is a credit report?",
				"A. A list of your financial assets and liabilities", "B. A monthly credit card statement", "C. A loan and bill payment history", "D. A credit line with a financial institution", "C");
		addQuestion(q23);
		
		Question q24 = new Question("BORROWING",
				"Which of the following can hurt your credit rating/credit score?",
				"A. Making late payments on loans and debts ", "B. Staying in one job too long", "C. Living in the same location too long", "D. Using your credit card frequently for purchases", "A");
		addQuestion(q24);
		
		Question q25 = new Question("BORROWING",
				"What affects the amount of interest that you would pay on a loan? ",
				"A. Your credit rating", "B. How much you borrow", "C. How long you take to repay the loan", "D. All of the above", "D");
		addQuestion(q25);
		
		Question q26 = new Question("BORROWING",
				"Under which of the following circumstances would it be financially beneficial to borrow money to buy something now and repay it with future income? ",
				"A. When something goes on sale", "B. When the interest on the loan is greater than the interest obtained from a savings account", "C. When buying something on credit allows someone to get a much better paying job", "D. It is always more beneficial to borrow money to buy something now and repay it with future income", "C");
		addQuestion(q26);
		
		Question q27 = new Question("BORROWING",
				"Which of the following will help lower the cost of a home? ",
				"A. Paying off the mortgage over a long period of time", "B. Agreeing to pay the current rate of interest on the mortgage for as many years as possible", "C. Making a larger down payment at the time of purchase", "D. Making a smaller down payment at the time of purchase", "C");
		addQuestion(q27);
		
		Question q28 = new Question("BORROWING",
				"Which of the following credit card users is likely to pay the GREATEST amount in finance charges per year, if they all charge the same amount per year on their cards? ",
				"A. Veera, who always pays off her credit card bill in full shortly after she receives it.", "B. Jyoti, who only pays the minimum amount each month.", "C. Magan, who pays at least the minimum amount each month and more, when he has the money.", "D. Anubhav, who generally pays off his credit card bill in full but pays the minimum when he is short of cash.", "B");
		addQuestion(q28);
		
		
		// MIXED
		Question q29 = new Question("MIXED",
				"For most people, the largest portion of their personal income comes from: ",
				"A. Wages and salaries from their jobs", "B. Interests from stocks and bonds they own", "C. Rent paid to them from the property they own", "", "A");
		addQuestion(q29);
		
		Question q30 = new Question("MIXED",
				"Which of the following are most likely to be helped by inflation? ",
				"A. People living on a fixed income ", "B. Banks that loaned money at a fixed rate of interest", "C. People who borrowed money at a fixed rate of interest", "" , "C");
		addQuestion(q30);
		
		Question q31 = new Question("MIXED",
				"Which group would have the biggest problem during periods of high inflation that lasts several years? ",
				"A. Young working couples with no children", "B. Young working couples with children", "C. Older, working couples saving for retirement", "D. Older people living on fixed retirement income", "D");
		addQuestion(q31);
		
		Question q32 = new Question("MIXED", "Health insurance is  ",
				"A. Only for those who get sick. ", "B. An unnecessary expense because you may not need it. ",
				"C. A must buy item for your budget", "D. More important for women than for men.", "C");
		addQuestion(q32);
		
		Question q33 = new Question("MIXED",
				"You work in a mining industry and are the only bread earner in the family. Insurance for you ",
				"A. is must", "B. is preferable", "", "", "A");
		addQuestion(q33);
		
		// Same question and choices as q30 apart from spacing and full stops; with no unique
		// constraint on the table it is stored as a second MIXED row.
		Question q34 = new Question("MIXED",
				"Which of the following are most likely to be helped by inflation?  ",
				"A. People living on a fixed income.", "B. Banks that loaned money at a fixed rate of interest.", "C. People who borrowed money at a fixed rate of interest.", "" , "C");
		addQuestion(q34);
		
	}
	
	/**
	 * Inserts 21 fixed question-and-answer pairs tagged INVESTMENT (7), SECURITY (4), TRANSFER
	 * (5), WITHDRAWAL (2) and BORROWING (3); the tag is the value getAllFAQ filters on. The two
	 * String locals are reassigned for each pair and passed to addFAQ straight away, so each call
	 * stores only its own pair. Answers carry <br/> tags and tab characters, stored exactly as
	 * written.
	 */
	private void addFAQs() {

		// INVESTMENT
		String qusArray = "What is time deposit account? What happens if I want to withdraw before maturity?";
		String ansArray = "Time deposits are accepted by the banks for specified periods (7 days to 10 years) at specific interest rates. Premature withdrawal can be made on customer's request but interest rate would generally be 1% lower than the rate applicable to the period elapsed.<br/>Examples of time deposits:<br/>  a) Short deposit<br/>  b) Fixed deposit <br/>  c) Recurring deposit";
		addFAQ(qusArray, ansArray, "INVESTMENT");
		
		qusArray = "Difference between fixed deposit and recurring deposit.";
		ansArray ="Fixed Deposit:<br/>a)\tA receipt is issued by bank<br/>b)\tA fixed amount is deposited for a specific period (more than 6 months to 10 year)<br/>Recurring Deposit:<br/>a)\tR.D. passbook is issued by the bank<br/>b)\tA certain sum of amount is deposited on prefixed frequency for a specified period<br/><br/>";
		addFAQ(qusArray, ansArray, "INVESTMENT");
		
		qusArray = "How long is a fixed deposit for?";
		ansArray ="6 months to 10 years<br/>";
		addFAQ(qusArray, ansArray, "INVESTMENT");

		qusArray = "What is the best and secure way to save some money on monthly basis?";
		ansArray = "Recurring deposit account is the best and secure way to save some money on monthly basis. The interest rate is as high as on fixed deposit.";
		addFAQ(qusArray, ansArray, "INVESTMENT");
				
		qusArray = "Which type of deposit is better for one time deposit?";
		ansArray = "Short (7 days to 6 months) and fixed (6 months to 10 year) deposits.";
		addFAQ(qusArray, ansArray, "INVESTMENT");
		
		qusArray = "In case of bank failure, up to what amount your deposits are insured in the bank?";
		ansArray ="Total up to Rs 1 Lac either in one account or many accounts for one person.";
		addFAQ(qusArray, ansArray, "INVESTMENT");
		
		qusArray = "IFSC Code and its use";
		ansArray ="IFSC means Indian Financial System Code. It is used when we transfer money through NEFT or RTGS system. Basically it is an 11 digit unique code of bank and branch.";
		addFAQ(qusArray, ansArray, "INVESTMENT");
		
		
		// SECURITY
		qusArray = "What information relating to our account can be shared with our employer or someone who needs to transfer money in our account?";
		ansArray = "a)\tName of a/c holder<br/>b)\tAccount number<br/>c)\tName of bank, branch and city<br/>d)\tIFSC code of the branch<br/>e)\tMICR number<br/>No other information such as pin number, password, ID or date of birth etc. should be shared in any case.";
		addFAQ(qusArray, ansArray, "SECURITY");
		
		qusArray = "What precautions should be taken while using ATM card?";
		ansArray = "\tWhile withdrawing cash<br/>a)\tNever share PIN number with others<br/>b)\tAfter using ATM press CANCEL and clear options<br/>c)\tIf after inserting  ATM card and writing PIN number, the machine does not work, then withdraw the card and cancel the transaction in the machine.<br/><br/>\tWhile shopping:<br/>a)\tATM card should be swiped in our presence<br/>b)\tNever allow swiping more than once<br/>c)\tIf machine does not work or some technical mistake is there, then the transaction should be cancelled before leaving the machine.";
		addFAQ(qusArray, ansArray, "SECURITY");
		
		qusArray = "Where should we store our PIN number?";
		// This answer also contains a second question about a lost ATM card and its answer, all
		// stored in the one row.
		ansArray = "Memorize it or write it down in a small diary and keep it beyond the reach of anyone (including family members). Never save the PIN number in mobile.<br/>What should we do when we lose our ATM card?<br/>a)\tImmediately inform the bank on toll free number from a registered mobile number to block the account.<br/>b)\tSubmit an application to the bank to issue a duplicate card";
		addFAQ(qusArray, ansArray, "SECURITY");
		
		qusArray = "When should we change our card pin number?";
		ansArray = "a)\tRegularly on a monthly basis<br/>b)\tImmediately if we are in doubt that somebody has come to know of it";
		addFAQ(qusArray, ansArray, "SECURITY");
		
		
		// TRANSFER
		qusArray = "How to transfer money from one bank account to another in the same bank?";
		ansArray = "In same city: Transferor issues a cheque in favour of transferee and requests his bank to transfer the amount in the account of transferee.<br/>In different city:  If both the branches are completely through internet completely through internet (CBS) then the same procedure as above. If any branch is not connected, then either through demand draft or through internal procedure.";
		addFAQ(qusArray, ansArray, "TRANSFER");
		
		// The IFSC entry also appears under INVESTMENT with the same answer, so both categories
		// list it as separate rows.
		qusArray = "What is IFSC Code and its use?";
		ansArray = "IFSC means Indian Financial System Code. It is used when we transfer money through NEFT or RTGS system. Basically it is an 11 digit unique code of bank and branch.";
		addFAQ(qusArray, ansArray, "TRANSFER");
		
		qusArray = "How to transfer money from one bank account to another account in a different bank?";
		ansArray = "From Re. 1 to any amount, you can transfer through NEFT. For any amount equal to or greater than Rs. 2 lacs, RTGS can be used.";
		addFAQ(qusArray, ansArray, "TRANSFER");
		
		qusArray = "How to transfer bank account from one branch to another in the same bank";
		ansArray = "On request, the bank can transfer the account from one branch to another. CBS and the account Number would also remain the same.";
		addFAQ(qusArray, ansArray, "TRANSFER");
		
		qusArray = "How to transfer bank account from one bank to another?";
		ansArray = "The bank account cannot be transferred from one bank to another. One has to open a new account in another bank.";
		addFAQ(qusArray, ansArray, "TRANSFER");
		
		
		// WITHDRAWAL
		qusArray = "What is the difference between debit and credit card?";
		ansArray = "a)\tAn account is must in the card issuing bank in case of debit card whereas it is not necessary in case of credit card.<br/>b)\tThe transactions in the debit card are debited from the account instantaneously whereas in the credit card a consolidated bill is sent to the card holder every month indicating the dues.<br/>";
		addFAQ(qusArray, ansArray, "WITHDRAWAL");
		
		qusArray = "How can I withdraw money from my account?";
		// The answer also embeds a numbered follow-up question on ATM withdrawal limits within the
		// same row.
		ansArray = "You can withdraw money through:<br/>a)\tWithdrawal slip<br/>b)\tCheque<br/>c)\tBanker's cheque<br/>d)\tThrough standing instructions<br/>e)\tTransfer of money through internet banking<br/>f)\tDemand Draft<br/>g)\tATM/Debit Card<br/>16.\tWhat is the limit of withdrawing cash from an ATM?<br/>It varies from bank to bank.<br/>a)\tSBI: Rs. 40,000/- per day<br/>b)\tBOB: Rs. 15,000/- per day<br/>c)\tPNB: Rs. 15,000/- at a time, Rs. 25,000/- per day<br/>You can visit nearest bank branch to know the ATM withdrawal limits.";
		addFAQ(qusArray, ansArray, "WITHDRAWAL");
		
		
		// BORROWING
		qusArray = "Who are eligible to apply for a loan?";
		ansArray = "Any person who is:<br/>a)\tA major<br/>b)\thas a sound mind<br/>c)\twhose total deductions, including the instalment of proposed loan, do not exceed 60% of the total income.<br/>d)\tgenerally the purpose of the loan should be productive<br/>e)\tthe proposed borrower should not be a defaulter under 'CIBIL'<br/>f)\tthe person should be able to give the security, such as guarantee or collateral security etc. to secure the loan.";
		addFAQ(qusArray, ansArray, "BORROWING");
		
		qusArray = "What is recorded in CIBIL?";
		ansArray = "CIBIL (Credit Information Bureau of India Limited) keeps all the record of transactions of all the loans sanctioned by the banks. From CIBIL we can get the information if the proposed borrower is a defaulter or not.";
		addFAQ(qusArray, ansArray, "BORROWING");
		
		qusArray = "Describe the types of securities you need for the loan?";
		ansArray = "a)\tPrimary Security: The assets created from the loan amount and margin money <br/>b)\tPersonal Security: D.P. note and guarantee <br/>c)\tCollateral Security: The mortgage of immovable property relating to borrower or his close relatives.<br/>These securities are taken by the bank to secure the loan amount, depending upon the purpose, amount, scheme, financial position of borrower and the project.<br/>";
		addFAQ(qusArray, ansArray, "BORROWING");
	}

	/**
	 * Drops only the question table here, but onCreate then drops and recreates both tables and
	 * reseeds them, so an upgrade from any older version replaces all question and FAQ rows with
	 * the built-in set.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
		onCreate(db);
	}

	/**
	 * Copies each Question getter into its column and leaves id out so SQLite assigns it.
	 * SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and this method
	 * returns nothing.
	 */
	public void addQuestion(Question quest) {

		ContentValues values = new ContentValues();
		values.put(KEY_Module, quest.getMODULE());
		values.put(KEY_QUES, quest.getQUESTION());
		values.put(KEY_ANSWER, quest.getANSWER());
		values.put(KEY_OPTA, quest.getOPTA());
		values.put(KEY_OPTB, quest.getOPTB());
		values.put(KEY_OPTC, quest.getOPTC());
		values.put(KEY_OPTD, quest.getOPTD());
		
		dbase.insert(TABLE_QUEST, null, values);
	}

	/**
	 * Returns every question whose excercise column equals moduleID exactly; for example "SAVINGS"
	 * yields the five SAVINGS rows. An unknown category yields an empty list, not null. The value
	 * is bound as a ? argument, so quotes in it are matched as plain text.
	 */
	public List<Question> getAllQuestions(String moduleID) {

		List<Question> quesList = new ArrayList<>();
		String selectQuery = "SELECT  * FROM " + TABLE_QUEST + " where "+ KEY_Module + " = ?";

		// Replaces the shared dbase, which addQuestion and addFAQ then insert through.
		dbase = this.getReadableDatabase();

		// String.valueOf turns a null moduleID into the text "null", so a null argument matches no
		// seeded row instead of binding SQL NULL.
		Cursor cursor = dbase.rawQuery(selectQuery, new String[] { String.valueOf(moduleID) });

		// moveToFirst returns false on an empty result, which skips the loop and leaves quesList
		// empty.
		if (cursor.moveToFirst()) {
			do {
				Question quest = new Question();
				quest.setID(cursor.getInt(0));
				quest.setMODULE(cursor.getString(1));
				quest.setQUESTION(cursor.getString(2));
				quest.setANSWER(cursor.getString(3));
				quest.setOPTA(cursor.getString(4));
				quest.setOPTB(cursor.getString(5));
				quest.setOPTC(cursor.getString(6));
				quest.setOPTD(cursor.getString(7));
				quesList.add(quest);

			} while (cursor.moveToNext());
		}

		// Only the cursor is closed; dbase stays open for later calls.
		cursor.close();
		return quesList;
	}

	/**
	 * Counts question rows whose category equals moduleID by loading every matching row and taking
	 * the cursor's count. The number is concatenated unquoted, so moduleID 3 gives "excercise =
	 * 3", which SQLite compares against the TEXT column as the text '3'. A null Long gives
	 * "excercise = null", which is never true, so the result is 0.
	 */
	public int rowcount(Long moduleID) {
		int row = 0;
		String selectQuery = "SELECT  * FROM "+ TABLE_QUEST+ " where " + KEY_Module + " = "
				+ moduleID;
		
		// Uses its own local handle and leaves the shared dbase as it was.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// getCount makes the cursor read the whole result, so every matching row is fetched just
		// to be counted.
		row = cursor.getCount();
		cursor.close();
		return row;
	}

	/**
	 * Stores one FAQ row under category type, leaving id to AUTOINCREMENT. Like addQuestion it
	 * inserts through dbase, so dbase must already be assigned, as it is during onCreate.
	 */
	public void addFAQ(String quest, String ans, String type) {

		ContentValues values = new ContentValues();
		values.put(FAQ_TYPE, type);
		values.put(FAQ_NAME, quest);
		values.put(FAQ_ANS, ans);
	
		
		
		dbase.insert(TABLE_FAQ, null, values);
	}

	/**
	 * Same filter-and-map loop as getAllQuestions, over the faq table and keyed on faq_type; for
	 * example "TRANSFER" returns five FAQ objects and an unknown type an empty list.
	 */
	public List<FAQ> getAllFAQ(String moduleID) {

		List<FAQ> quesList = new ArrayList<FAQ>();
		String selectQuery = "SELECT  * FROM " + TABLE_FAQ + " where "+ FAQ_TYPE + " = ?";

		dbase = this.getReadableDatabase();

		Cursor cursor = dbase.rawQuery(selectQuery, new String[] { String.valueOf(moduleID) });

		if (cursor.moveToFirst()) {
			do {
				FAQ quest = new FAQ();
				quest.setID(cursor.getInt(0));
				// Indices 3, 1, 2 follow the CREATE statement's column order, not the order of the
				// FAQ_ constants.
				quest.setMODULE(cursor.getString(3));// faq_type column
				quest.setQUESTION(cursor.getString(1));
				quest.setANSWER(cursor.getString(2));
				
				quesList.add(quest);

			} while (cursor.moveToNext());
		}

		cursor.close();
		// Closes the shared handle after reading; a later getAll call obtains an open one again
		// through the helper before querying.
		dbase.close();
		return quesList;
	}

	/**
	 * Counts FAQ rows whose faq_type equals moduleID's text. Unlike rowcount the number is wrapped
	 * in quotes, so 7 gives faq_type = '7', and a null Long gives faq_type = 'null', matching no
	 * seeded row.
	 */
	public int faqrowcount(Long moduleID) {
		int row = 0;
		String selectQuery = "SELECT  * FROM "+ TABLE_FAQ+ " where " +FAQ_TYPE+ " = '" + moduleID + "'";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		row = cursor.getCount();
		cursor.close();
		return row;
	}

}

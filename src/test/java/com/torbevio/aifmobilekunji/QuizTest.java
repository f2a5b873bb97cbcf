package com.torbevio.aifmobilekunji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;

/** The quiz menu, practice runs, FAQ topics and the database they read. */
public class QuizTest extends AppTestBase {
    private static final int[] OPTIONS = {R.id.rdoOpt1, R.id.rdoOpt2, R.id.rdoOpt3, R.id.rdoOpt4};

    private static PracticeActivity practice(String topic) {
        return start(PracticeActivity.class, "CONTENT_TYPE", topic);
    }

    private static void choose(PracticeActivity p, char letter) {
        click(p, OPTIONS[letter - 'A']);
        click(p, R.id.btnNextQuest);
    }

    /** A wrong answer is shown marked first; the next press moves on. */
    private static void chooseWrong(PracticeActivity p, char letter) {
        choose(p, letter);
        click(p, R.id.btnNextQuest);
    }

    private static int bag(View row, int id) {
        return shadowOf(((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void quizMenuShowsBestScoresAndPlayStartsPractice() {
        prefs("Quiz").edit().putInt("EARNINGS", 3).commit();
        QuizMenuActivity menu = start(QuizMenuActivity.class, null);
        GridView grid = menu.findViewById(R.id.gridView1);
        assertEquals(6, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("EARNINGS", ((TextView) row.findViewById(R.id.txtMenuTitle)).getText().toString());
        assertEquals("Top Score: 3", ((TextView) row.findViewById(R.id.txtScore)).getText().toString());
        assertEquals(R.drawable.bag_full, bag(row, R.id.imgScore1));
        assertEquals(R.drawable.bag_half, bag(row, R.id.imgScore2));
        assertEquals(R.drawable.money_bag_white, bag(row, R.id.imgScore3));

        row.findViewById(R.id.btnMenuPlay).performClick();
        assertEquals("EARNINGS", follow(menu, PracticeActivity.class).getIntent().getStringExtra("CONTENT_TYPE"));
    }

    @Test
    public void practiceMarksAnswersShowsResultAndKeepsBestScore() {
        PracticeActivity p = practice("EARNINGS");
        assertEquals("1. A document showing details of salary is ", text(p, R.id.textView));
        click(p, R.id.btnNextQuest);
        assertEquals("Please select an option!", error(p, R.id.rdoOpt1));
        assertFalse(p.findViewById(R.id.btnPrevQuest).isEnabled());

        choose(p, 'A');
        assertTrue(text(p, R.id.textView).startsWith("2. "));
        choose(p, 'A');
        assertEquals(R.drawable.wrong_ans, resId(p.findViewById(R.id.rdoOpt1).getBackground()));
        assertEquals(R.drawable.right_ans, resId(p.findViewById(R.id.rdoOpt3).getBackground()));
        assertFalse(p.findViewById(R.id.rdoOpt3).isEnabled());
        click(p, R.id.btnNextQuest);
        choose(p, 'C');
        choose(p, 'C');
        choose(p, 'A');
        chooseWrong(p, 'A');

        assertEquals("Total Questions: 6", text(p, R.id.txtTotalQus));
        assertEquals("Correct Answers: 4", text(p, R.id.txtCorrectAns));
        assertEquals("Incorrect Answers: 2", text(p, R.id.txtIncorrectAns));
        assertEquals(R.drawable.bag_4, resId(((ImageView) p.findViewById(R.id.imgScore)).getDrawable()));
        assertEquals(4, prefs("Quiz").getInt("EARNINGS", 0));

        PracticeActivity again = practice("EARNINGS");
        for (char c : "BAAABA".toCharArray()) chooseWrong(again, c);
        assertEquals("Correct Answers: 0", text(again, R.id.txtCorrectAns));
        assertEquals(4, prefs("Quiz").getInt("EARNINGS", 0));
    }

    @Test
    public void backRestoresAWrongAnswerWithoutLoweringTheScore() {
        PracticeActivity p = practice("EARNINGS");
        chooseWrong(p, 'B');
        click(p, R.id.btnPrevQuest);
        assertTrue(text(p, R.id.textView).startsWith("1. "));
        assertTrue(((android.widget.RadioButton) p.findViewById(R.id.rdoOpt2)).isChecked());
        click(p, R.id.btnNextQuest);
        click(p, R.id.btnNextQuest);
        for (char c : "AAABA".toCharArray()) chooseWrong(p, c);

        assertEquals("Correct Answers: 0", text(p, R.id.txtCorrectAns));
        assertEquals("Incorrect Answers: 6", text(p, R.id.txtIncorrectAns));
        assertEquals(R.drawable.bag_0, resId(((ImageView) p.findViewById(R.id.imgScore)).getDrawable()));

        // Back right after a wrong answer: the restored right answer is graded again on Next.
        PracticeActivity s = practice("SAVINGS");
        choose(s, 'B');
        choose(s, 'B');
        click(s, R.id.btnPrevQuest);
        click(s, R.id.btnNextQuest);
        assertTrue(text(s, R.id.textView).startsWith("2. "));
        chooseWrong(s, 'B');
        for (char c : "ABB".toCharArray()) choose(s, c);
        assertEquals("Correct Answers: 4", text(s, R.id.txtCorrectAns));
        assertEquals(4, prefs("Quiz").getInt("SAVINGS", 0));
    }

    @Test
    public void unknownTopicIsUnderConstructionAndReturnsToQuizMenu() {
        PracticeActivity p = practice("INSURANCE");
        assertEquals("This Module is under construction!", shadowOf(latestDialog()).getMessage().toString());
        pressDialog(AlertDialog.BUTTON_NEUTRAL);
        follow(p, QuizMenuActivity.class);
    }

    @Test
    public void faqTopicListsItsQuestionsAndAnswers() {
        ActivityQuestionCategory cat = start(ActivityQuestionCategory.class, null);
        click(cat, R.id.btnFAQ);
        ActivityFAQCategory faq = follow(cat, ActivityFAQCategory.class);
        click(faq, R.id.btnTransfer);
        MyQuestions topic = follow(faq, MyQuestions.class);
        assertEquals("FAQ (TRANSFER OF MONEY)", text(topic, R.id.txtPageTitle));
        ListView list = topic.findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("How to transfer money from one bank account to another in the same bank?",
                ((TextView) row.findViewById(R.id.txtQuestion)).getText().toString());
        TableLayout qa = row.findViewById(R.id.tblQA);
        TextView answer = (TextView) ((TableRow) qa.getChildAt(qa.getChildCount() - 1)).getChildAt(0);
        assertTrue(answer.getText().toString().startsWith("In same city: Transferor issues a cheque"));
    }

    private static void assertSeeded(DBHelper db) {
        String[] modules = {"EARNINGS", "SAVINGS", "SPENDINGS", "PLANNING", "BORROWING", "MIXED"};
        int[] questions = {6, 5, 6, 6, 6, 6};
        for (int i = 0; i < modules.length; i++) {
            assertEquals(modules[i], questions[i], db.getAllQuestions(modules[i]).size());
        }
        String[] types = {"INVESTMENT", "SECURITY", "TRANSFER", "WITHDRAWAL", "BORROWING"};
        int[] faqs = {7, 4, 5, 2, 3};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], faqs[i], db.getAllFAQ(types[i]).size());
        }
    }

    @Test
    public void databaseSeedsEachModuleAndFaqTypeAndUpgradeDoesNotDouble() {
        DBHelper db = new DBHelper(app());
        assertSeeded(db);
        Question q = db.getAllQuestions("SAVINGS").get(2);
        assertEquals("A", q.getANSWER());
        assertTrue(q.getOPTD().startsWith("D. "));
        for (FAQ f : db.getAllFAQ("WITHDRAWAL")) {
            assertEquals(f.getQUESTION().startsWith("How can I"), f.getANSWER().startsWith("You can withdraw"));
        }
        db.onUpgrade(db.getWritableDatabase(), 13, 14);
        db.onUpgrade(db.getWritableDatabase(), 14, 15);
        assertSeeded(db);
    }
}

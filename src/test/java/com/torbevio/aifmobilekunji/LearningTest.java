package com.torbevio.aifmobilekunji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

/** Modules, schemes, slide shows, step guides, the bank-account tutorial and the other learning screens. */
public class LearningTest extends AppTestBase {

    private static SchemesMenuActivity grid(String cat) {
        return start(SchemesMenuActivity.class, "cat", cat);
    }

    /** Taps a grid cell's title and returns the screen it asks for. */
    private static Intent tapCell(SchemesMenuActivity menu, int position) {
        GridView gv = menu.findViewById(R.id.gvSchemes);
        View cell = gv.getAdapter().getView(position, null, gv);
        cell.findViewById(R.id.txtSchemeTitle).performClick();
        return nextIntent(menu);
    }

    @Test
    public void modulesOpenImportantTopicsAndHowToGrids() {
        ActivityModuleCategory modules = start(ActivityModuleCategory.class, null);
        click(modules, R.id.btnImportantTopics);
        SchemesMenuActivity important = follow(modules, SchemesMenuActivity.class);
        assertEquals("IMPORTANT TOPICS", text(important, R.id.txtTitle));
        assertEquals(6, ((GridView) important.findViewById(R.id.gvSchemes)).getAdapter().getCount());
        Intent topic = tapCell(important, 1);
        assertEquals(SlideShowActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("SAVINGS", topic.getStringExtra("CONTENT_TYPE"));

        click(modules, R.id.btnHowTo);
        SchemesMenuActivity howTo = follow(modules, SchemesMenuActivity.class);
        Intent bill = tapCell(howTo, 3);
        assertEquals(ATMActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("ONLINE_BILL", bill.getStringExtra("CONTENT_TYPE"));
        assertEquals(BankAccount.class.getName(), tapCell(howTo, 0).getComponent().getClassName());
    }

    @Test
    public void schemesOpenTheirSlideShows() {
        SchemesMenuActivity schemes = grid("scheme");
        assertEquals(4, ((GridView) schemes.findViewById(R.id.gvSchemes)).getAdapter().getCount());
        Intent show = tapCell(schemes, 3);
        assertEquals(SlideShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("ATAL_PENSION", show.getStringExtra("CONTENT_TYPE"));
        SlideShowActivity slides = start(SlideShowActivity.class, show);
        idleFor(1);
        assertEquals(R.drawable.scheme_atal_pension_1, resId(((ImageView) slides.findViewById(R.id.imgSlide)).getDrawable()));
        assertEquals("Close", text(slides, R.id.btnNextATMStep));
    }

    @Test
    public void slideShowStepsWithSoundAndCloses() {
        SlideShowActivity slides = start(SlideShowActivity.class, "CONTENT_TYPE", "SAVINGS");
        ImageView img = slides.findViewById(R.id.imgSlide);
        Button next = slides.findViewById(R.id.btnNextATMStep);
        assertFalse(next.isEnabled());
        idleFor(1);
        assertEquals(R.drawable.saving1, resId(img.getDrawable()));
        assertTrue(slides.mp.mp.isPlaying());
        for (int i = 0; i < 3; i++) click(slides, R.id.btnNextATMStep);
        assertEquals(R.drawable.saving4, resId(img.getDrawable()));
        assertEquals("Close", next.getText().toString());
        click(slides, R.id.btnPrevATMStep);
        assertEquals(R.drawable.saving3, resId(img.getDrawable()));

        img.performClick();
        assertEquals(R.drawable.saving3, nextIntent(slides).getIntExtra("IMAGE_ID", 0));
        click(slides, R.id.btnNextATMStep);
        click(slides, R.id.btnNextATMStep);
        assertTrue(slides.isFinishing());
    }

    @Test
    public void stepGuideStepsAndOpensFullImage() {
        ATMActivity atm = start(ATMActivity.class, "CONTENT_TYPE", "ATM");
        idleFor(1);
        assertEquals("How to withdraw money from ATM?", text(atm, R.id.txtATMTitle));
        assertTrue(text(atm, R.id.txtAtmStepDesc).startsWith("Step 1:"));
        assertFalse(atm.findViewById(R.id.btnPrevATMStep).isEnabled());
        for (int i = 0; i < 7; i++) click(atm, R.id.btnNextATMStep);
        assertTrue(text(atm, R.id.txtAtmStepDesc).startsWith("Step 8:"));
        assertFalse(atm.findViewById(R.id.btnNextATMStep).isEnabled());
        click(atm, R.id.btnPrevATMStep);
        assertTrue(text(atm, R.id.txtAtmStepDesc).startsWith("Step 7:"));
        ATMActivity twoPages = start(ATMActivity.class, "CONTENT_TYPE", "JAN_DHAN");
        ATMActivity oneBlank = start(ATMActivity.class, "CONTENT_TYPE", "NONE");
        idleFor(1);
        click(twoPages, R.id.btnNextATMStep);
        assertTrue(twoPages.findViewById(R.id.btnPrevATMStep).isEnabled());
        assertFalse(oneBlank.findViewById(R.id.btnNextATMStep).isEnabled());

        atm.findViewById(R.id.imgATMSteps).performClick();
        FullImage full = follow(atm, FullImage.class);
        View content = ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof TouchImageView);
        assertEquals(R.drawable.atm7, resId(((ImageView) content).getDrawable()));
    }

    private static void touch(View v, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float scale(ImageView v) {
        float[] values = new float[9];
        v.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void fullImageZoomsWithTwoFingersUpToItsMaximum() {
        FullImage full = start(FullImage.class, new Intent(app(), FullImage.class).putExtra("IMAGE_ID", R.drawable.pan));
        TouchImageView img = (TouchImageView) ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.pan, resId(img.getDrawable()));
        touch(img, MotionEvent.ACTION_DOWN, 300);
        touch(img, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 700);
        touch(img, MotionEvent.ACTION_MOVE, 200, 800);
        touch(img, MotionEvent.ACTION_MOVE, 100, 900);
        assertEquals(1.33f, scale(img), 0.01f);
        touch(img, MotionEvent.ACTION_MOVE, 0, 9000);
        assertEquals(4f, scale(img), 0.001f);
    }

    @Test
    public void bankAccountTutorialReachesDocumentBrowser() {
        BankAccount bank = start(BankAccount.class, null);
        idleFor(5);
        Button next = bank.findViewById(R.id.btnNextBankAC2);
        assertFalse(visible(next));
        idleFor(9);
        assertTrue(visible(next));
        click(bank, R.id.btnNextBankAC2);
        assertEquals("Proof of Identity", text(bank, R.id.txtBankDocTitle));
        assertEquals("Aadhaar Card", text(bank, R.id.txtBankDocSubTitle));
        for (int i = 0; i < 4; i++) click(bank, R.id.btnNextArticle);
        assertEquals("Proof of Address", text(bank, R.id.txtBankDocTitle));
        assertEquals("Passport", text(bank, R.id.txtBankDocSubTitle));
        for (int i = 0; i < 3; i++) click(bank, R.id.btnNextArticle);
        assertEquals("Recent Photograph", text(bank, R.id.txtBankDocTitle));
        click(bank, R.id.btnPrevArticle);
        assertEquals("Ration Card", text(bank, R.id.txtBankDocSubTitle));
        for (int i = 0; i < 3; i++) click(bank, R.id.btnPrevArticle);
        assertEquals("Driving License", text(bank, R.id.txtBankDocSubTitle));
    }

    @Test
    public void contentsListShowsNineTopicsAndOpensThem() {
        ContentsActivity contents = start(ContentsActivity.class, null);
        ListView list = contents.findViewById(R.id.list);
        assertEquals(9, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("How to withdraw money from ATM?", rowText(list, 3, R.id.txtListTitle));
        assertEquals("Banking", rowText(list, 3, R.id.txtListSubtitle));
        assertEquals(R.drawable.atm, resId(((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()));
        list.performItemClick(row, 3, 3);
        assertEquals("ATM", follow(contents, ATMActivity.class).getIntent().getStringExtra("CONTENT_TYPE"));
        list.performItemClick(row, 1, 1);
        follow(contents, SalaryActivity.class);
    }

    @Test
    public void salaryStepsPageForwardAndBack() {
        SalaryActivity salary = start(SalaryActivity.class, null);
        idleFor(1);
        assertTrue(text(salary, R.id.txtAtmStepDesc).startsWith("Gross Salary"));
        for (int i = 0; i < 4; i++) click(salary, R.id.btnNextATMStep);
        assertTrue(text(salary, R.id.txtAtmStepDesc).startsWith("Salary Slip"));
        assertFalse(salary.findViewById(R.id.btnNextATMStep).isEnabled());
        click(salary, R.id.btnPrevATMStep);
        assertTrue(text(salary, R.id.txtAtmStepDesc).startsWith("Cost to Company"));
    }

    private static String articleTitle(ArticleActivity a) {
        return rowText(a.findViewById(R.id.lvArticles), 0, R.id.txtArticleTitle);
    }

    @Test
    public void articlesPageOneAtATime() {
        ArticleActivity articles = start(ArticleActivity.class, null);
        assertEquals("Employment and Earnings", text(articles, R.id.txtModuleTitle));
        assertEquals("Types of Employment", articleTitle(articles));
        for (int i = 0; i < 3; i++) click(articles, R.id.btnNextArticle);
        assertEquals("Medium of Payment", articleTitle(articles));
        assertFalse(articles.findViewById(R.id.btnNextArticle).isEnabled());
        click(articles, R.id.btnPrevArticle);
        assertEquals("Types of Payment", articleTitle(articles));
    }

    @Test
    public void soundSettingIsKeptAndHonoured() {
        SettingsActivity settings = start(SettingsActivity.class, null);
        click(settings, R.id.btnSoundOn);
        assertEquals(0, prefs("AIF_FL").getInt("playSound", 1));
        ATMActivity quiet = start(ATMActivity.class, "CONTENT_TYPE", "FLIPKART");
        idleFor(1);
        assertFalse(quiet.mp.mp.isPlaying());

        click(start(SettingsActivity.class, null), R.id.btnSoundOn);
        assertEquals(1, prefs("AIF_FL").getInt("playSound", 0));
        ATMActivity loud = start(ATMActivity.class, "CONTENT_TYPE", "FLIPKART");
        idleFor(1);
        assertTrue(loud.mp.mp.isPlaying());
    }
}

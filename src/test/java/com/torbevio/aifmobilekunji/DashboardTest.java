package com.torbevio.aifmobilekunji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupMenu;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import stubs.Backend;

public class DashboardTest extends AppTestBase {

    @Test
    public void dashboardButtonsOpenTheirScreensAndBackLeaves() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btnModules);
        follow(main, ActivityModuleCategory.class);
        click(main, R.id.btnSchemes);
        assertEquals("scheme", follow(main, SchemesMenuActivity.class).getIntent().getStringExtra("cat"));
        click(main, R.id.btnCalculator);
        follow(main, CalculatorCategoryActivity.class);
        click(main, R.id.btnQuiz);
        follow(main, QuizMenuActivity.class);

        // Back on the dashboard finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static void awaitUpdateCheck(MainActivity main) throws Exception {
        Field f = MainActivity.class.getDeclaredField("checkUpdate");
        f.setAccessible(true);
        ((Thread) f.get(main)).join(10000);
        idle();
    }

    @Test
    public void updateCheckShowsDialogOnlyForANewerVersion() throws Exception {
        awaitUpdateCheck(start(MainActivity.class, null));
        assertNull("same version as the manifest's", latestDialog());

        HttpServer newer = Backend.start(0, 5);
        try {
            useBackend(newer);
            awaitUpdateCheck(start(MainActivity.class, null));
            assertEquals("Update Available", dialogTitle());
        } finally {
            useBackend(backend);
            newer.stop(0);
        }
    }

    /**
     * Opens the popup from the menu view and calls its item listener directly with the chosen
     * item, without tapping it.
     */
    private static Activity choose(Activity screen, int item) {
        click(screen, R.id.menu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return screen;
    }

    @Test
    public void popupMenuOpensDictionaryQueriesAndSettings() {
        follow(choose(start(MainActivity.class, null), R.id.mnDictionary), DictionaryActivity.class);
        follow(choose(start(EMIActivity.class, null), R.id.mnQuery), ActivityQuestionCategory.class);
        Activity quiz = choose(start(QuizMenuActivity.class, null), R.id.mnSetting);
        follow(quiz, SettingsActivity.class);
        // Choosing Settings from the quiz menu also finishes the quiz screen.
        assertTrue(quiz.isFinishing());
    }
}

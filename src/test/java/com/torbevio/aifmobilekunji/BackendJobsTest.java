package com.torbevio.aifmobilekunji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Questions, registration, login and the profile, against the backend stand-in. */
public class BackendJobsTest extends AppTestBase {

    /**
     * The adapter is only set once the questions have arrived, so a non-null adapter marks the
     * load as done.
     */
    private static ListView myQuestions(MyQuestions screen) throws Exception {
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void questionCategoriesOpenAskMyQuestionsAndFaq() {
        ActivityQuestionCategory cat = start(ActivityQuestionCategory.class, null);
        click(cat, R.id.btnAskQues);
        follow(cat, AskQuestionActivity.class);
        click(cat, R.id.btnMyQues);
        // The My Questions intent is only checked for its extra here. Taking it off the queue lets
        // the next follow find the FAQ intent.
        assertEquals("MY_QUES", nextIntent(cat).getStringExtra("CONTENT_TYPE"));
        click(cat, R.id.btnFAQ);
        follow(cat, ActivityFAQCategory.class);
    }

    @Test
    public void askedQuestionIsListedUnderMyQuestions() throws Exception {
        prefs("LoginPref").edit().putString("ID", "41").commit();
        AskQuestionActivity ask = start(AskQuestionActivity.class, null);
        type(ask, R.id.txtQuestion, "How do I open a recurring deposit?");
        click(ask, R.id.btnQusSubmit);
        // The question field is cleared once the submission has been handled, so an empty field
        // marks it as finished.
        waitFor(() -> text(ask, R.id.txtQuestion).isEmpty());

        click(ask, R.id.btnMyQuestions);
        ListView list = myQuestions(follow(ask, MyQuestions.class));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("How do I open a recurring deposit?", rowText(list, 0, R.id.txtQuestion));
        // The date column shows only the day of the month, e.g. "7" on the seventh.
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), rowText(list, 0, R.id.txtDate));

        // Opening My Questions from the category screen lists the same single question.
        ActivityQuestionCategory cat = start(ActivityQuestionCategory.class, null);
        click(cat, R.id.btnMyQues);
        assertEquals(1, myQuestions(follow(cat, MyQuestions.class)).getAdapter().getCount());
    }

    @Test
    public void emptyQuestionIsRequiredAndOfflineShowsTheAlert() {
        AskQuestionActivity ask = start(AskQuestionActivity.class, null);
        click(ask, R.id.btnQusSubmit);
        // While online, an empty question is refused with a field error. Only after text is typed
        // does the offline alert appear.
        assertEquals("Required!", error(ask, R.id.txtQuestion));
        offline();
        type(ask, R.id.txtQuestion, "Is my PIN safe?");
        click(ask, R.id.btnQusSubmit);
        assertEquals("No Internet Connection", dialogTitle());
    }

    @Test
    public void loginSendsARegisteredUserOnAndOffersNewUsersTwoChoices() {
        LognActivity choices = start(LognActivity.class, null);
        click(choices, R.id.btnAIFRegAcivity);
        follow(choices, AIFRegisterActivity.class);
        LognActivity other = start(LognActivity.class, null);
        click(other, R.id.btnOtherRegActivity);
        follow(other, OtherRegisterActivity.class);

        // With a user name and a registerFl of "1" stored, the login screen shows no dialog and
        // forwards to MainActivity, finishing itself. The same happens offline.
        prefs("LoginPref").edit().putString("UserName", "Asha Devi").putString("registerFl", "1").commit();
        LognActivity registered = start(LognActivity.class, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        follow(registered, MainActivity.class);
        assertTrue(registered.isFinishing());
        offline();
        LognActivity offlineUser = start(LognActivity.class, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        follow(offlineUser, MainActivity.class);
    }

    @Test
    public void aifMemberIsCheckedShownAndConfirmed() throws Exception {
        AIFRegisterActivity aif = start(AIFRegisterActivity.class, null);
        click(aif, R.id.btnRegisterAifID);
        // An empty AIF id is marked on the field before any answer comes back.
        assertEquals("Mandatory Field!", error(aif, R.id.txtAIFID));
        type(aif, R.id.txtAIFID, "AIF9999");
        click(aif, R.id.btnRegisterAifID);
        // The error is null until the reply is handled, so it is checked for null before the
        // equals.
        waitFor(() -> error(aif, R.id.txtAIFID) != null && error(aif, R.id.txtAIFID).equals("Invalid ID!"));

        type(aif, R.id.txtAIFID, "AIF1001");
        click(aif, R.id.btnRegisterAifID);
        // The continue button can only be found once the member's details are on screen, so
        // finding it marks the reply as shown.
        waitFor(() -> aif.findViewById(R.id.btnAIFContinue) != null);
        assertEquals("Asha Devi", text(aif, R.id.txtAifUserName));
        assertEquals("9810000001", text(aif, R.id.txtAifUserMobile));
        assertEquals("asha@example.org", text(aif, R.id.txtAifUserEmail));

        type(aif, R.id.txtAifUserEmail, "asha@");
        click(aif, R.id.btnAIFContinue);
        assertEquals("Invalid Email!", error(aif, R.id.txtAifUserEmail));
        type(aif, R.id.txtAifUserEmail, "asha.devi@example.org");
        System.setProperty("http.proxyPort", "1");
        click(aif, R.id.btnAIFContinue);
        waitFor(() -> dialogTitle().equals("No Internet Connection"));
        useBackend(backend);
        click(aif, R.id.btnAIFContinue);
        waitFor(() -> dialogTitle().equals("Success!"));
        // A successful confirmation stores the registered flag, the AIF number and the email as
        // edited, not the one fetched.
        SharedPreferences login = prefs("LoginPref");
        assertEquals("1", login.getString("registerFl", null));
        assertEquals("AIF1001", login.getString("AIFNO", null));
        assertEquals("asha.devi@example.org", login.getString("Email", null));
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        follow(aif, MainActivity.class);
    }

    /**
     * Always picks Female and presses submit, so callers only vary the name, phone and email.
     */
    private static OtherRegisterActivity fill(String name, String phone, String email) {
        OtherRegisterActivity reg = start(OtherRegisterActivity.class, null);
        type(reg, R.id.txtRegisterUser, name);
        click(reg, R.id.rdoFemale);
        type(reg, R.id.txtRegisterPhone, phone);
        type(reg, R.id.txtRegisterEmail, email);
        click(reg, R.id.btnRegisterOther);
        return reg;
    }

    @Test
    public void otherUserRegistersOnlineOrIsKeptOffline() throws Exception {
        OtherRegisterActivity reg = fill("Sunita Rao", "9820000000", "sunita@example.org");
        // An online registration stores the name, the gender and an ID. The ID is only checked to
        // be non-empty.
        waitFor(() -> dialogTitle().equals("Success!"));
        SharedPreferences login = prefs("LoginPref");
        assertEquals("Sunita Rao", login.getString("UserName", null));
        assertEquals("Female", login.getString("gender", null));
        assertTrue(!login.getString("ID", "").isEmpty());
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        follow(reg, MainActivity.class);

        offline();
        fill("Kavita", "9830000000", "kavita@example.org");
        // Offline, the success dialog appears at once without waiting, and registerFl is stored as
        // "0" in place of "1".
        assertEquals("Success!", dialogTitle());
        assertEquals("0", login.getString("registerFl", null));
        assertEquals("Kavita", login.getString("UserName", null));
    }

    @Test
    public void otherUserMissingFieldsAreMarked() {
        OtherRegisterActivity reg = fill("", "9820000000", "x@example.org");
        assertEquals("Mandatory Field!", error(reg, R.id.txtRegisterUser));
        // Only the name is typed here, so the missing gender is marked on the Female radio button.
        OtherRegisterActivity noGender = start(OtherRegisterActivity.class, null);
        type(noGender, R.id.txtRegisterUser, "Sunita");
        click(noGender, R.id.btnRegisterOther);
        assertEquals("Mandatory Field!", error(noGender, R.id.rdoFemale));
        // "sunita@" has no domain part and fails the email check.
        assertEquals("Invalid Email!", error(fill("Sunita", "9820000000", "sunita@"), R.id.txtRegisterEmail));
    }

    @Test
    public void userInfoShowsProfileAndChangeUserOpensLogin() {
        prefs("LoginPref").edit().putString("UserName", "Ravi Kumar").putString("Phone", "9810000002")
                .putString("Email", "ravi@example.org").putString("gender", "Male").putString("registerFl", "1").commit();
        UserInfoActivity info = start(UserInfoActivity.class, null);
        assertEquals("Ravi Kumar", text(info, R.id.txtUserName));
        assertEquals("9810000002", text(info, R.id.txtUserPhone));
        assertEquals("ravi@example.org", text(info, R.id.txtUserEmail));
        assertEquals("Male", text(info, R.id.lblGender));
        click(info, R.id.btnChangeUser);
        // Although registerFl is "1", the login screen opened from here stays open and shows the
        // registration choices. A plain start of the login screen would forward a registered user
        // instead.
        assertTrue(info.isFinishing());
        LognActivity login = follow(info, LognActivity.class);
        assertTrue(login.findViewById(R.id.btnAIFRegAcivity).isShown());
        assertTrue(!login.isFinishing());
    }
}

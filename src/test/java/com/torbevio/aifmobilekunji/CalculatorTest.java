/*
 * Tests the wish list kept in the WishlistItems preferences, and the EMI calculator.
 * ActivityAddWishlist gets a "pos" extra: -1 adds a new wish, and an index edits or deletes the
 * wish stored there. The results are read back by starting ActivityWishList again and reading its
 * rows, and also straight from the stored keys. An empty field gets an error on that field. A lone
 * "." makes the screen ask for MainActivity and nothing is saved or calculated.
 */
package com.torbevio.aifmobilekunji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

public class CalculatorTest extends AppTestBase {

    private static ActivityAddWishlist editor(int pos) {
        return start(ActivityAddWishlist.class, new Intent(app(), ActivityAddWishlist.class).putExtra("pos", pos));
    }

    /**
     * Types all three fields and presses Add. It does not wait, and it leaves any dialog open.
     */
    private static void save(ActivityAddWishlist add, String name, String price, String days) {
        type(add, R.id.txtName, name);
        type(add, R.id.txtPrice, price);
        type(add, R.id.txtTimePeriod, days);
        click(add, R.id.btnAdd);
    }

    @Test
    public void wishListAddsEditsAndDeletesWishes() {
        CalculatorCategoryActivity calc = start(CalculatorCategoryActivity.class, null);
        click(calc, R.id.btnSaving);
        ActivityWishList list = follow(calc, ActivityWishList.class);
        click(list, R.id.btnAddWish);
        ActivityAddWishlist add = follow(list, ActivityAddWishlist.class);
        save(add, "Bicycle", "3000", "30");
        assertEquals("Data Saved!", dialogTitle());
        save(editor(-1), "Phone", "7000", "14");
        save(editor(-1), "Radio", "900", "9");

        ListView lv = start(ActivityWishList.class, null).findViewById(R.id.lvWishlistMenu);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("Phone", rowText(lv, 1, R.id.txtTitle));
        // Phone costs 7000 over 14 days: 7000 / 14 = 500 per day, shown as "Rs. 500 Per Day".
        assertEquals("Rs. 500 Per Day", rowText(lv, 1, R.id.txtLinksCount));

        ActivityAddWishlist edit = editor(0);
        assertEquals("Bicycle", text(edit, R.id.txtName));
        save(edit, "Bicycle", "6000", "30");
        // Editing index 0 to 6000 over 30 days stores 6000 / 30 = 200 in PerDay_0. Status_size
        // stays 3, so an edit replaces the wish and does not add one.
        assertEquals(200, prefs("WishlistItems").getInt("PerDay_0", 0));
        assertEquals(3, prefs("WishlistItems").getInt("Status_size", 0));

        ActivityAddWishlist delete = editor(0);
        click(delete, R.id.btnDelete);
        // The delete is confirmed through the dialog's negative button, after which the screen
        // returns to the wish list.
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        follow(delete, ActivityWishList.class);
        lv = start(ActivityWishList.class, null).findViewById(R.id.lvWishlistMenu);
        // With Bicycle gone, the later wishes move up: Phone is at 0 and Radio at 1. Radio costs
        // 900 / 9 = 100 per day.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Phone", rowText(lv, 0, R.id.txtTitle));
        assertEquals("Radio", rowText(lv, 1, R.id.txtTitle));
        assertEquals("Rs. 100 Per Day", rowText(lv, 1, R.id.txtLinksCount));
    }

    @Test
    public void wishWithAnEmptyFieldIsRefused() {
        ActivityAddWishlist add = editor(-1);
        save(add, "", "100", "10");
        assertEquals("Mandatory Field!", error(add, R.id.txtName));
        save(add, "Fan", "", "10");
        assertEquals("Mandatory Field!", error(add, R.id.txtPrice));
        save(add, "Fan", "100", "");
        assertEquals("Mandatory Field!", error(add, R.id.txtTimePeriod));
        // "." passes the empty check but is no number. The screen then asks for MainActivity and
        // stores nothing: Status_size is absent and no save dialog appears.
        save(add, "Fan", ".", "10");
        assertEquals(MainActivity.class.getName(), nextIntent(add).getComponent().getClassName());
        assertFalse(prefs("WishlistItems").contains("Status_size"));
        assertNotEquals("Data Saved!", dialogTitle());
    }

    @Test
    public void wishListOfflineShowsTheAlert() {
        offline();
        start(ActivityWishList.class, null);
        assertEquals("No Internet Connection", dialogTitle());
        assertEquals("Please connect internet and try again.", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void emiGivesInstalmentTotalAndInterest() {
        CalculatorCategoryActivity calc = start(CalculatorCategoryActivity.class, null);
        click(calc, R.id.btnLoan);
        EMIActivity emi = follow(calc, EMIActivity.class);
        type(emi, R.id.txtLoanAmt, "100000");
        type(emi, R.id.txtInterestRate, "12");
        type(emi, R.id.txtTimePeriod, "12");
        click(emi, R.id.btnCalculate);
        // 100000 at 12% a year over 12 months gives R = 0.01 and EMI = 1000 × 1.01^12 / (1.01^12 −
        // 1) ≈ 8884.88, shown as 8,885. The total 12 × 8884.88 ≈ 106,619 comes from the unrounded
        // EMI, and the interest is 6,619.
        assertEquals("8,885", text(emi, R.id.txtEMI));
        assertEquals("106,619", text(emi, R.id.txtTotal));
        assertEquals("6,619", text(emi, R.id.txtTotalInterest));

        type(emi, R.id.txtInterestRate, "");
        // The EMI field is cleared first, so if it stays empty no calculation took place.
        type(emi, R.id.txtEMI, "");
        click(emi, R.id.btnCalculate);
        assertEquals("Mandatory Field!", error(emi, R.id.txtInterestRate));
        assertEquals("", text(emi, R.id.txtEMI));
        type(emi, R.id.txtInterestRate, ".");
        click(emi, R.id.btnCalculate);
        assertEquals(MainActivity.class.getName(), nextIntent(emi).getComponent().getClassName());
    }
}

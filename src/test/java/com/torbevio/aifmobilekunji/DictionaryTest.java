package com.torbevio.aifmobilekunji;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;

public class DictionaryTest extends AppTestBase {

    private static String entry(ListView list, int position) {
        return rowText(list, position, R.id.txtDictionaryText);
    }

    private static void search(DictionaryActivity d, String s, int expected) throws Exception {
        type(d, R.id.txtSearch, s);
        ListView list = d.findViewById(R.id.lvDictionary);
        waitFor(() -> list.getAdapter().getCount() == expected);
    }

    @Test
    public void searchNarrowsTheEntriesInAnyCaseAndClearingBringsAllBack() throws Exception {
        DictionaryActivity d = start(DictionaryActivity.class, null);
        ListView list = d.findViewById(R.id.lvDictionary);
        int all = list.getAdapter().getCount();
        assertEquals(12, all);

        search(d, "salary", 3);
        assertEquals("Gross Salary: amount of salary paid after adding all benefits and allowances and before deducting any tax.", entry(list, 1));
        search(d, "IFSC", 1);
        assertEquals(true, entry(list, 0).startsWith("IFSC: Indian Financial System Code"));
        search(d, "cheque", 0);
        search(d, "", all);
        assertEquals(true, entry(list, 0).startsWith("Aadhaar"));
    }
}

/*
 * Checks the Search screen opened from Home's drawer. It must list all seven entries as locked and
 * narrow the list as text is typed. A tap on any row must show the lock dialog, whose OK starts
 * Activation.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends Phone {
    Search search() {
        drawer(home(), R.id.search);
        return next(Search.class);
    }

    @Test
    public void listsEveryEntryLockedAndFiltersByDefinition() {
        Search search = search();
        ListView list = search.findViewById(R.id.list);
        assertEquals(7, list.getCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(String.valueOf(R.drawable.ic_lock_black_24dp), row(list, i).get("flag1"));
        }
        EditText field = search.findViewById(R.id.search);
        // Typing stain leaves two rows, in list order. The list view is looked up again after each
        // change before it is read.
        field.setText("stain");
        list = search.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("Blood Film Test", row(list, 0).get("txt"));
        assertEquals("Gram Stain", row(list, 1).get("txt"));
        assertEquals(String.valueOf(R.drawable.icon_micro), row(list, 1).get("flag"));
        assertEquals(String.valueOf(R.drawable.ic_lock_black_24dp), row(list, 1).get("flag1"));
        // Text that matches nothing must empty the list.
        field.setText("no such test");
        assertEquals(0, search.<ListView>findViewById(R.id.list).getCount());
    }

    @Test
    public void tappingAnEntryShowsTheLockDialogThatOpensActivation() {
        // Every row was shown locked above, so even row 0 opens the lock dialog rather than Show.
        tap(search().findViewById(R.id.list), 0);
        Dialog lock = ShadowDialog.getLatestDialog();
        lock.findViewById(R.id.dialogButtonOK).performClick();
        next(Activation.class);
    }
}

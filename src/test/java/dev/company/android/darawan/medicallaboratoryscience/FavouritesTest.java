/*
 * Exercises the favourites list. favourites() stars the first Hematology entry in Show and then
 * opens Fav. The tests read its single row, open it, and delete or keep it through the long-press
 * dialog. Each screen is reached through Phone's next(), which builds the activity from the intent
 * the app last started.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends Phone {
    /** Stars Blood Film Test in Show, then opens Fav from Home's drawer. */
    ListView favourites() {
        Home home = home();
        open(hematology(home), 0).findViewById(R.id.fav).performClick();
        drawer(home, R.id.favv);
        return next(Fav.class).findViewById(R.id.list);
    }

    /**
     * Waits for layout so that child 0 exists, then calls the long-click listener directly. It
     * returns the confirmation dialog after checking that its title names the starred entry.
     */
    AlertDialog longPress(ListView list) {
        idle(Duration.ofMillis(100));
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Blood Film Test", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void favouritesListTheStarredEntryAndOpenIt() {
        ListView list = favourites();
        assertEquals(1, list.getCount());
        assertEquals("Blood Film Test", row(list, 0).get("txt"));
        assertEquals(String.valueOf(R.drawable.icon_blood), row(list, 0).get("flag"));
        assertEquals(String.valueOf(R.drawable.ic_favorite_black_24dpred), row(list, 0).get("flag1"));
        tap(list, 0);
        assertEquals("Blood Film Test", next(Show.class).getIntent().getStringExtra("content"));
    }

    @Test
    public void yesDeletesTheFavouriteAlsoFromTheFavBehindTheNewOne() {
        ListView list = favourites();
        // Runs twice. Each Yes starts a fresh Fav whose list must be empty. The second pass
        // long-presses the original list, which still shows its row, and the newest Fav must again
        // be empty.
        for (int i = 0; i < 2; i++) {
            longPress(list).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(Duration.ofMillis(100));
            assertEquals(0, next(Fav.class).<ListView>findViewById(R.id.list).getCount());
        }
    }

    @Test
    public void noKeepsTheFavourite() {
        ListView list = favourites();
        AlertDialog dialog = longPress(list);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        // No must start no screen. The earlier intents were all consumed by next(), so a null here
        // means the queue is empty.
        assertNull(started());
        // The favourites table is read back directly, so the kept favourite is checked beyond what
        // the list shows.
        assertEquals(1, new SQLController(app).open().select_f().getCount());
    }
}

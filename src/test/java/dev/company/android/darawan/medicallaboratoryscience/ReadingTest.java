/*
 * Follows the reading path through the app. Home lists the sections, Sub lists a section's entries
 * with lock icons, and Show displays one entry's text, images, font, size and colour, along with
 * its star, speech and image views. On a device that is not activated, only the first entry of a
 * section opens; any other shows a lock dialog whose OK starts Activation. Rows are read as maps
 * keyed by txt, flag and flag1, where each icon is a resource id held as a String.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Dialog;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends Phone {
    /**
     * The text Show must display for Blood Film Test: three lines joined by newlines.
     */
    static final String BLOOD_FILM = "Principle: a drop of blood is spread on a slide, dried and stained.\n"
            + "Use: anemia, infections, leukemia and blood parasites such as malaria.\n"
            + "Normal: red cells are round and pale in the centre; platelets are small and scattered.";

    @Test
    public void homeFirstStartStoresSettingsCopiesTheDatabaseAndListsSections() {
        Home home = home();
        SQLController settings = new SQLController(home).open();
        // A count of 1 shows that the first start wrote exactly one settings row.
        assertEquals(1, settings.selectlength());
        ListView sections = home.findViewById(R.id.list);
        // Three sections are expected. Row icons are stored as drawable ids converted to String,
        // so they are compared through String.valueOf.
        assertEquals(3, sections.getCount());
        assertEquals("Clinical Chemistry", row(sections, 0).get("txt"));
        assertEquals(String.valueOf(R.drawable.chemistry), row(sections, 0).get("flag"));
        assertEquals(String.valueOf(R.drawable.hematology), row(sections, 1).get("flag"));
        tap(sections, 2);
        Sub sub = next(Sub.class);
        assertEquals("Microbiology", ((TextView) sub.findViewById(R.id.subtitle)).getText().toString());
    }

    @Test
    public void subOpensOnlyTheFirstEntryOnADeviceThatIsNotActivated() {
        Sub sub = hematology(home());
        ListView entries = sub.findViewById(R.id.list);
        assertEquals(3, entries.getCount());
        assertEquals("Blood Film Test", row(entries, 0).get("txt"));
        assertEquals(String.valueOf(R.drawable.icon_blood), row(entries, 0).get("flag"));
        // Only row 0 carries the open lock; rows 1 and 2 carry the closed one.
        assertEquals(String.valueOf(R.drawable.ic_lock_open_black_24dp), row(entries, 0).get("flag1"));
        assertEquals(String.valueOf(R.drawable.ic_lock_black_24dp), row(entries, 1).get("flag1"));
        assertEquals(String.valueOf(R.drawable.ic_lock_black_24dp), row(entries, 2).get("flag1"));

        // Tapping a locked row shows the dialog instead of a screen. Its OK button then starts
        // Activation, which next() consumes before row 0 is tapped.
        tap(entries, 2);
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertEquals(0xFF990000, colour(lock.findViewById(R.id.bgok)));
        assertFalse(((TextView) lock.findViewById(R.id.text)).getText().toString().isEmpty());
        lock.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(lock.isShowing());
        next(Activation.class);

        tap(entries, 0);
        assertEquals("Blood Film Test", next(Show.class).getIntent().getStringExtra("content"));
    }

    @Test
    public void showDeciphersTheEntryWithItsImagesFontSizeAndColour() {
        Show show = open(hematology(home()), 0);
        assertEquals("Blood Film Test", ((TextView) show.findViewById(R.id.title)).getText().toString());
        TextView content = show.findViewById(R.id.txt);
        assertEquals(BLOOD_FILM, content.getText().toString());
        // On a first start the entry text is 18 sp and the header has DEFAULT_COLOUR. sp() gets
        // the size by dividing pixels by scaledDensity.
        assertEquals(18f, sp(content), 0.01f);
        assertEquals(DEFAULT_COLOUR, colour(show.findViewById(R.id.header)));
        assertEquals(R.drawable.bloodfilmtest1, drawable(show.findViewById(R.id.img)));
        assertEquals(R.drawable.bloodfilmtest3, drawable(show.findViewById(R.id.img4)));
        assertEquals(ResourcesCompat.getFont(show, R.font.kjino), content.getTypeface());
        LinearLayout ln = show.findViewById(R.id.ln);
        // Blood Film Test adds extra images to ln, giving 8 children with the last showing
        // bloodfilmtest6. Gram Stain, below, has 5.
        assertEquals(8, ln.getChildCount());
        assertEquals(R.drawable.bloodfilmtest6, drawable(ln.getChildAt(ln.getChildCount() - 1)));
    }

    @Test
    public void otherEntriesShowNoExtraImages() {
        // Section 2 is Microbiology, whose first entry is Gram Stain.
        tap(home().findViewById(R.id.list), 2);
        Show gram = open(next(Sub.class), 0);
        assertEquals("Gram Stain", ((TextView) gram.findViewById(R.id.title)).getText().toString());
        assertEquals(5, ((LinearLayout) gram.findViewById(R.id.ln)).getChildCount());
    }

    @Test
    public void starStoresTheFavouriteAndShowsFilledWhenReopened() {
        Sub sub = hematology(home());
        Show show = open(sub, 0);
        ImageView star = show.findViewById(R.id.fav);
        assertEquals(android.R.drawable.btn_star_big_off, drawable(star));
        star.performClick();
        assertEquals(R.drawable.ic_star_black_24dp, drawable(star));
        // Opening the entry again builds a new Show, so the filled star shows that it was stored
        // rather than kept in the old view.
        star = open(sub, 0).findViewById(R.id.fav);
        assertEquals(R.drawable.ic_star_black_24dp, drawable(star));
    }

    @Test
    public void speakSaysTheTitleAlsoAfterAReturnFromAnImage() {
        tap(hematology(home()).findViewById(R.id.list), 0);
        // The controller is kept so that the same Show can go through pause, stop, restart, start
        // and resume, as when the user comes back from Img.
        ActivityController<Show> controller = Robolectric.buildActivity(Show.class, started()).setup();
        Show show = controller.get();
        show.findViewById(R.id.img).performClick();
        next(Img.class);
        controller.pause().stop().restart().start().resume();
        show.findViewById(R.id.speach).performClick();
        // The shadow records the last text given to it to speak. The title must still be spoken
        // after the stop and restart above.
        assertEquals("Blood Film Test", shadowOf(show.t1).getLastSpokenText());
    }

    @Test
    public void eachImageOpensZoomableInImg() {
        Show show = open(hematology(home()), 0);
        // views and images are parallel arrays: clicking views[i] must start Img showing images[i]
        // with MATRIX scaling.
        int[] views = {R.id.img, R.id.img3, R.id.img4};
        int[] images = {R.drawable.bloodfilmtest1, R.drawable.bloodfilmtest2, R.drawable.bloodfilmtest3};
        for (int i = 0; i < 3; i++) {
            show.findViewById(views[i]).performClick();
            ImageView shown = next(Img.class).findViewById(R.id.img);
            assertEquals(images[i], drawable(shown));
            assertEquals(ImageView.ScaleType.MATRIX, shown.getScaleType());
        }
    }
}

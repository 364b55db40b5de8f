/*
 * Checks the Setting screen, which stores the font, text size and colour that Home, Show and Help
 * then use. save() picks spinner position 3, size 24 and the colour R 200, G 40, B 0, then returns
 * the Home that saving starts. Other tests check the values Setting opens with, that an emptied
 * size field keeps the stored values, that reset stores the defaults, and that Home writes its row
 * again after a DBhelper upgrade.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.support.v4.content.res.ResourcesCompat;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends Phone {
    Setting setting(Home home) {
        drawer(home, R.id.Setting);
        return next(Setting.class);
    }

    /** Picks font 3 (k24), size 24 and the colour R 200, G 40, B 0, then saves. */
    Home save(Setting setting) {
        setting.<Spinner>findViewById(R.id.font_f).setSelection(3);
        setting.<EditText>findViewById(R.id.font_size).setText("24");
        setting.<SeekBar>findViewById(R.id.mySeekingBar_R).setProgress(200);
        setting.<SeekBar>findViewById(R.id.mySeekingBar_G).setProgress(40);
        setting.<SeekBar>findViewById(R.id.mySeekingBar_B).setProgress(0);
        // Waits so that the seek bar changes reach the preview. Since 200, 40 and 0 are C8, 28 and
        // 00 in hex, the preview must read 0xFFC82800.
        idle(Duration.ofMillis(100));
        assertEquals(0xFFC82800, colour(setting.findViewById(R.id.myScreen)));
        setting.findViewById(R.id.sav).performClick();
        return next(Home.class);
    }

    @Test
    public void settingOpensWithTheStoredSizeAndColour() {
        Setting setting = setting(home());
        // On a first start the size field shows 1, with DEFAULT_COLOUR on both the header and the
        // preview.
        assertEquals("1", setting.<EditText>findViewById(R.id.font_size).getText().toString());
        assertEquals(DEFAULT_COLOUR, colour(setting.findViewById(R.id.setting_header)));
        assertEquals(DEFAULT_COLOUR, colour(setting.findViewById(R.id.myScreen)));
    }

    @Test
    public void savedFontSizeAndColourAreUsedByHomeAndShow() {
        Home home = save(setting(home()));
        assertEquals(0xFFC82800, colour(home.findViewById(R.id.toolbar)));
        Show show = open(hematology(home), 0);
        TextView content = show.findViewById(R.id.txt);
        assertEquals(ResourcesCompat.getFont(show, R.font.k24), content.getTypeface());
        assertEquals(24f, sp(content), 0.01f);
        assertEquals(0xFFC82800, colour(show.findViewById(R.id.header)));
    }

    @Test
    public void savingWithTheSizeFieldEmptiedKeepsTheStoredFontSizeAndColour() {
        // Setting is opened a second time after a save, so the spinner must come back at position
        // 3 from the stored settings.
        Setting setting = setting(save(setting(home())));
        assertEquals(3, setting.<Spinner>findViewById(R.id.font_f).getSelectedItemPosition());
        // An empty size field is then saved. Home and Show must still use the saved colour, font
        // k24 and 24 sp.
        setting.<EditText>findViewById(R.id.font_size).setText("");
        idle(Duration.ofMillis(100));
        setting.findViewById(R.id.sav).performClick();
        Home home = next(Home.class);
        assertEquals(0xFFC82800, colour(home.findViewById(R.id.toolbar)));
        TextView content = open(hematology(home), 0).findViewById(R.id.txt);
        assertEquals(ResourcesCompat.getFont(content.getContext(), R.font.k24), content.getTypeface());
        assertEquals(24f, sp(content), 0.01f);
    }

    @Test
    public void upgradingTheSettingsDatabaseRecreatesItsTablesAndHomeWritesTheRowAgain() {
        home();
        DBhelper helper = new DBhelper(app);
        // Calls onUpgrade directly from DB_VERSION to DB_VERSION + 1 on the database the first
        // start filled. The next home() start must then hold exactly one settings row again.
        helper.onUpgrade(helper.getWritableDatabase(), DBhelper.DB_VERSION, DBhelper.DB_VERSION + 1);
        helper.close();
        assertEquals(1, new SQLController(home()).open().selectlength());
    }

    @Test
    public void resetStoresTheDefaultsAndReopensSetting() {
        Home home = save(setting(home()));
        // Reset starts Setting again rather than Home, and the reopened screen must show 18 and
        // DEFAULT_COLOUR.
        setting(home).findViewById(R.id.reset).performClick();
        Setting reopened = next(Setting.class);
        assertEquals("18", reopened.<EditText>findViewById(R.id.font_size).getText().toString());
        assertEquals(DEFAULT_COLOUR, colour(reopened.findViewById(R.id.myScreen)));
        // Help, opened afterwards from the same Home, must use font speda and DEFAULT_COLOUR, so
        // the reset must have reached the stored values.
        drawer(home, R.id.help);
        Help help = next(Help.class);
        assertEquals(ResourcesCompat.getFont(help, R.font.speda), help.<TextView>findViewById(R.id.hlptxt).getTypeface());
        assertEquals(DEFAULT_COLOUR, colour(help.findViewById(R.id.header)));
    }
}

/*
 * Edits the stored font, text size and header colour and writes them back through SQLController.
 * onCreate reads the size ("saot"), font index ("name") and colour ("fontss") and shows them; the
 * spinner records the chosen index in fontIndex, and the three seek bars build an opaque RGB value
 * in colorValue. sav stores font index, size and colour in that order and opens Home. reset stores
 * font "1", size "18" and a fixed colour in the same order, then starts a new Setting that reads
 * them back.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Setting extends AppCompatActivity {
    /**
     * Last progress read from each colour bar; these stay 0 until a bar first changes.
     */
    private int seekR;
    private int seekG;
    private int seekB;
    String size;
    TextView head;
    EditText font_s;
    int fontIndex;
    String fontName;
    TextView setting_header;
    LinearLayout mScreen;
    SeekBar redSeekBar;
    SeekBar greenSeekBar;
    SeekBar blueSeekBar;
    SQLController db = null;
    /**
     * ARGB int that sav stores as a decimal string, the same form onCreate parses from "fontss".
     */
    int colorValue ;
    String colors;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        setting_header = findViewById(R.id.setting_header);
        db = new SQLController(Setting.this);
        db.open();
        Cursor cursorr = db.selectData();

        size = cursorr.getString(cursorr.getColumnIndex("saot"));
        fontName = cursorr.getString(cursorr.getColumnIndex("name"));
        colors = cursorr.getString(cursorr.getColumnIndex("fontss"));
        cursorr.close();
        db.close();

        // The stored colour is saved again if no seek bar is moved.
        colorValue=Integer.parseInt(colors);
        setting_header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colors)));
        font_s=findViewById(R.id.font_size);
        Spinner spinnerFontList = findViewById(R.id.font_f);
        // The spinner opens at the stored font; other values than "0" to "4" mean kjino, its first
        // item.
        if (fontName.matches("[0-4]")) {
            spinnerFontList.setSelection(Integer.parseInt(fontName));
        }

        spinnerFontList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int itemPosition, long l) {
                // fontIndex starts at 0, and sav stores whatever index this callback last
                // reported.
                fontIndex=itemPosition;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        head = findViewById(R.id.setting_header);


        mScreen =  findViewById(R.id.myScreen);
        redSeekBar = findViewById(R.id.mySeekingBar_R);
        greenSeekBar = findViewById(R.id.mySeekingBar_G);
        blueSeekBar = findViewById(R.id.mySeekingBar_B);

        // With all three channels still 0, the formula gives 0xFF000000, opaque black; the stored
        // colour replaces it a few lines below.
        mScreen.setBackgroundColor(seekR*0x10000-0x1000000+seekG *0x100+ seekB);
        redSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        greenSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        blueSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        mScreen.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colors)));
        font_s.setText(size);
    }
    private void updateBackground(){
        seekR = redSeekBar.getProgress();
        seekG = greenSeekBar.getProgress();
        seekB = blueSeekBar.getProgress();
        // Subtracting 0x1000000 sets the alpha byte to FF when each progress stays within 0 to
        // 255. For example, R=255, G=0, B=0 gives 0xFF0000 - 0x1000000 = 0xFFFF0000, opaque red.
        colorValue= seekR*0x10000-0x1000000+seekG *0x100+ seekB;
        mScreen.setBackgroundColor(seekR*0x10000-0x1000000+seekG *0x100+ seekB);
    }
    /**
     * A single listener serves all three bars, so any one moving recomputes the colour from all
     * three progress values.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStopTrackingTouch(SeekBar arg0) {}
        public void onStartTrackingTouch(SeekBar arg0) {}
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {updateBackground();}
    };
    public void reset(View v) {
        db = new SQLController(this);
        db.open();
        // Defaults in sav's order: font index "1", size "18" and a colour written as a signed
        // decimal int.
        db.updatesetting("1", "18",String.valueOf(-12425294));
        db.close();
        Toast.makeText(getApplicationContext(),"Changed the settings of Application" ,Toast.LENGTH_SHORT).show();
        // A new Setting is started so that its onCreate shows the defaults just written; this
        // instance is not finished.
        startActivity(new Intent(getApplicationContext(), Setting.class));
    }
    public void sav(View v) {
        db = new SQLController(this);
        db.open();
        // The size is stored as typed. Show parses it with Integer.parseInt, so a size that is not
        // an integer keeps the stored one.
        String typed = font_s.getText().toString();
        try {
            Integer.parseInt(typed);
            size = typed;
        } catch (NumberFormatException e) {
        }
        // The argument order is font index, size, colour, matching the call in reset.
        db.updatesetting(String.valueOf(fontIndex), size,String.valueOf(colorValue));
        db.close();
        Toast.makeText(getApplicationContext(),"Changed the settings of Application" ,Toast.LENGTH_SHORT).show();
        // Home is started after the write, and this screen stays on the back stack.
        startActivity(new Intent(getApplicationContext(), Home.class));
    }
}

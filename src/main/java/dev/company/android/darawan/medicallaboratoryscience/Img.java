/*
 * Shows one drawable full screen, looked up by the resource name passed in the "im" extra, and
 * attaches PhotoViewAttacher so the user can pinch-zoom and pan the image.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Img extends AppCompatActivity {
    ImageView img;
    int resID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        img=findViewById(R.id.img) ;
        String nam = getIntent().getStringExtra("im");
        // This local resID hides the field of the same name, which stays 0; getIdentifier gives 0
        // for an unknown name.
        int resID = getResources().getIdentifier(nam , "drawable", getPackageName());
        img.setImageResource(resID);

        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(img);
        photoViewAttacher.update();

    }
}

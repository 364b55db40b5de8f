/*
 * Splash screen: it slides the logo up over three seconds while a Firebase listener scans the
 * database children for a Store whose active value equals this device's ANDROID_ID. When a child
 * matches, expectedId is set to that value. After the three-second delay the Runnable compares
 * expectedId with the device id, and on a match writes the id into the active column through
 * SQLController. In both cases it then starts Home.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {


    SQLController db=null;
    String expectedId="32424234",address;
    Store store;


    ImageView logo;

    DatabaseReference dbref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        logo=findViewById(R.id.logo) ;

        TranslateAnimation animation = new TranslateAnimation(0, 0, 400,0);         // new TranslateAnimation(xFrom,xTo, yFrom,yTo)
        animation.setDuration(3000);  // animation duration
        animation.setRepeatCount(0);  // animation repeat count
        animation.setRepeatMode(0);   // repeat mode

        // ANDROID_ID is the device id matched against the Firebase children and, when it matches,
        // stored in the active column.
        address = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);


        logo.startAnimation(animation);

        dbref = FirebaseDatabase.getInstance().getReference();

        db=new SQLController(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check sees only what the listener has set by this moment, so a reply that
                // arrives after three seconds does not trigger the store.
                if (expectedId.equals(address)){
                    // this device is activated: store its id
                    db.open();
                    db.updatzansty(address);
                    db.close();
                    Intent i = new Intent(getApplicationContext(), Home.class);
                    startActivity(i);
                }else {
                    Intent i = new Intent(getApplicationContext(), Home.class);
                    startActivity(i);
                }
            }
        }, 3000);
    }

    public void home(View view) {
        startActivity(new Intent(getApplicationContext(), Home.class));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is added in onStart, and onDataChange runs again on every change,
        // re-scanning all children.
        dbref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                for (DataSnapshot snapshot:dataSnapshot.getChildren()){

                    store=snapshot.getValue(Store.class);
                    // If the Store value has no active field, this call throws a
                    // NullPointerException.
                    if (store.active.equals(address)){
                        expectedId=store.active;
                    }
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


}

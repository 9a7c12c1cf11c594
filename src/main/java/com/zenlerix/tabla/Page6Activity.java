/*
 * Runs a tabla loop pad: sixteen image tiles each toggle their own looping MediaPlayer, created
 * once in onCreate and paired by number with a tile. onClick routes a tap by view id to the
 * matching player, pausing it if it plays and otherwise starting it on loop, while the tile
 * background and a shared visualizer view show what happened. A switch hides or shows a center
 * bar, a banner ad loads at start, and a category dialog swaps the fragment in FremeId_loop and
 * the category icon without touching the players. back_home and onBackPressed release every
 * player, clear the fields and return to MainActivity; onDestroy releases whatever is still
 * non-null.
 */
package com.zenlerix.tabla;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Registers itself as the click listener for all sixteen tiles, so one onClick serves them. The
 * dialog rows and the switch use their own anonymous listeners instead.
 */
public class Page6Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Loop tiles, where tile n is paired with mediaPlayer n. A tile's background becomes back_1
     * when its loop is started and pope_menu when it is paused; before the first tap it shows
     * whatever activity_page6 sets.
     */
    ImageView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8,
            imageView9,imageView10,imageView11,imageView12,imageView13,imageView14,imageView15,imageView16;

    /**
     * visualizer holds the color of the most recently started loop. categoryIcon is looked up anew
     * each time the category dialog opens, so it stays null until the first opening.
     */
    ImageView visualizer,style,categoryIcon;

    /**
     * One player per tile. The players are independent of each other, so several loops can sound
     * at the same time. Once back_home or onBackPressed releases them, the fields are set to null
     * and are not created again in this activity.
     */
    MediaPlayer mediaPlayer1,mediaPlayer2,mediaPlayer3,mediaPlayer4,mediaPlayer5,mediaPlayer6,mediaPlayer7,mediaPlayer8,
            mediaPlayer9,mediaPlayer10,mediaPlayer11,mediaPlayer12,mediaPlayer13,mediaPlayer14,mediaPlayer15,mediaPlayer16;

    private AdView mAdView;
    /**
     * Visible while the switch is off and removed from the layout while it is on.
     */
    LinearLayout centerBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window so the pad can use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_page6);


        // The completion callback is empty, and the banner request below is sent right away rather
        // than from that callback.
        MobileAds.initialize ( this, new OnInitializationCompleteListener ( ) {
            @Override
            public void onInitializationComplete( InitializationStatus initializationStatus ) { }
        } );
        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting set on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        visualizer = findViewById(R.id.visuliger);
        centerBar = findViewById(R.id.center_bar);


        // Only its listener needs the switch afterwards, so it stays a local rather than a field.
        Switch simpleSwitch = findViewById(R.id.vg_id);

        //attach a listener to check for changes in state
        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE rather than INVISIBLE, so the bar also gives up its space and the views
                // around it can take that space.
                if(isChecked){
                    centerBar.setVisibility(View.GONE);
                }
                else{
                    centerBar.setVisibility(View.VISIBLE);

                }

            }
        });

        // On a recreation such as a rotation, the fragment manager already restores the fragment
        // in FremeId_loop, including a category picked from the dialog. Replacing it again would
        // reset that choice. On a fresh start Tobola3Fragment is the default, the same fragment as
        // the dialog's third row.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.FremeId_loop, new Tobola3Fragment())
                    .commit();
        }


        // Each of these ids must exist in activity_page6, because every result is used right away
        // when the listeners are attached below.
        imageView1=findViewById(R.id.tabola_loop_1);
        imageView2=findViewById(R.id.tabola_loop_2);
        imageView3=findViewById(R.id.tabola_loop_3);
        imageView4=findViewById(R.id.tabola_loop_4);
        imageView5=findViewById(R.id.tabola_loop_5);
        imageView6=findViewById(R.id.tabola_loop_6);
        imageView7=findViewById(R.id.tabola_loop_7);
        imageView8=findViewById(R.id.tabola_loop_8);
        imageView9=findViewById(R.id.tabola_loop_9);
        imageView10=findViewById(R.id.tabola_loop_10);
        imageView11=findViewById(R.id.tabola_loop_11);
        imageView12=findViewById(R.id.tabola_loop_12);
        imageView13=findViewById(R.id.tabola_loop_13);
        imageView14=findViewById(R.id.tabola_loop_14);
        imageView15=findViewById(R.id.tabola_loop_15);
        imageView16=findViewById(R.id.tabola_loop_16);


        // Passing this routes every tile tap to the single onClick below, which tells the tiles
        // apart only by view id.
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        imageView7.setOnClickListener(this);
        imageView8.setOnClickListener(this);
        imageView9.setOnClickListener(this);
        imageView10.setOnClickListener(this);
        imageView11.setOnClickListener(this);
        imageView12.setOnClickListener(this);
        imageView13.setOnClickListener(this);
        imageView14.setOnClickListener(this);
        imageView15.setOnClickListener(this);
        imageView16.setOnClickListener(this);


        // MediaPlayer.create returns an already prepared player, so all sixteen are ready to start
        // on the first tap. The resource numbers run 1 to 12 for tiles 1 to 12, then 14, 15, 18
        // and 19 for tiles 13 to 16.
        mediaPlayer1=MediaPlayer.create(this, R.raw.tabola_5_1);
        mediaPlayer2=MediaPlayer.create(this, R.raw.tabola_5_2);
        mediaPlayer3=MediaPlayer.create(this, R.raw.tabola_5_3);
        mediaPlayer4=MediaPlayer.create(this, R.raw.tabola_5_4);
        mediaPlayer5=MediaPlayer.create(this, R.raw.tabola_5_5);
        mediaPlayer6=MediaPlayer.create(this, R.raw.tabola_5_6);
        mediaPlayer7=MediaPlayer.create(this, R.raw.tabola_5_7);
        mediaPlayer8=MediaPlayer.create(this, R.raw.tabola_5_8);
        mediaPlayer9=MediaPlayer.create(this, R.raw.tabola_5_9);
        mediaPlayer10=MediaPlayer.create(this, R.raw.tabola_5_10);
        mediaPlayer11=MediaPlayer.create(this, R.raw.tabola_5_11);
        mediaPlayer12=MediaPlayer.create(this, R.raw.tabola_5_12);
        mediaPlayer13=MediaPlayer.create(this, R.raw.tabola_5_14);
        mediaPlayer14=MediaPlayer.create(this, R.raw.tabola_5_15);
        mediaPlayer15=MediaPlayer.create(this, R.raw.tabola_5_18);
        mediaPlayer16=MediaPlayer.create(this, R.raw.tabola_5_19);

    }

    @Override
    public void onClick(View v) {
        // The sixteen checks are separate ifs rather than else-ifs, so every check runs on each
        // tap, but only the branch whose id matches acts. Each branch toggles its own player: a
        // playing loop is paused, and a loop that is not playing is started with looping on.
        if (v.getId() == R.id.tabola_loop_1) {
            if (mediaPlayer1.isPlaying()) {
                // Pausing keeps the playback position, so the next tap resumes the loop from that
                // point rather than from the start of the clip.
                mediaPlayer1.pause();
                imageView1.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView1.setBackgroundResource(R.drawable.back_1);
                // The visualizer color changes only when a loop starts. Pausing leaves the color of
                // the last started tile in place.
                visualizer.setBackgroundResource(R.color.fb_2_down);
                mediaPlayer1.start();
                // Looping is switched on right after start here. Tile 2 switches it on before
                // start, and both orders leave the player repeating.
                mediaPlayer1.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_2) {
            if (mediaPlayer2.isPlaying()) {
                mediaPlayer2.pause();
                imageView2.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView2.setBackgroundResource(R.drawable.back_1);
                // Example: start tile 3 and then tile 2, and the visualizer turns greenndcolor and
                // then fb_2_reguler. Pausing tile 2 afterwards leaves fb_2_reguler, even though
                // tile 3 still plays.
                visualizer.setBackgroundResource(R.color.fb_2_reguler);
                mediaPlayer2.setLooping(true);
                mediaPlayer2.start();
            }
        }
        if (v.getId() == R.id.tabola_loop_3) {
            if (mediaPlayer3.isPlaying()) {
                mediaPlayer3.pause();
                imageView3.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView3.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.greenndcolor);
                mediaPlayer3.start();
                mediaPlayer3.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_4) {
            if (mediaPlayer4.isPlaying()) {
                mediaPlayer4.pause();
                imageView4.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView4.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.purpleendcolor);
                mediaPlayer4.start();
                mediaPlayer4.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_5) {
            if (mediaPlayer5.isPlaying()) {
                mediaPlayer5.pause();
                imageView5.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView5.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.purpleestartcolor);
                mediaPlayer5.start();
                mediaPlayer5.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_6) {
            if (mediaPlayer6.isPlaying()) {
                mediaPlayer6.pause();
                imageView6.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView6.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.pinkendcolor);
                mediaPlayer6.start();
                mediaPlayer6.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_7) {
            if (mediaPlayer7.isPlaying()) {
                mediaPlayer7.pause();
                imageView7.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView7.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.pinkestartcolor);
                mediaPlayer7.start();
                mediaPlayer7.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_8) {
            if (mediaPlayer8.isPlaying()) {
                mediaPlayer8.pause();
                imageView8.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView8.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.orangeendcolor);
                mediaPlayer8.start();
                mediaPlayer8.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_9) {
            if (mediaPlayer9.isPlaying()) {
                mediaPlayer9.pause();
                imageView9.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView9.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.orangestartcolor);
                mediaPlayer9.start();
                mediaPlayer9.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_10) {
            if (mediaPlayer10.isPlaying()) {
                mediaPlayer10.pause();
                imageView10.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView10.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.blueendcolor);
                mediaPlayer10.start();
                mediaPlayer10.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_11) {
            if (mediaPlayer11.isPlaying()) {
                mediaPlayer11.pause();
                imageView11.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView11.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.bluestartcolor);
                mediaPlayer11.start();
                mediaPlayer11.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_12) {
            if (mediaPlayer12.isPlaying()) {
                mediaPlayer12.pause();
                imageView12.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView12.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.pic);
                mediaPlayer12.start();
                mediaPlayer12.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_13) {
            if (mediaPlayer13.isPlaying()) {
                mediaPlayer13.pause();
                imageView13.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView13.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.colorPrimaryDark);
                mediaPlayer13.start();
                mediaPlayer13.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_14) {
            if (mediaPlayer14.isPlaying()) {
                mediaPlayer14.pause();
                imageView14.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView14.setBackgroundResource(R.drawable.back_1);
                visualizer.setBackgroundResource(R.color.colorPrimary);
                mediaPlayer14.start();
                mediaPlayer14.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_15) {
            if (mediaPlayer15.isPlaying()) {
                mediaPlayer15.pause();
                imageView15.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView15.setBackgroundResource(R.drawable.back_1);
                // Tile 15 uses the same color as tile 7, so starting either of them gives the
                // visualizer the same color.
                visualizer.setBackgroundResource(R.color.pinkestartcolor);
                mediaPlayer15.start();
                mediaPlayer15.setLooping(true);
            }
        }
        if (v.getId() == R.id.tabola_loop_16) {
            if (mediaPlayer16.isPlaying()) {
                mediaPlayer16.pause();
                imageView16.setBackgroundResource(R.drawable.pope_menu);
            } else {
                imageView16.setBackgroundResource(R.drawable.back_1);
                // Shares colorPrimary with tile 14, so the visualizer alone cannot tell these two
                // tiles apart.
                visualizer.setBackgroundResource(R.color.colorPrimary);
                mediaPlayer16.start();
                mediaPlayer16.setLooping(true);
            }
        }
    }

    /**
     * Runs on every destruction, including the one that follows finish in back_home and
     * onBackPressed, so its null checks decide which players still need work.
     */
    @Override
    protected void onDestroy() {

        // Every player, playing, paused or never started, is stopped, released and cleared here.
        // After Home or Back every player is already released and cleared, so none is left to stop.
        if(mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
            mediaPlayer1 = null;}

        if(mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;}
        if(mediaPlayer3 != null) {
            mediaPlayer3.stop();
            mediaPlayer3.release();
            mediaPlayer3 = null;}
        if(mediaPlayer4 != null) {
            mediaPlayer4.stop();
            mediaPlayer4.release();
            mediaPlayer4 = null;}
        if(mediaPlayer5 != null) {
            mediaPlayer5.stop();
            mediaPlayer5.release();
            mediaPlayer5 = null;}
        if(mediaPlayer6 != null) {
            mediaPlayer6.stop();
            mediaPlayer6.release();
            mediaPlayer6 = null;}
        if(mediaPlayer7 != null) {
            mediaPlayer7.stop();
            mediaPlayer7.release();
            mediaPlayer7 = null;}
        if(mediaPlayer8 != null) {
            mediaPlayer8.stop();
            mediaPlayer8.release();
            mediaPlayer8 = null;}
        if(mediaPlayer9 != null) {
            mediaPlayer9.stop();
            mediaPlayer9.release();
            mediaPlayer9 = null;}
        if(mediaPlayer10 != null) {
            mediaPlayer10.stop();
            mediaPlayer10.release();
            mediaPlayer10 = null;}

        if(mediaPlayer11 != null) {
            mediaPlayer11.stop();
            mediaPlayer11.release();
            mediaPlayer11 = null;}

        if(mediaPlayer12 != null) {
            mediaPlayer12.stop();
            mediaPlayer12.release();
            mediaPlayer12 = null;}

        if(mediaPlayer13 != null) {
            mediaPlayer13.stop();
            mediaPlayer13.release();
            mediaPlayer13 = null;}

        if(mediaPlayer14 != null) {
            mediaPlayer14.stop();
            mediaPlayer14.release();
            mediaPlayer14 = null;}

        if(mediaPlayer15 != null) {
            mediaPlayer15.stop();
            mediaPlayer15.release();
            mediaPlayer15 = null;}

        if(mediaPlayer16 != null) {
            mediaPlayer16.stop();
            mediaPlayer16.release();
            mediaPlayer16 = null;}
            // The base class call comes last, after each remaining player has been stopped and
            // released.
            super.onDestroy();
    }

    /**
     * Takes a View so it fits the android:onClick form used from layouts. It builds a fresh dialog
     * on every call. Each of the six rows swaps the fragment in FremeId_loop and updates the
     * category icon.
     */
    public void AlartDoilokId( View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Page6Activity.this);
        // Inflated with no parent, because the dialog window becomes its container once setView is
        // called.
        View dialogView = getLayoutInflater().inflate(R.layout.catagori_box, null);

        LinearLayout linearLayout1,linearLayout2,linearLayout3,linearLayout4,linearLayout5,linearLayout6;
        linearLayout1 = dialogView.findViewById(R.id.jazzId);
        linearLayout2 = dialogView.findViewById(R.id.Kit_1_Id);
        linearLayout3 = dialogView.findViewById(R.id.Kit_2_Id);
        linearLayout4 = dialogView.findViewById(R.id.HipHOPId);
        linearLayout5 = dialogView.findViewById(R.id.RookId);
        linearLayout6 = dialogView.findViewById(R.id.PercussionId);

        dialog.setView(dialogView);

        final AlertDialog alertDialog = dialog.create();
        // A tap outside the box closes the dialog with no change to the fragment or the icon.
        alertDialog.setCanceledOnTouchOutside(true);

        // The icon is part of the activity layout, not the dialog, so it is found through the
        // activity's findViewById.
        categoryIcon = findViewById(R.id.alrtId);

        linearLayout1.setOnClickListener(new View.OnClickListener ( ) {
            @Override
            public void onClick( View v ) {
                // This id check always passes, because the listener is attached only to the jazzId
                // row. The other five rows follow the same shape with their own ids, icons and
                // fragments.
                if (v.getId() == R.id.jazzId) {

                    categoryIcon.setImageResource(R.drawable.ic_tabla_icon);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // A new fragment instance is made on each pick, so choosing the category
                    // already shown still replaces it with a fresh one.
                    fragmentTransaction.replace(R.id.FremeId_loop, new Tobola1Fragment());
                    // The dialog closes before the commit. The commit only schedules the swap,
                    // which runs after this handler returns. The sixteen players belong to the
                    // activity, so any running loops keep playing across the swap.
                    alertDialog.dismiss();
                    fragmentTransaction.commit();

                }
            }
        } );

        linearLayout2.setOnClickListener(new View.OnClickListener ( ) {
            @Override
            public void onClick( View v ) {
                if (v.getId() == R.id.Kit_1_Id) {

                    categoryIcon.setImageResource(R.drawable.ic_icon2);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.FremeId_loop, new Tobola2Fragment());
                    alertDialog.dismiss();
                    fragmentTransaction.commit();

                }
            }
        } );

        linearLayout3.setOnClickListener(new View.OnClickListener ( ) {
            @Override
            public void onClick( View v ) {
                if (v.getId() == R.id.Kit_2_Id) {

                    categoryIcon.setImageResource(R.drawable.ic_icon3);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // The same fragment class that onCreate shows on a fresh start.
                    fragmentTransaction.replace(R.id.FremeId_loop, new Tobola3Fragment());
                    alertDialog.dismiss();
                    fragmentTransaction.commit();

                }
            }
        } );

        linearLayout4.setOnClickListener(new View.OnClickListener ( ) {
            @Override
            public void onClick( View v ) {
                if (v.getId() == R.id.HipHOPId) {

                    categoryIcon.setImageResource(R.drawable.ic_icon4);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.FremeId_loop, new Tobola4Fragment());
                    alertDialog.dismiss();
                    fragmentTransaction.commit();

                }
            }
        } );

        linearLayout5.setOnClickListener(new View.OnClickListener ( ) {
            @Override
            public void onClick( View v ) {
                if (v.getId() == R.id.RookId) {
                    // The icon is set before the transaction, so it changes even though the
                    // fragment swap itself runs later.
                    categoryIcon.setImageResource(R.drawable.ic_dhak);

                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.FremeId_loop, new Tobola5Fragment());
                    alertDialog.dismiss();
                    fragmentTransaction.commit();

                }
            }
        } );
        linearLayout6.setOnClickListener(new View.OnClickListener ( ) {
            @Override
            public void onClick( View v ) {
                if (v.getId() == R.id.PercussionId) {
                    categoryIcon.setImageResource(R.drawable.ic_dhol);

                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.FremeId_loop, new Tobola6Fragment());
                    alertDialog.dismiss();
                    fragmentTransaction.commit();
                }
            }
        } );

        // Shown only after all six rows have their listeners, so no tap can reach a row without
        // one.
        alertDialog.show();
    }

    /**
     * Called from a layout click with the tapped view, which it does not use. Each player is
     * stopped and then released. Release frees the player's native resources, and the object
     * cannot be used again afterwards.
     */
    public void back_home( View view) {
        mediaPlayer1.stop();
        mediaPlayer1.release();

        mediaPlayer2.stop();
        mediaPlayer2.release();

        mediaPlayer3.stop();
        mediaPlayer3.release();
        mediaPlayer4.stop();
        mediaPlayer4.release();

        mediaPlayer5.stop();
        mediaPlayer5.release();
        mediaPlayer6.stop();
        mediaPlayer6.release();

        mediaPlayer7.stop();
        mediaPlayer7.release();
        mediaPlayer8.stop();
        mediaPlayer8.release();

        mediaPlayer9.stop();
        mediaPlayer9.release();
        mediaPlayer10.stop();
        mediaPlayer10.release();

        mediaPlayer11.stop();
        mediaPlayer11.release();
        mediaPlayer12.stop();
        mediaPlayer12.release();

        mediaPlayer13.stop();
        mediaPlayer13.release();
        mediaPlayer14.stop();
        mediaPlayer14.release();

        mediaPlayer15.stop();
        mediaPlayer15.release();
        mediaPlayer16.stop();
        mediaPlayer16.release();

        // Nulling the fields lets the null checks in onDestroy skip these players once finish
        // leads to destruction, so none is stopped or released a second time.
        mediaPlayer16 = null;
        mediaPlayer15 = null;
        mediaPlayer14 = null;
        mediaPlayer13 = null;
        mediaPlayer12 = null;
        mediaPlayer11 = null;
        mediaPlayer10 = null;
        mediaPlayer9 = null;
        mediaPlayer8 = null;
        mediaPlayer7 = null;
        mediaPlayer6 = null;
        mediaPlayer5 = null;
        mediaPlayer4 = null;
        mediaPlayer3 = null;
        mediaPlayer2 = null;
        mediaPlayer1 = null;
        // The page then closes itself, so it does not stay on the back stack below MainActivity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /**
     * Replaces the default back action. super is not called, so the page returns to MainActivity
     * through an explicit Intent and closes through finish.
     */
    @Override
    public void onBackPressed() {
        // MainActivity is requested before the players are released. The request only takes effect
        // later, so the loops are stopped in the same call, before this activity finishes.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // Every player is stopped and released unconditionally, paused or not. The fields are then
        // set to null and the page closes itself, so no player is left to reuse.
        mediaPlayer1.stop();
        mediaPlayer1.release();

        mediaPlayer2.stop();
        mediaPlayer2.release();

        mediaPlayer3.stop();
        mediaPlayer3.release();
        mediaPlayer4.stop();
        mediaPlayer4.release();

        mediaPlayer5.stop();
        mediaPlayer5.release();
        mediaPlayer6.stop();
        mediaPlayer6.release();

        mediaPlayer7.stop();
        mediaPlayer7.release();
        mediaPlayer8.stop();
        mediaPlayer8.release();

        mediaPlayer9.stop();
        mediaPlayer9.release();
        mediaPlayer10.stop();
        mediaPlayer10.release();

        mediaPlayer11.stop();
        mediaPlayer11.release();
        mediaPlayer12.stop();
        mediaPlayer12.release();

        mediaPlayer13.stop();
        mediaPlayer13.release();
        mediaPlayer14.stop();
        mediaPlayer14.release();

        mediaPlayer15.stop();
        mediaPlayer15.release();
        mediaPlayer16.stop();
        mediaPlayer16.release();

        // Cleared in reverse order, the same as in back_home. The order has no effect, because
        // nothing reads these fields between the assignments.
        mediaPlayer16 = null;
        mediaPlayer15 = null;
        mediaPlayer14 = null;
        mediaPlayer13 = null;
        mediaPlayer12 = null;
        mediaPlayer11 = null;
        mediaPlayer10 = null;
        mediaPlayer9 = null;
        mediaPlayer8 = null;
        mediaPlayer7 = null;
        mediaPlayer6 = null;
        mediaPlayer5 = null;
        mediaPlayer4 = null;
        mediaPlayer3 = null;
        mediaPlayer2 = null;
        mediaPlayer1 = null;
        // Leads to onDestroy, where every field is already null, so nothing there is stopped or
        // released again.
        finish();
    }
}

package com.zenlerix.tabla;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Home screen. It shows one Style pad screen at a time in FremeId_style, picked with the Style
 * controls, and opens the loop page. The handlers take a View so they fit android:onClick in the
 * layout.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only on a fresh start. After recreation the FragmentManager restores the one it had.
        if (savedInstanceState == null) {
            showStyle(new Style2Fragment());
        }
    }

    public void style_2( View view) {
        showStyle(new Style2Fragment());
    }

    public void style_3( View view) {
        showStyle(new Style3Fragment());
    }

    public void style_4( View view) {
        showStyle(new Style4Fragment());
    }

    public void style_5( View view) {
        showStyle(new Style5Fragment());
    }

    public void style_6( View view) {
        showStyle(new Style6Fragment());
    }

    public void loop_page( View view) {
        startActivity(new Intent(getApplicationContext(), Page6Activity.class));
    }

    private void showStyle(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.FremeId_style, fragment)
                .commit();
    }
}

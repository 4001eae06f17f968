package com.PeldaTro.Garden.Photoeditor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The online backgrounds on a screen of their own. While it is in front, the list's load-more
 * button loads the next page here (Const.act).
 */
public class Landscapebg extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landscapebg);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, FragmentOnlinelb.newInstance("ORDER BY g.id DESC", ""))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Const.act = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Const.act = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed without a pick: the next pick opens the editor again instead of replacing one.
        Const.inclick = 0;
    }
}

package com.PeldaTro.Garden.Photoeditor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The frame editor: a frame chosen in inneroffframeActivity over the photo.
 */
public class ColorsView1 extends AppCompatActivity {

    /** The frame over the photo; inneroffframeActivity sets its bitmap. */
    public static ImageView mBenzImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBenzImage = landView.showEditor(this, R.id.frame, Const.frame);

        landView.bindPicker(this, R.id.category1, inneroffframeActivity.class, 0, R.string.frames_1);
        landView.bindPicker(this, R.id.category2, inneroffframeActivity.class, 1, R.string.frames_2);
    }
}

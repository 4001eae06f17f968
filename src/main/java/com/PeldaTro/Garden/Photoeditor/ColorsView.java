package com.PeldaTro.Garden.Photoeditor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The background editor: the photo over a built-in background chosen in inneroffbgActivity.
 */
public class ColorsView extends AppCompatActivity {

    /** The background under the photo; inneroffbgActivity sets its bitmap. */
    public static ImageView mBenzImage;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBenzImage = landView.showEditor(this, R.id.background, Const.background_view);

        landView.bindPicker(this, R.id.category1, inneroffbgActivity.class, 0, R.string.backgrounds_1);
        landView.bindPicker(this, R.id.category2, inneroffbgActivity.class, 1, R.string.backgrounds_2);
    }
}

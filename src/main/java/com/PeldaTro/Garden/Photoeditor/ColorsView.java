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
        setContentView(R.layout.editor);
        mBenzImage = findViewById(R.id.background);
        mBenzImage.setImageBitmap(Const.background_view);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(Const.bmp_view);

        landView.bindPicker(this, R.id.category1, inneroffbgActivity.class, 0, R.string.backgrounds_1);
        landView.bindPicker(this, R.id.category2, inneroffbgActivity.class, 1, R.string.backgrounds_2);
    }
}

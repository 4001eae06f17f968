package com.PeldaTro.Garden.Photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The editor that the online list opens: the photo over the chosen background. Its buttons pick
 * a built-in landscape background or another online one.
 */
public class landView extends AppCompatActivity {

    /** The background under the photo; the pickers and the online list set its bitmap. */
    public static ImageView mBenzImage;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBenzImage = showEditor(this, R.id.background, Const.background_view);

        bindPicker(this, R.id.category1, landoffbgActivity.class, 0, R.string.backgrounds_1);
        bindPicker(this, R.id.category2, landoffbgActivity.class, 1, R.string.backgrounds_2);
        View online = findViewById(R.id.online);
        online.setVisibility(View.VISIBLE);
        online.setOnClickListener(v -> {
            Const.inclick = 1;
            startActivity(new Intent(this, Landscapebg.class));
        });
    }

    /** Shows an editor with the user's photo, and bitmap in its view imageId, which it returns. */
    static ImageView showEditor(Activity editor, int imageId, Bitmap bitmap) {
        editor.setContentView(R.layout.editor);
        ((ImageView) editor.findViewById(R.id.photo)).setImageBitmap(Const.bmp_view);
        ImageView image = editor.findViewById(imageId);
        image.setImageBitmap(bitmap);
        return image;
    }

    /** Makes an editor's button open a picker on category bgcatId, titled with the button's text. */
    static void bindPicker(Activity editor, int buttonId, Class<?> picker, int bgcatId, int nameId) {
        Button button = editor.findViewById(buttonId);
        button.setText(nameId);
        button.setOnClickListener(v -> editor.startActivity(new Intent(editor, picker)
                .putExtra("bgcatId", bgcatId)
                .putExtra("bgcatname", editor.getString(nameId))));
    }
}

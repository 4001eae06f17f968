/*
 * Runs the start screen: it picks a photo through the system content picker and decodes it into
 * the shared Const.bmp_view, and showPhoto mirrors that bitmap on screen. The editor buttons go on
 * only once that bitmap exists; otherwise the user gets a toast and the add-photo area blinks. The
 * online list fragment is added under the buttons on first creation only.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start screen: the add-photo area, the buttons to the background and frame editors, and the
 * online backgrounds below.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code for the photo picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int PICK_PHOTO = 1;

    /** The add-photo area; it blinks when something needs a photo first. */
    public static View mainlayout;
    private ImageView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lifts the main-thread policy, so disk or network work done on this thread raises no
        // StrictMode violation.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        setContentView(R.layout.activity_main);
        mainlayout = findViewById(R.id.mainlayout);
        photo = findViewById(R.id.photo);
        // Called before any pick as well, so a photo already held in Const from an earlier visit
        // shows when the screen is created again.
        showPhoto();

        mainlayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_PHOTO);
        });
        findViewById(R.id.backgrounds).setOnClickListener(v -> openEditor(ColorsView.class));
        findViewById(R.id.frames).setOnClickListener(v -> openEditor(ColorsView1.class));

        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, FragmentOnlinelb.newInstance("ORDER BY g.id DESC", ""))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns early and keeps the current photo.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it cannot decode; the previous photo then stays.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                Const.bmp_view = bitmap;
                showPhoto();
            }
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, "Could not open the photo.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPhoto() {
        if (Const.bmp_view != null) {
            photo.setImageBitmap(Const.bmp_view);
            // The add-photo prompt is hidden for good once a photo is shown; nothing here brings
            // it back.
            findViewById(R.id.add_photo).setVisibility(View.GONE);
        }
    }

    /** Like the online list, the editors need a photo first. */
    private void openEditor(Class<?> editor) {
        // Same gate as the online list: no bitmap means no editor is started.
        if (Const.bmp_view != null) {
            startActivity(new Intent(this, editor));
        } else {
            Toast.makeText(this, "Add Photo.", Toast.LENGTH_SHORT).show();
            mainlayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        }
    }
}

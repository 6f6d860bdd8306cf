package lnd.test.newversion;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one test page: the asset named by the "name" extra, with ".png" added. A name with no
 * page is logged and the screen closes.
 */
public class DisplayTestsActivity extends AppCompatActivity {
    private final String tag = DisplayTestsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_tests);

        String name = getIntent().getStringExtra("name");
        // The stream closes once the page is decoded. With no "name" extra the path becomes
        // "null.png", which ends up in the catch below.
        try (InputStream page = getAssets().open(name + ".png")) {
            ImageView testImage = findViewById(R.id.testImage);
            testImage.setImageBitmap(BitmapFactory.decodeStream(page));
        } catch (IOException e) {
            Log.e(tag, "No test page " + name, e);
            // The layout is already set, but the screen closes straight away.
            finish();
        }
    }
}

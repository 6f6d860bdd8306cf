package lnd.test.newversion;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

/**
 * A topic screen that lists its tests: one button "Test N" for each, opening the page
 * "folder/testN" in DisplayTestsActivity. Each topic is a subclass that names its folder and count;
 * the title is the activity's label in the manifest.
 */
public class TopicTestsActivity extends AppCompatActivity {
    private final String folder;
    private final int testCount;

    /**
     * Android creates activities through a no-argument constructor, so only subclasses that pass
     * folder and count can be started, never this class itself.
     */
    public TopicTestsActivity(String folder, int testCount) {
        this.folder = folder;
        this.testCount = testCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_tests);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LinearLayout tests = findViewById(R.id.tests);
        // Numbers start at 1. With testCount 3 this gives "Test 1" to "Test 3" for pages
        // folder/test1 to folder/test3. A count of zero or less adds no buttons.
        for (int n = 1; n <= testCount; n++) {
            // A new name is made on each pass, so each listener keeps its own page.
            String name = folder + "/test" + n;
            MaterialButton button = new MaterialButton(this);
            button.setText("Test " + n);
            button.setOnClickListener(view -> {
                Intent intent = new Intent(this, DisplayTestsActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            });
            tests.addView(button);
        }
    }
}

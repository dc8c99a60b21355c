/*
 * Screen that shows the about string in one padded TextView built in code, with no layout file.
 */
package com.caltatix.android.jaltedex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltatix.android.jaltedex.release.R;

/**
 * Shows a plain text about the app.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        // These values are raw pixels, so the margin looks smaller on denser screens.
        about.setPadding(32, 32, 32, 32);
        about.setText(R.string.about_text);
        setContentView(about);
    }
}

/*
 * Opens the app with its sync done, then prints the title and each visible row with its check
 * state, title and subtitle.
 */
package com.caltatix.android.jaltedex;

import android.widget.CheckBox;

import app.episodes.EpisodeListAdapter.EpisodeViewHolder;

import org.junit.Test;

/**
 * The start: opens MainActivity as a user opens the app, with the server stand-in on this machine,
 * and prints each row that the list shows.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = open();
        System.out.println(activity.getTitle());
        // Only rows laid out as child views are printed, not every adapter item.
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            EpisodeViewHolder row = (EpisodeViewHolder) activity.recyclerView
                    .getChildViewHolder(activity.recyclerView.getChildAt(i));
            // Only the checkbox on the chosen side is shown, so that one holds the state.
            CheckBox checkBox = row.checkboxRight.isShown() ? row.checkboxRight : row.checkboxLeft;
            System.out.println((checkBox.isChecked() ? "[x] " : "[ ] ") + row.titleView.getText()
                    + " | " + row.subtitleView.getText());
        }
    }
}

/*
 * Robolectric tests of MainActivity over the local server's data. They cover the synced list and
 * its loading state, and checkboxes stored in the "views" preferences. They also cover expanding
 * rows with links, the series mode, the context menu marks, the options menu, and the series
 * switcher with saved scroll positions.
 */
package com.caltatix.android.jaltedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.episodes.EpisodeListAdapter.EpisodeViewHolder;

import com.caltatix.android.jaltedex.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The episode list screen.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void listShowsTheSyncedEpisodesAndWaitsWhileEmpty() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before the sync the cursor loads empty, so the loading view stays shown.
        waitFor(() -> activity.seriesAdapter.cursor != null);
        assertEquals(View.VISIBLE, activity.loadingContainer.getVisibility());

        // Runs the sync the activity started; rows appear only after it.
        runStartedSync();
        waitFor(() -> activity.recyclerView.getChildCount() == 7);
        assertEquals(View.GONE, activity.loadingContainer.getVisibility());
        assertEquals("Pilot", row(activity, 0).titleView.getText().toString());
        // Episode rows show season and episode as SxxEyy, then a bullet and the air date.
        assertEquals("S01E01 \u2022 2012-10-10", row(activity, 0).subtitleView.getText().toString());
        assertEquals(1f, row(activity, 0).titleView.getAlpha(), 0f);
        assertEquals("Supergirl", row(activity, 5).titleView.getText().toString());
        // A series row shows only a year as its subtitle.
        assertEquals("2015", row(activity, 5).subtitleView.getText().toString());
        // Row 6 is drawn at 0.68 alpha, unlike the full-alpha first row.
        assertEquals(0.68f, row(activity, 6).titleView.getAlpha(), 0f);
    }

    @Test
    public void checkboxesStoreWatchedEpisodesOnTheChosenSide() throws Exception {
        // The default preferences choose the left checkbox.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("checkbox_position", "left").commit();
        MainActivity activity = open();
        SharedPreferences views = app.getSharedPreferences("views", Context.MODE_PRIVATE);

        assertEquals(View.GONE, row(activity, 0).checkboxRight.getVisibility());
        row(activity, 0).checkboxLeft.performClick();
        // Keys are series, season and episode joined by spaces, and only the tapped episode is
        // stored.
        assertTrue(views.getBoolean("Arrow 1 1", false));
        assertFalse(views.contains("Arrow 1 2"));

        row(activity, 5).checkboxLeft.performClick();
        // Checking a series row marks season 1 from episode 0 through 60.
        assertTrue(views.getBoolean("Supergirl 1 0", false));
        assertTrue(views.getBoolean("Supergirl 1 1", false));
        assertTrue(views.getBoolean("Supergirl 1 60", false));
        // Row 6 falls inside that range, so it shows checked once it is rebound.
        waitFor(() -> row(activity, 6) != null && row(activity, 6).checkboxLeft.isChecked());
    }

    @Test
    public void tappedEpisodeExpandsWithItsOverviewColourAndWatchLink() throws Exception {
        storeCountry("us");
        MainActivity activity = open();
        row(activity, 2).itemView.performClick();
        // Expansion shows only after the looper runs, so the test waits for the overview.
        waitFor(() -> row(activity, 2).overviewView.isShown());

        EpisodeViewHolder row = row(activity, 2);
        assertEquals("A demon hunter takes a new case.", row.overviewView.getText().toString());
        // The overview's grandparent carries the series colour as its background.
        View behind = (View) row.overviewView.getParent().getParent();
        assertEquals(app.getColor(R.color.color_constantine),
                ((ColorDrawable) behind.getBackground()).getColor());
        assertEquals("Watch on CW Seed", row.linkText.getText().toString());
        row.linkLayout.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link opens the episode's own page with ACTION_VIEW.
        assertTrue(opened.getDataString().startsWith("http://www.cwseed.com/shows/constantine/non-est-asylum/"));

        // Each tap on the title toggles its selected state.
        row.titleView.performClick();
        assertTrue(row.titleView.isSelected());
        row.titleView.performClick();
        assertFalse(row.titleView.isSelected());
        // Expanding row 2 leaves row 0 collapsed.
        assertFalse(row(activity, 0).overviewView.isShown());
    }

    @Test
    public void tappedSeriesRowOpensTheSeriesMode() throws Exception {
        MainActivity activity = open();
        // A series row opens MainActivity again, with the series name and season 1 as extras.
        row(activity, 5).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Supergirl", intent.getStringExtra("series"));
        assertEquals(1, intent.getIntExtra("s", -1));

        // Given that intent, the activity runs in series mode: titled with the series, with an up
        // button, no switcher and only that series' rows.
        MainActivity seriesActivity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> seriesActivity.recyclerView.getChildCount() > 0);
        assertEquals("Supergirl", seriesActivity.getTitle().toString());
        assertTrue((seriesActivity.getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.GONE, seriesActivity.findViewById(R.id.series_scrollview).getVisibility());
        assertEquals(1, seriesActivity.seriesAdapter.getItemCount());
        assertEquals("S01E01 \u2022 2015-10-26", row(seriesActivity, 0).subtitleView.getText().toString());
    }

    @Test
    public void contextMenuMarksTheSeasonOrAllUpToTheEpisode() throws Exception {
        MainActivity activity = open();
        SharedPreferences views = app.getSharedPreferences("views", Context.MODE_PRIVATE);

        // An episode row takes a long click, while a series row takes none.
        assertTrue(row(activity, 1).itemView.performLongClick());
        assertFalse(row(activity, 5).itemView.isLongClickable());
        // The menu item is passed in directly, carrying the menu info that the recycler view
        // recorded at the long click.
        activity.onContextItemSelected(contextItem(activity, R.id.action_check_complete_season));
        // The mark runs from the confirm dialog, so its positive button is pressed.
        answerYes();
        // Row 1 is in season 1, so episodes through 60 are marked and season 2 is untouched.
        assertTrue(views.getBoolean("Arrow 1 60", false));
        assertFalse(views.contains("Arrow 2 1"));

        views.edit().clear().commit();
        row(activity, 3).itemView.performLongClick();
        activity.onContextItemSelected(contextItem(activity, R.id.action_check_series_up_to_episode));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("up to S02E01"));
        answerYes();
        // Row 3 is S02E01, so season 1 is marked through 60 and season 2 only through episode 1.
        assertTrue(views.getBoolean("Arrow 1 1", false));
        assertTrue(views.getBoolean("Arrow 1 60", false));
        assertTrue(views.getBoolean("Arrow 2 1", false));
        assertFalse(views.contains("Arrow 2 2"));
    }

    private static RoboMenuItem contextItem(MainActivity activity, int id) {
        ContextMenu.ContextMenuInfo info = activity.recyclerView.getContextMenuInfo();
        // Wraps the id in a menu item whose getMenuInfo returns the recorded info.
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
    }

    /**
     * Clicks the positive button, then waits until the dialog is dismissed.
     */
    private static void answerYes() throws InterruptedException {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void optionsMenuOpensSettingsScrollsAndGoesBack() throws Exception {
        MainActivity activity = open();
        LinearLayoutManager layout = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_scroll_to_end));
        // Scrolling to the end brings the last row, position 6, into view.
        waitFor(() -> layout.findLastVisibleItemPosition() == 6);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_scroll_to_start));
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Home from the top-level list finishes the activity.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void seriesSwitcherRequeriesAndKeepsEachSeriesPosition() throws Exception {
        MainActivity activity = open();
        View switcher = activity.findViewById(R.id.series_scrollview);
        assertEquals(View.VISIBLE, switcher.getVisibility());
        // Scrolls away from the top so the saved position is above zero.
        activity.recyclerView.scrollToPosition(6);
        waitFor(() -> ((LinearLayoutManager) activity.recyclerView.getLayoutManager())
                .findLastVisibleItemPosition() == 6);

        switcher.findViewWithTag("The Flash").performClick();
        // The switch requeries for one series, which has a single row here.
        waitFor(() -> activity.seriesAdapter.getItemCount() == 1);
        assertEquals("The Flash", activity.getTitle().toString());
        SharedPreferences positions = app.getSharedPreferences("last_item_position", Context.MODE_PRIVATE);
        // Leaving the all-series list saved a position under the "Jaltedex" key.
        int first = positions.getInt("Jaltedex", -1);
        assertTrue(first > 0);

        switcher.findViewWithTag("Jaltedex").performClick();
        waitFor(() -> activity.seriesAdapter.getItemCount() == 7);
        // On return, lastPosition is the stored position plus the stored offset.
        assertEquals(first + positions.getInt("Jaltedex_offset", -1), activity.lastPosition);
        // The restored list starts below the top, so row 0 has no view holder.
        assertNull(row(activity, 0));
    }
}

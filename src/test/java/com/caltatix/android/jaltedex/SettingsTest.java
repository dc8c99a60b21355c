/*
 * Robolectric tests of the settings and about screens, using the app and helpers inherited from
 * AppTest. Preferences are seeded before a screen opens, or changed while MainActivity is stopped,
 * and the tests check the summaries, the stored defaults, the list after it resumes and the way to
 * AboutActivity.
 */
package com.caltatix.android.jaltedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;

import app.jaltedex.database.JaltedexContract;

import com.caltatix.android.jaltedex.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings and about screens.
 */
public class SettingsTest extends AppTest {

    /**
     * Expects the SettingsFragment in the activity's content container; any other fragment there
     * fails the cast.
     */
    private static SettingsFragment fragment(SettingsActivity activity) {
        return (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    @Test
    public void settingsListThePreferencesWithTheChosenEntries() {
        // commit() writes at once, and it must come before the activity is set up so the screen
        // reads these values.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("order", "DESC").putString("checkbox_position", "left").commit();
        SettingsFragment settings = fragment(Robolectric.setupActivity(SettingsActivity.class));

        // The summary shows the entry label, not the stored value: "DESC" appears as "Descending".
        assertEquals("Descending", settings.findPreference("order").getSummary().toString());
        assertEquals("Left", settings.findPreference("checkbox_position").getSummary().toString());
        ListPreference orderBy = settings.findPreference("order_by");
        // order_by was not seeded, so "_id" is its default.
        assertEquals("_id", orderBy.getValue());
        assertTrue(orderBy.findIndexOfValue("date") >= 0);
        // The test never writes this key, yet expects the pattern stored once the screen has
        // opened.
        assertEquals("S%02dE%02d", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("episode_display_pattern", null));
        assertTrue(settings.findPreference("series_filter") instanceof MultiSelectListPreference);
        assertTrue(settings.findPreference("run_filter") instanceof MultiSelectListPreference);
    }

    @Test
    public void aChangedSettingReachesTheList() throws Exception {
        // The list is filled and then stopped, so the settings change while MainActivity is in the
        // background.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        runStartedSync();
        waitFor(() -> main.get().seriesAdapter.getItemCount() == 7);
        main.pause().stop();

        SettingsFragment settings = fragment(Robolectric.setupActivity(SettingsActivity.class));
        ListPreference order = settings.findPreference("order");
        order.setValue("DESC");
        ((ListPreference) settings.findPreference("checkbox_position")).setValue("left");
        assertEquals("Descending", order.getSummary().toString());
        // Besides being stored, the change must be announced on the episodes URI through the
        // content resolver.
        assertTrue(shadowOf(app.getContentResolver()).getNotifiedUris().stream()
                .anyMatch(n -> n.uri.equals(JaltedexContract.EpisodeColumns.CONTENT_URI)));

        main.restart().resume();
        MainActivity activity = main.get();
        // The row is polled because it may be null or stale until the list rebinds; S%02dE%02d
        // with 1 and 1 gives "S01E01".
        waitFor(() -> row(activity, 0) != null
                && "S01E01 \u2022 2015-10-26".equals(row(activity, 0).subtitleView.getText().toString()));
        assertTrue(row(activity, 0).checkboxLeft.isShown());
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        fragment(activity).findPreference("about").performClick();
        // Robolectric records the intent instead of launching it, so the test builds AboutActivity
        // from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        TextView text = (TextView) ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }
}

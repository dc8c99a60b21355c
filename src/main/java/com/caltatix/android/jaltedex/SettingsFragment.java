package com.caltatix.android.jaltedex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;

import app.jaltedex.database.JaltedexContract;
import app.jaltedex.sync.SyncScheduler;
import com.caltatix.android.jaltedex.release.R;

/**
 * This fragment shows the settings.
 * It also sets the summary of each preference to its current value.
 */
public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {

        // The preference screen must be loaded before getPreferenceScreen() and its children are read below.
        addPreferencesFromResource(R.xml.pref_general);
        // The {@link SharedPreferences} holding the current value of each preference
        SharedPreferences mSharedPreferences =
                getPreferenceScreen().getSharedPreferences();

        // Update each Preference summary
        // Go through all of the preferences and bind each preference's summary to its value.
        PreferenceGroup ps = getPreferenceScreen();
        int max = ps.getPreferenceCount();
        for (int i = 0; i < max; i++) {
            Preference p = ps.getPreference(i);
            // Check boxes and switches store booleans, and getString on a boolean key throws
            // ClassCastException, so they keep their own summaries.
            if (!(p instanceof CheckBoxPreference) && !(p instanceof SwitchPreferenceCompat)) {
                // A preference that was never saved gets an empty summary value.
                String value = mSharedPreferences.getString(p.getKey(), "");
                updatePreference(p, value);
            }
        }
        Preference preferenceAbout = findPreference("about");
        preferenceAbout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startActivity(new Intent(getContext(), AboutActivity.class));
                return true;
            }
        });
        Preference preferenceRefresh = findPreference("refresh");
        preferenceRefresh.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SyncScheduler.startSyncService(SettingsFragment.this.getActivity());
                Toast.makeText(SettingsFragment.this.getActivity(), "Refreshing list", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /**
     * Updates the summary of the {@code preference}
     *
     * @param preference The preference to be updated
     * @param value      The value that the preference was changed to
     */
    public final void updatePreference(Preference preference, Object value) {
        String stringValue = value.toString();
        CharSequence sum = stringValue;
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list (since they have separate labels/values).
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            // A value not among the list's entry values leaves the summary unchanged.
            if (prefIndex < 0) {
                return;
            }
            // Entries and entry values are parallel arrays, so the label sits at the value's
            // index.
            sum = (listPreference.getEntries())[prefIndex];
        }
        preference.setSummary(sum);
    }

    @Override
    public void onResume() {
        // Registered here and unregistered in onPause(), so changes are only tracked between those two
        // calls.
        super.onResume();

        // Set up a listener whenever a key changes
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregister the listener whenever a key changes
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        Activity activity = getActivity();
        // Keys without a Preference on this screen skip the summary update, but they still notify
        // below.
        Preference preference = findPreference(key);
        if (preference != null) {
            if (!(preference instanceof CheckBoxPreference) && !(preference instanceof SwitchPreferenceCompat)) {
                String value = "";
                // A non-string value for the key is ignored, leaving the summary unchanged.
                try {
                    value = sharedPreferences.getString(key, "");
                    updatePreference(preference, value);
                } catch (Exception ignored) {
                }
            }
        }
        // Every preference change notifies observers of the episodes URI, so content observed
        // there is requeried.
        activity.getContentResolver().notifyChange(
                JaltedexContract.EpisodeColumns.CONTENT_URI, null);
    }

}

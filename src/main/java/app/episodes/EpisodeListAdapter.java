/*
 * Binds each row of a RecyclerView from a cursor whose columns are read by index: series, season,
 * episode, preference key, watched flag, title, type, schedule and overview. The row's type string
 * picks the icon, title and subtitle. A watched checkbox is placed left or right according to a
 * default preference, and its checked state comes from the private "views" preference store.
 * Clicking a row records it in selectedPosition and rebinds it. When expanded layouts are enabled,
 * that row also shows its overview, a watch link chosen from a URL-to-provider mapping, and a
 * per-series background color. setRangeWatched writes many watched flags to the same store in one
 * batch.
 */
package app.episodes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caltatix.android.jaltedex.release.R;

/**
 * {@link RecyclerView.Adapter} that displays series, episodes and movies from a cursor,
 * with watched checkboxes and watch links.
 */
public class EpisodeListAdapter extends
        RecyclerView.Adapter {

    /**
     * Holds the views of one list row and reacts to clicks on the whole row. There are two
     * checkboxes, and binding shows only one of them, chosen by the checkbox position preference.
     */
    public class EpisodeViewHolder extends 
            RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final ImageView iconView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView overviewView;
        public final CheckBox checkboxRight;
        public final CheckBox checkboxLeft;
        public final LinearLayoutCompat linkLayout;
        public final ImageView linkIcon;
        public final TextView linkText;

        /**
         * Looks up every child view once, so binding never searches the layout again, and
         * registers the holder as the row's click listener. All ids must exist in the inflated
         * list_item layout, or the matching field is null and binding fails on it.
         */
        public EpisodeViewHolder(View view)  {
            super(view);
            iconView = view.findViewById(R.id.icon_display);
            titleView = view.findViewById(R.id.text_title);
            subtitleView = view.findViewById(R.id.text_subtitle);
            overviewView = view.findViewById(R.id.text_overview);
            checkboxRight = view.findViewById(R.id.view_checkbox);
            checkboxLeft = view.findViewById(R.id.view_checkbox_left);
            linkLayout = view.findViewById(R.id.link_layout);
            linkIcon = view.findViewById(R.id.link_icon);
            linkText = view.findViewById(R.id.link_text);

            view.setOnClickListener(this);
        }

        /**
         * Marks the clicked row as selected and rebinds it. Because getItemViewType compares each
         * position with selectedPosition, the clicked row can switch to the expanded view type.
         * The listener is called only for rows whose type column is "series", and it receives the
         * series name and season. Putting the literal first in the comparison means a null type
         * simply skips the callback.
         */
        @Override
        public void onClick(View v) {
            selectedPosition = getAdapterPosition();
            // The shared cursor is moved here so that the type, series and season columns below
            // are read from the clicked row, not from the last row that was bound.
            cursor.moveToPosition(selectedPosition);

            EpisodeListAdapter.this.notifyItemRangeChanged(selectedPosition, 1, null);

            if ("series".equals(cursor.getString(6))) {
                String series = cursor.getString(0);
                int season = cursor.getInt(1);
                EpisodeListAdapter.this.listener.onItemClick(series, season);
            }
        }
    }

    /**
     * Marks every episode in the range as watched or unwatched. The range holds
     * start season, start episode, end season and end episode.
     */
    public static void setRangeWatched(
            EpisodeListAdapter self,
            String series,
            int[] range,
            boolean watched) {

        // Every write goes through one editor and is applied once at the end, so the whole range
        // is stored as a single batch rather than one write per episode.
        SharedPreferences.Editor editor = self.preferences.edit();

        // Both bounds are inclusive. Seasons before the last one run up to EPISODE_MAX, the first
        // season starts at range[1] and later ones at episode 1. For example, {2, 3, 3, 5} writes
        // season 2 episodes 3 to 60 and season 3 episodes 1 to 5.
        for (int s = range[0]; s <= range[2]; s++) {
            int endEpisode = (s < range[2] ? EPISODE_MAX : range[3]);
            for (int e = (s == range[0] ? range[1] : 1); e <= endEpisode; e++) {
                // The key is the series, season and episode joined by single spaces, so series
                // "X", season 2, episode 3 writes key "X 2 3". If range[0] is greater than
                // range[2], or the start episode is past the end episode within a single season,
                // the loops write nothing.
                editor.putBoolean(series + " " + s + " " + e, watched);
            }
        }

        // apply stores the batch asynchronously. The rebind that follows still sees the new
        // values, because the in-memory preferences are updated immediately.
        editor.apply();
        // Rebinds every row so that each checkbox reads its checked state from the preferences
        // again.
        self.notifyDataSetChanged();
    }

    /**
     * View type for the selected row when expanded layouts are enabled. It inflates the same
     * layout as the collapsed type, and only onBindViewHolder fills the overview, link and color
     * for it.
     */
    private static final int ITEM_EXPANDED = 0;

    /**
     * View type for every other row. It also applies to all rows when useExpandedLayout is false.
     */
    private static final int ITEM_COLLAPSED = 1;

    /**
     * The upper episode bound of a whole season, also for every season before the last one in
     * setRangeWatched.
     */
    static final int EPISODE_MAX = 60;

    /**
     * Used for inflating rows, reading default and named preferences, and querying the package
     * manager.
     */
    public final Context context;

    /**
     * Taken from the context in the constructor, and used for link texts, series colors and the
     * expanded-layout flag.
     */
    public Resources resources;

    /**
     * Receives the series name and season when a row of type "series" is clicked.
     */
    public final OnEpisodeClickListener listener;

    /**
     * The private "views" store that holds one watched boolean per key. onBindViewHolder reads
     * from it and setRangeWatched writes to it.
     */
    public final SharedPreferences preferences;

    /**
     * Read once from a boolean resource in the constructor. When false, no row ever gets the
     * expanded view type.
     */
    public boolean useExpandedLayout;

    /**
     * Starts as null, in which case getItemCount reports zero rows. Both binding and clicks move
     * this one shared cursor, so its position holds no meaning between calls.
     */
    public Cursor cursor;

    /**
     * Starts at -1, which matches no adapter position, so no row is expanded until one is clicked.
     */
    public int selectedPosition = -1;

    /**
     * Overwritten from the default preferences on every bind of an episode row, so it reflects the
     * setting in effect at the latest bind.
     */
    public String displayPattern;

    /**
     * Both view types fall into the same inflation. Any other value reaches the exception below,
     * which cannot happen while getItemViewType returns only 0 or 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_COLLAPSED:
                // Fall through.
            case ITEM_EXPANDED:
                View view = LayoutInflater.from(
                        context).inflate(R.layout.list_item, parent, false);
                view.setFocusable(true);
                return new EpisodeViewHolder(view);
        }

        throw new IllegalArgumentException("Invalid view type, value of " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder is an EpisodeViewHolder, because onCreateViewHolder creates no other kind,
        // so this cast holds.
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        // Positions the shared cursor at this row. The column reads below depend on index order,
        // from 0 for series through 8 for overview.
        cursor.moveToPosition(position);

        String series = cursor.getString(0);
        int season = cursor.getInt(1);
        int episode = cursor.getInt(2);
        String key = cursor.getString(3);
        int watched = cursor.getInt(4);
        String title = cursor.getString(5);
        String type = cursor.getString(6);
        String schedule = cursor.getString(7);
        String overview = cursor.getString(8);

        // The type column must be non-null here, since equals is called on it. Only episode rows
        // become long-clickable.
        if (type.equals("episode")) {
            holder.itemView.setLongClickable(true);
        } else {
            holder.itemView.setLongClickable(false);
        }

        if (type.equals("series") || type.equals("episode")) {
            int resId;

            // Series and episode rows choose their icon by the series name, which must be non-null
            // for the string switch. A name with no case logs an error and gets a generic fallback
            // icon, so the row still shows something.
            switch (series) {
                case "Arrow":
                    resId = R.drawable.logo_arrow;
                    break;
                case "Arrow: Blood Rush":
                    resId = R.drawable.logo_arrow_blood_rush;
                    break;
                case "Batman":
                    resId = R.drawable.logo_batman_series;
                    break;
                case "Batwoman":
                    resId = R.drawable.logo_batwoman;
                    break;
                case "Black Lightning":
                    resId = R.drawable.logo_black_lightning;
                    break;
                case "Birds of Prey":
                    resId = R.drawable.logo_birds_of_prey;
                    break;
                case "Constantine":
                    resId = R.drawable.logo_constantine;
                    break;
                case "Constantine: City of Demons":
                    resId = R.drawable.logo_constantine_city_of_demons;
                    break;
                case "DC Extended Universe":
                    resId = R.drawable.logo_dc_comics_2016;
                    break;
                case "Doom Patrol":
                    resId = R.drawable.logo_doom_patrol;
                    break;
                case "Freedom Fighters: The Ray":
                    resId = R.drawable.logo_freedom_fighters_the_ray;
                    break;
                case "Legends of Tomorrow":
                     resId = R.drawable.logo_legends_of_tomorrow;
                    break;
                case "Lucifer":
                     resId = R.drawable.logo_lucifer;
                    break;
                case "Movies":
                    resId = R.drawable.ic_movie;
                    break;
                case "Smallville":
                    resId = R.drawable.logo_smallville_notext;
                    break;
                case "Superman (1941)":
                     resId = R.drawable.logo_superman_fleischer;
                    break;
                case "Supergirl":
                     resId = R.drawable.logo_supergirl;
                    break;
                case "Swamp Thing":
                    resId = R.drawable.logo_swamp_thing;
                    break;
                case "The Flash":
                     resId = R.drawable.logo_the_flash;
                    break;
                case "The Flash (1990)":
                     resId = R.drawable.logo_the_flash_1990;
                    break;
                case "The Flash: Chronicles of Cisco":
                    resId = R.drawable.logo_the_flash_cisco;
                    break;
                case "The Green Hornet":
                     resId = R.drawable.logo_the_green_hornet;
                    break;
                case "Titans":
                     resId = R.drawable.logo_titans;
                    break;
                case "Vixen":
                     resId = R.drawable.logo_vixen;
                    break;
                case "Wonder Woman":
                     resId = R.drawable.logo_wonder_woman;
                    break;
                default:
                    String tag = EpisodeListAdapter.class.getSimpleName();
                    Log.e(tag, "No image resource for series " + series);
                    resId = R.drawable.ic_movie_short;
            }

            holder.iconView.setImageResource(resId);
        } else {
            int resId;

            // Other types choose by the season column. Values 66, 89 and 96 map to fixed icons,
            // and 66 is split further by title. Any other season falls back to a switch on the
            // title, ending in a generic movie icon.
            switch (season) {
                case 66:
                    if (title.equals("Batman: The Movie")) {
                        resId = R.drawable.ic_movie_batman;
                    } else {
                        resId = R.drawable.ic_movie_batman_animated;
                    }
                    break;
                case 89:
                    resId = R.drawable.ic_movie_batman;
                    break;
                case 96:
                    resId = R.drawable.ic_movie_superman;
                    break;
                default:
                    switch (title) {
                        case "DC Extended Universe":
                            resId = R.drawable.logo_dc_comics_2016;
                            break;
                        case "Freedom Fighters: The Ray":
                            resId = R.drawable.logo_freedom_fighters_the_ray;
                            break;
                        case "Vixen: The Movie":
                            resId = R.drawable.logo_vixen;
                            break;
                        default:
                            resId = R.drawable.ic_movie;
                    }
            }

            holder.iconView.setImageResource(resId);
        }

        // Set the title.
        if (type.equals("series")) {
            // Series rows show the series name as their title, and all other types show the title
            // column.
            holder.titleView.setText(series);
        } else {
            holder.titleView.setText(title);
        }

        // Set the subtitle.
        if (type.equals("series")) {
            // A series row shows its overview as the subtitle when there is one. Otherwise it
            // shows the first four characters of the schedule, which must then hold at least four
            // characters. Neither column may be null.
            if (overview.length() != 0) {
                holder.subtitleView.setText(overview);
            } else {
                holder.subtitleView.setText(schedule.substring(0, 4));
            }
        } else if (type.equals("episode")) {
            Context c = EpisodeListAdapter.this.context;
            // The pattern is formatted with season then episode, so it must take two integer
            // arguments in that order. With a pattern such as S%02dE%02d, season 1 and episode 5
            // give "S01E05", which is then joined to the schedule with a bullet.
            displayPattern = PreferenceManager.getDefaultSharedPreferences(
                    c).getString(c.getString(R.string.pref_episode_display_pattern_key),
                    c.getString(R.string.pref_episode_display_pattern_s01e01));
            String number = String.format(
                    displayPattern, season, episode);
            holder.subtitleView.setText(number + " \u2022 " + schedule);
        } else if (type.equals("universe")) {
            holder.subtitleView.setText("Movie universe");
        } else {
            holder.subtitleView.setText(schedule);
        }

        // Fade the icon and texts to signify watched/unwatched status.
        if (watched != 0) {
            holder.iconView.setAlpha(1.f);
            holder.titleView.setAlpha(1.f);
            holder.subtitleView.setAlpha(1.f);
        } else {
            holder.iconView.setAlpha(0.68f);
            holder.titleView.setAlpha(0.68f);
            holder.subtitleView.setAlpha(0.68f);
        }

        // Set the checkbox.
        CheckBox checkBox;

        Context c = EpisodeListAdapter.this.context;
        // Only a stored value equal to the "left" string moves the checkbox to the left. The
        // default and any other value keep it on the right. The unused box is set to GONE so that
        // it takes no space in the row.
        String pref = PreferenceManager.getDefaultSharedPreferences(
                c).getString(c.getString(R.string.pref_checkbox_position_key),
                        c.getString(R.string.pref_checkbox_position_right));

        if (pref.equals(c.getString(R.string.pref_checkbox_position_left))) {
            holder.checkboxRight.setVisibility(View.GONE);
            holder.checkboxLeft.setVisibility(View.VISIBLE);
            checkBox = holder.checkboxLeft;
        } else {
            holder.checkboxRight.setVisibility(View.VISIBLE);
            holder.checkboxLeft.setVisibility(View.GONE);
            checkBox = holder.checkboxRight;
        }

        // An unknown key reads as unchecked. A new listener replaces any earlier one on every
        // bind, so a recycled checkbox never keeps the previous row's type, season or series. The
        // tag carries this row's key along with the checkbox.
        boolean checked = preferences.getBoolean(key, false);
        checkBox.setTag(key);
        checkBox.setChecked(checked);
        checkBox.setOnClickListener(
                new SeriesToggleListener(
                        EpisodeListAdapter.this, type, season, series));

        // Set the expanded view if appropriate.
        if (holder.getItemViewType() == ITEM_EXPANDED) {
            holder.overviewView.setText(overview);

            // Series rows and rows with an empty overview hide the overview view, so their
            // expanded area shows only the link and the color.
            if (type.equals("series") || overview.length() == 0) {
                holder.overviewView.setVisibility(View.GONE);
            } else {
                holder.overviewView.setText(overview);
                holder.overviewView.setVisibility(View.VISIBLE);
            }

            // The title becomes clickable in the expanded row, and a toggle listener that holds
            // this holder is attached to it.
            holder.titleView.setSelected(false);
            holder.titleView.setClickable(true);
            holder.titleView.setOnClickListener(
                    new ExpandToggleListener(
                            EpisodeListAdapter.this, holder));

            String watchUrl = null;
            // Episode and series rows look up the link by series name, while other types look it
            // up by title. The episode number is passed either way, but only some series use it.
            switch (type) {
                case "episode":
                    // Fall through.
                case "series":
                    watchUrl = getWatchUrl(series, episode);
                    break;
                default:
                    watchUrl = getWatchUrl(title, episode);
            }

            String provider = null;
            // A null or empty URL leaves the provider null. Otherwise the checks run in order and
            // the first matching substring wins. Two providers also require an installed app
            // package, and two require the stored country code "us". If such a check fails, the
            // provider stays null and the link is hidden. A URL that matches nothing gets
            // "default".
            if (watchUrl != null && watchUrl.length() != 0) {
                if (watchUrl.contains("youtube.com") || watchUrl.contains("youtu.be")) {
                    provider = "youtube";
                } else if (watchUrl.contains("netflix")) {
                    if (isAppInstalled("com.netflix.mediaclient")) {
                        provider = "netflix";
                    } else {
                        provider = null;
                    }
                } else if (watchUrl.contains("hulu.com")) {
                    if (isInCountry("us")) {
                        provider = "hulu";
                    } else {
                        provider = null;
                    }
                } else if (watchUrl.contains("disney")) {
                    if (isAppInstalled("com.disney.disneyplus")) {
                        provider = "disney+";
                    } else {
                        provider = null;
                    }
                } else if (watchUrl.contains("dailymotion.com")) {
                    provider = "dailymotion";
                } else if (watchUrl.contains("vimeo.com")) {
                    provider = "vimeo";
                } else if (watchUrl.contains("play.google.com/store/apps/details?id=")) {
                    provider = "google_play_store";
                } else if (watchUrl.contains("cwseed.com")) {
                    if (isInCountry("us")) {
                        provider = "cw_seed";
                    } else {
                        provider = null;
                    }
                } else {
                    provider = "default";
                }
            }

            // The provider picks both the icon and the label. For example, a URL containing
            // "youtu.be" becomes "youtube", which uses ic_youtube and watch_youtube. Any provider
            // without a case here, including "default", gets the generic play icon and the
            // watch_online text.
            if (provider != null) {
                int icon;
                switch (provider) {
                    case "youtube":
                        icon = R.drawable.ic_youtube;
                        break;
                    case "netflix":
                        icon = R.drawable.ic_netflix;
                        break;
                    case "hulu":
                        icon = R.drawable.ic_hulu;
                        break;
                    case "disney+":
                        icon = R.drawable.ic_disney_plus;
                        break;
                    case "dailymotion":
                        icon = R.drawable.ic_dailymotion;
                        break;
                    case "vimeo":
                        icon = R.drawable.ic_vimeo;
                        break;
                    case "google_play_store":
                        icon = R.drawable.ic_g_play;
                        break;
                    case "cw_seed":
                        icon = R.drawable.ic_cw_seed;
                        break;
                    default:
                        icon = R.drawable.ic_play_circle_outline;
                        break;
                }

                String text;
                switch (provider) {
                    case "youtube":
                        text = resources.getString(R.string.watch_youtube);
                        break;
                    case "netflix":
                        text = resources.getString(R.string.watch_netflix);
                        break;
                    case "hulu":
                        text = resources.getString(R.string.watch_hulu);
                        break;
                    case "disney+":
                        text = resources.getString(R.string.watch_disney_plus);
                        break;
                    case "dailymotion":
                        text = resources.getString(R.string.watch_dailymotion);
                        break;
                    case "vimeo":
                        text = resources.getString(R.string.watch_vimeo);
                        break;
                    case "google_play_store":
                        text = resources.getString(R.string.app_on_google_play);
                        break;
                    case "cw_seed":
                        text = resources.getString(R.string.watch_cw_seed);
                        break;
                    default:
                        text = resources.getString(R.string.watch_online);
                        break;
                }

                holder.linkIcon.setImageResource(icon);
                holder.linkText.setText(text);
                // A new listener holding this URL replaces the one from the row this holder showed
                // earlier.
                holder.linkLayout.setOnClickListener(
                        new OpenUrlListener(
                                EpisodeListAdapter.this, watchUrl));
                holder.linkLayout.setVisibility(View.VISIBLE);
            } else {
                holder.linkLayout.setVisibility(View.GONE);
            }

            // Fade the overview and link to signify watched/unwatched status.
            if (watched != 0) {
                holder.overviewView.setAlpha(1.f);
                holder.linkLayout.setAlpha(1.f);
            } else {
                holder.overviewView.setAlpha(0.68f);
                holder.linkLayout.setAlpha(0.68f);
            }

            // Series that share a case fall through to one color, and any series without a case
            // gets the "activated" color.
            int color;
            switch (series) {
                case "Arrow":
                    // Fall through.
                case "Arrow: Blood Rush":
                    color = resources.getColor(R.color.color_arrow);
                    break;
                case "Batwoman":
                    color = resources.getColor(R.color.color_batwoman);
                    break;
                case "Black Lightning":
                    color = resources.getColor(R.color.color_black_lightning);
                    break;
                case "Constantine":
                    // Fall through.
                case "Constantine: City of Demons":
                    color = resources.getColor(R.color.color_constantine);
                    break;
                case "The Flash (1990)":
                    // Fall through.
                case "The Flash":
                    // Fall through.
                case "The Flash: Chronicles of Cisco":
                    color = resources.getColor(R.color.color_the_flash);
                    break;
                case "Supergirl":
                    color = resources.getColor(R.color.color_supergirl);
                    break;
                case "Legends of Tomorrow":
                    color = resources.getColor(R.color.color_legends_of_tomorrow);
                    break;
                case "Vixen":
                    // Fall through.
                case "Freedom Fighters: The Ray":
                    color = resources.getColor(R.color.color_vixen);
                    break;
                default:
                    color = resources.getColor(R.color.activated);
            }

            // Assumes that the overview view's grandparent in list_item is a LinearLayoutCompat.
            // If the layout nesting changes, this cast throws, so the layout and this line must be
            // changed together.
            LinearLayoutCompat overviewLayout
                    = (LinearLayoutCompat) holder.overviewView.getParent().getParent();
            overviewLayout.setBackgroundColor(color);
        }
    }

    @Override
    public int getItemCount() {
        // Before a cursor is set, the list reports zero rows, so no bind ever touches a null
        // cursor.
        if (cursor == null) {
            return 0;
        }

        return cursor.getCount();
    }

    /**
     * Resources and the "views" preference store are fetched once and kept for the adapter's
     * lifetime. The cursor stays null here, so the list starts empty.
     */
    public EpisodeListAdapter(Context context, OnEpisodeClickListener listener) {
        this.context = context;
        resources = this.context.getResources();
        preferences = this.context.getSharedPreferences("views", Context.MODE_PRIVATE);
        this.listener = listener;
        useExpandedLayout = resources.getBoolean(R.bool.use_expanded_layout);
    }

    /**
     * Maps a series or title name, and for a few series an episode number, to a fixed watch URL.
     * Names with no case return null, which hides the link row. The name must be non-null for the
     * string switch.
     */
    public final String getWatchUrl(String series, int episode) {
        String url;

        switch (series) {
            case "Arrow":
                url = "https://www.netflix.com/title/70242081";
                break;
            case "The Flash":
                url = "https://www.netflix.com/title/80027042";
                break;
            case "Legends of Tomorrow":
                url = "https://www.netflix.com/title/80066080";
                break;
            case "Supergirl":
                url = "https://www.netflix.com/title/80065386";
                break;
            case "Black Lightning":
                url = "https://www.netflix.com/title/80178687";
                break;
            case "Lucifer":
                url = "https://www.netflix.com/title/80057918";
                break;
            case "Titans":
                url = "https://www.netflix.com/title/80218200";
                break;
            case "Superman Returns":
                url = "https://www.netflix.com/title/70041963";
                break;
            case "DC Extended Universe":
                url = "https://play.google.com/store/apps/details?id=com.example.dc";
                break;
            case "Smallville":
                url = "https://www.hulu.com/series/smallville-2ae2e0c4-f1ff-4c81-af5c-c19af373f330";
                break;
            case "Constantine":
                // Episodes 1 to 13 each have their own link, and any other episode number falls
                // back to the show's page instead of null.
                switch (episode) {
                    case 1:
                        url = "http://www.cwseed.com/shows/constantine/non-est-asylum/?play=65a94d34-cbb2-43a5-af48-c770a794b2e6";
                        break;
                    case 2:
                        url = "http://www.cwseed.com/shows/constantine/the-darkness-beneath/?play=a4f9a645-b4ab-4a9d-baf4-531169c8e730";
                        break;
                    case 3:
                        url = "http://www.cwseed.com/shows/constantine/the-devils-vinyl/?play=ba1561d5-0c82-4149-b968-88a41a9a2b0f";
                        break;
                    case 4:
                        url = "http://www.cwseed.com/shows/constantine/a-feast-of-friends/?play=7e69c6c8-f64e-4d20-bd30-c258d051ed50";
                        break;
                    case 5:
                        url = "http://www.cwseed.com/shows/constantine/danse-vaudou/?play=0ad02d12-edc4-4270-86ac-a2b4e6edacf3";
                        break;
                    case 6:
                        url = "http://www.cwseed.com/shows/constantine/the-rage-of-caliban/?play=279d9967-4400-41e3-9055-3928ac457827";
                        break;
                    case 7:
                        url = "http://www.cwseed.com/shows/constantine/blessed-are-the-damned/?play=84893fde-479d-4846-a116-63fc4561ca54";
                        break;
                    case 8:
                        url = "http://www.cwseed.com/shows/constantine/the-saint-of-last-resorts/?play=0be71a30-bb57-43dc-998e-1b10cc5894f0";
                        break;
                    case 9:
                        url = "http://www.cwseed.com/shows/constantine/the-saint-of-last-resorts-part-2/?play=637f951d-ac46-46a9-9287-c7236bfbec7d";
                        break;
                    case 10:
                        url = "http://www.cwseed.com/shows/constantine/quid-pro-quo/?play=e650f91a-2205-4336-96f8-3ddc6d9408f0";
                        break;
                    case 11:
                        url = "http://www.cwseed.com/shows/constantine/a-whole-world-out-there/?play=b49c23c7-776f-4453-9a8d-38ebcdd7ff2d";
                        break;
                    case 12:
                        url = "http://www.cwseed.com/shows/constantine/angels-and-ministers-of-grace/?play=87065ef8-e582-4247-9834-ef624fccba6b";
                        break;
                    case 13:
                        url = "http://www.cwseed.com/shows/constantine/waiting-for-the-man/?play=87c7b7c2-dbc0-4052-8b14-1420af9b2878";
                        break;
                    default:
                        url = "http://www.cwseed.com/shows/constantine/";
                }
                break;
            case "Batwoman":
                url = "http://www.cwseed.com/shows/batwoman/";
                break;
            case "Birds of Prey":
                url = "http://www.cwseed.com/shows/birds-of-prey/";
                break;
            case "Arrow: Blood Rush":
                // Only episodes 2 to 6 have links. Episode 1 and any other number return null, so
                // those rows show no link.
                switch (episode) {
                    case 2:
                        url = "http://youtube.com/watch?v=AIp6tphnZtw";
                        break;
                    case 3:
                        url = "http://youtube.com/watch?v=-9Ypd1ZkUcA";
                        break;
                    case 4:
                        url = "http://youtube.com/watch?v=S91YgZYfF-4";
                        break;
                    case 5:
                        url = "http://youtube.com/watch?v=TEDQXBuiDns";
                        break;
                    case 6:
                        url = "http://youtube.com/watch?v=3BERXID0IYw";
                        break;
                    default:
                        url = null;
                }
                break;
            case "The Flash: Chronicles of Cisco":
                url = "http://youtube.com/watch?v=6UHbq4MEINg";
                break;
            case "Superman (1941)":
                // Episodes 1 to 17 each have a link, and any other number returns null.
                switch (episode) {
                    case 1:
                        url = "http://youtube.com/watch?v=ixmU0gkuZ7w";
                        break;
                    case 2:
                        url = "http://youtube.com/watch?v=MtJXvwLxBfg";
                        break;
                    case 3:
                        url = "http://youtube.com/watch?v=u1-PjY5tcOI";
                        break;
                    case 4:
                        url = "http://youtube.com/watch?v=D3a9dNqqq-E";
                        break;
                    case 5:
                        url = "http://youtube.com/watch?v=GWuDzfKFf_g";
                        break;
                    case 6:
                        url = "http://youtube.com/watch?v=mA4s1QeGlwI";
                        break;
                    case 7:
                        url = "http://youtube.com/watch?v=JmnJZHzTYEE";
                        break;
                    case 8:
                        url = "http://youtube.com/watch?v=QmZOoP1nMxA";
                        break;
                    case 9:
                        url = "http://youtube.com/watch?v=TrNYK7EWUHM";
                        break;
                    case 10:
                        url = "http://youtube.com/watch?v=o6tW-9QQ9qs";
                        break;
                    case 11:
                        url = "http://youtube.com/watch?v=QW1JQhLfyqc";
                        break;
                    case 12:
                        url = "http://youtube.com/watch?v=BI82SrAXYPA";
                        break;
                    case 13:
                        url = "http://youtube.com/watch?v=uEWrqph938o";
                        break;
                    case 14:
                        url = "http://youtube.com/watch?v=ZF7bb9CKigg";
                        break;
                    case 15:
                        url = "http://youtube.com/watch?v=GUlXkHrdBr8";
                        break;
                    case 16:
                        url = "http://youtube.com/watch?v=QfacppW39z8";
                        break;
                    case 17:
                        url = "http://youtube.com/watch?v=KEUz7Z4Rc_g";
                        break;
                    default:
                        url = null;
                }
                break;
            default:
                url = null;
        }

        return url;
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is visible to
     * this app, and that exception is the only way this method returns false.
     */
    public final boolean isAppInstalled(String packageName) {
        boolean installed;

        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * Compares the country code from the private "country" store exactly, and case matters. When
     * no code is stored, the default "--" never equals a code such as "us", so providers that
     * depend on the country stay hidden.
     */
    public final boolean isInCountry(String country) {
        SharedPreferences preferences = context.getSharedPreferences("country", Context.MODE_PRIVATE);
        String code = preferences.getString("country_code", "--");
        return code.equals(country);
    }

    /**
     * For example, with expanded layouts enabled and row 4 clicked, position 4 returns
     * ITEM_EXPANDED and all others return ITEM_COLLAPSED. With selectedPosition still at -1, every
     * row is collapsed.
     */
    @Override
    public int getItemViewType(int position) {
        return useExpandedLayout && (position == selectedPosition)
                ? ITEM_EXPANDED : ITEM_COLLAPSED;
    }

    /**
     * Callback for clicks on rows of type "series". It receives the series name from column 0 and
     * the season from column 1.
     */
    public interface OnEpisodeClickListener {
        void onItemClick(String series, int season);
    }
}

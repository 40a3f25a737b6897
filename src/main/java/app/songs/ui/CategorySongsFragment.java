/*
 * Shows the songs of one category in a vertical list, with a bar that reopens the last played
 * video. onCreateView inflates the layout and finds the views. When the no-argument constructor
 * was used, it also reads the activity, category and preferences, and it hands this fragment as
 * SongApiHolder to a new SongApi. Each onResume reloads the category's songs from the repository,
 * builds a fresh adapter and schedules a scroll: back to the saved position when the stored
 * category matches, else to the top. onPause hides the shared search view of MainActivity, and
 * onResume shows it again.
 */
package app.songs.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentabex.tamilhits.Application.TamilSongsApp;
import com.zentabex.tamilhits.MainActivity;
import com.zentabex.tamilhits.VideoPlayActivity;
import com.trendingvideo.zentabex.tamilhits.R;

import java.util.ArrayList;
import java.util.List;

import api.SongApiHolder;
import data.SongRepository;
import data.SongItem;
import prefs.AppPreferences;
import service.SongApi;
import ui.SongsAdapter;

public class CategorySongsFragment extends Fragment implements SongApiHolder {

    public Activity activity;
    public RecyclerView songsRecyclerView;
    /**
     * List position read from the "position" preference in onResume when a last title is shown;
     * SavedPositionScroller scrolls to it.
     */
    public int savedPosition;


    /**
     * Replaced wholesale by each onResume, so getSongs returns whatever the repository last gave,
     * null included.
     */
    public List<SongItem> songs = new ArrayList<>();
    public SongsAdapter songsAdapter;
    public TextView noDataText;
    public SongRepository songRepository;
    public AppPreferences preferences;
    public RelativeLayout lastVideoLayout;
    public TextView lastPlayedText;
    /**
     * Key for the repository lookup, and compared with the stored "Category" preference to decide
     * whether the saved position applies.
     */
    public String category;


    /**
     * Used by the fragment manager when it re-creates this fragment; onCreateView then takes the
     * activity and the category from the arguments.
     */
    public CategorySongsFragment() {
    }

    /**
     * The category also goes into the arguments, so an instance re-created through the no-argument
     * constructor can read it back in onCreateView.
     */
    public CategorySongsFragment(Activity activity, String category) {
        this.activity = activity;
        this.category = category;
        preferences = new AppPreferences(activity);
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Search is offered only while this fragment is resumed.
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.searchMenuItem.setVisible(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        String savedTitle = preferences.sharedPreferences.getString("titleKey", "");
        // A stored title longer than three characters counts as a last played video: "abcd" shows
        // the bar, while "abc" or a missing title hides it.
        if ( savedTitle.length() > 3) {

            lastPlayedText.setText(savedTitle);
            savedPosition = preferences.sharedPreferences.getInt("position", 0);
            lastVideoLayout.setVisibility(View.VISIBLE);
        } else {
            lastVideoLayout.setVisibility(View.GONE);
        }


        // A new listener is set on each resume; both of its callbacks return false.
        SearchQueryListener songsQueryTextListener = new SearchQueryListener(this);
        MainActivity.searchView.setOnQueryTextListener(songsQueryTextListener);


        // A null result selects the no-data branch below instead of building an adapter.
        songs = songRepository.getSongsByCategory(category);
        Log.e("TAG", "sond " + category);
        if (songs != null) {
            noDataText.setVisibility(View.GONE);
            songsRecyclerView.setVisibility(View.VISIBLE);
            CategoryItemClickListener categoryItemClickListener = new CategoryItemClickListener(this);
            songsAdapter = new SongsAdapter(activity, songs, categoryItemClickListener);
            songsRecyclerView.setAdapter(songsAdapter);
            songsAdapter.notifyDataSetChanged();
            Log.e("TAG", "same cat" + category + " cat " + preferences.context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("Category", ""));
            // The scroll target depends on whether the last tapped song came from this same
            // category, since CategoryItemClickListener writes that preference before playback
            // starts.
            if (category.equals(preferences.context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("Category", ""))) {
                songsAdapter.notifyDataSetChanged();

                Handler handler = new Handler();
                // Handler() binds to the looper of the thread running onResume;
                // SavedPositionScroller runs there after 2000 ms.
                handler.postDelayed(new SavedPositionScroller(this), 2000);
            } else {
                // Stops any scroll still in motion so it does not carry the list away from the
                // top.
                songsRecyclerView.stopScroll();
                Log.e("TAG", "not same cat");
                songsAdapter.notifyDataSetChanged();
                Handler handler = new Handler();
                // TopScroller resets the list to position 0 after 20 ms.
                handler.postDelayed(new TopScroller(this), 20);

            }

        } else {
            noDataText.setVisibility(View.VISIBLE);
            songsRecyclerView.setVisibility(View.GONE);
        }

        MainActivity.searchMenuItem.setVisible(true);
        MainActivity.searchView.setVisibility(View.VISIBLE);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        // A null activity means the no-argument constructor was used, so the fields come from
        // getActivity and the arguments instead.
        if (activity == null) {
            activity = getActivity();
            category = getArguments().getString("category");
            preferences = new AppPreferences(activity);
        }

        lastPlayedText = root.findViewById(R.id.tv_last_play);
        TamilSongsApp songsApp = (TamilSongsApp) getActivity().getApplicationContext();
        // Each view creation puts a new SongApi on the application object, holding this fragment
        // as its SongApiHolder.
        songsApp.songApi = new SongApi(this);
        songRepository = SongRepository.getInstance();


        songsRecyclerView = root.findViewById(R.id.rv2);
        noDataText = root.findViewById(R.id.noData);
        lastVideoLayout = root.findViewById(R.id.relative_last_video);

        songsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        songsRecyclerView.setHasFixedSize(true);

        // Rotations 0 and 180 show the last-video bar; 90 and 270 hide it along with
        // MainActivity's toolbar. onResume may set the bar's visibility again from the stored
        // title.
        if (getActivity().getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_0) {
            lastVideoLayout.setVisibility(View.VISIBLE);
        } else if (getActivity().getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
            lastVideoLayout.setVisibility(View.GONE);
            MainActivity.toolbar.setVisibility(View.GONE);
        } else if (getActivity().getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_180) {
            lastVideoLayout.setVisibility(View.VISIBLE);
        } else if (getActivity().getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_270) {
            lastVideoLayout.setVisibility(View.GONE);
            MainActivity.toolbar.setVisibility(View.GONE);

        }


        lastVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity mainActivity = (MainActivity) activity;
                Intent intent;
                if (mainActivity.preferences.context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("player", "").contains("secondary")) {
                    intent = new Intent(mainActivity, VideoPlayActivity.class);
                } else {
                    intent = new Intent(mainActivity, VideoPlayActivity.class);
                }
                // Video id, title and position come from the "mypref" preferences; missing keys
                // fall back to an empty string or position 0.
                intent.putExtra("videoId", mainActivity.preferences.context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("videoKey", ""));
                intent.putExtra("title", mainActivity.preferences.context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("titleKey", ""));
                intent.putExtra("pos", mainActivity.preferences.context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("position", 0));
                intent.putExtra("FROMHOME", false);
                mainActivity.startActivity(intent);
            }
        });


        return root;
    }

    @Override
    public List<SongItem> getSongs() {
        return songs;
    }

}

/*
 * Builds three horizontal lists from the layout, then fills them from the SongRepository
 * singleton. The fixed categories Trending Song and Top 10 feed the first two lists, and every
 * other category name becomes a singer entry. refreshSongs can be called again after new data
 * arrives; it replaces each adapter rather than updating the existing one.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trendingvideo.zentabex.tamilhits.R;

import java.util.ArrayList;
import java.util.List;

import data.SongRepository;
import ui.SingerAdapter;
import ui.SongAdapter;
import ui.TrendingAdapter;

/**
 * The home screen: trending songs, the top 10 and the singers' categories.
 */
public class HomeFragment extends Fragment {
    public RecyclerView trendingList;
    public RecyclerView topList;
    public RecyclerView singerList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        trendingList = horizontalList(view, R.id.rv_trending);
        topList = horizontalList(view, R.id.rv_top);
        singerList = horizontalList(view, R.id.rv_singers);
        // Fills the lists right away with whatever the repository already holds.
        refreshSongs();
        return view;
    }

    public RecyclerView horizontalList(View view, int id) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        return list;
    }

    /** Re-reads the repository; does nothing before the view exists. */
    public void refreshSongs() {
        // onCreateView sets all three lists together, so checking one of them is enough.
        if (trendingList == null) {
            return;
        }
        SongRepository repository = SongRepository.getInstance();
        // getSongsByCategory gives null for a category that was never loaded, and the adapter
        // receives that null as it is.
        trendingList.setAdapter(new TrendingAdapter(repository.getSongsByCategory("Trending Song"), getActivity()));
        topList.setAdapter(new SongAdapter(repository.getSongsByCategory("Top 10"), getActivity()));
        // Copies the names so removing the home categories leaves the repository's list untouched.
        // For example, [Trending Song, A, Top 10, B] becomes [A, B].
        List<String> singers = new ArrayList<>(repository.categoryNames);
        singers.remove("Trending Song");
        singers.remove("Top 10");
        singerList.setAdapter(new SingerAdapter(singers, getActivity()));
    }
}

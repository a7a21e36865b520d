package homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.dialog.ChooseSourceDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.talreto.movie_sdk.R;

import java.util.ArrayList;
import java.util.List;

import home.ObserverHandler;
import movie.binding.HomeFragmentBinding;
import source.SourceManager;

/**
 * The movie home page: one tab (and one page in fragments) per category of the home source, which
 * it asks for its categories and first videos (home/ObserverHandler kind 1 builds the tabs); the
 * top bar's Filter opens the filters of the category shown, a long press on its Search the search
 * screen that asks the sources picked.
 */
public class HomeFragment extends Fragment {
    public Object binding;
    public LoadService loadService = new LoadService();
    public Context hostContext;
    public List<MovieSort.SortData> sortList = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();
    private final MutableLiveData<Object> sortResult = new MutableLiveData<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostContext = requireContext();
        HomeFragmentBinding b = HomeFragmentBinding.inflate(inflater, container, false);
        binding = b;
        b.search.setOnClickListener(v -> startActivity(new Intent(hostContext, FastSearchActivity.class)));
        b.search.setOnLongClickListener(v -> {
            startActivity(new Intent(hostContext, com.github.tvbox.osc.ui.activity.SearchActivity.class));
            return true;
        });
        b.history.setOnClickListener(v -> startActivity(new Intent(hostContext, HistoryActivity.class)));
        b.collect.setOnClickListener(v -> startActivity(new Intent(hostContext, CollectActivity.class)));
        b.nameContainer.setOnClickListener(v -> chooseHomeSource());
        b.getRoot().findViewById(R.id.tvFilter).setOnClickListener(v -> {
            if (b.viewPager.getCurrentItem() >= fragments.size()) return;
            Fragment page = fragments.get(b.viewPager.getCurrentItem());
            if (page instanceof SortRow) ((SortRow) page).filterClick.onClick(v);
        });
        sortResult.observe(getViewLifecycleOwner(), new ObserverHandler(this, 1));
        new Thread(this::loadSorts).start();
        return b.getRoot();
    }

    /** The source name opens the source list; the picked one becomes the home source (Hawk home_api) and the page reloads. */
    private void chooseHomeSource() {
        List<SourceBean> sources = SourceManager.getInstance().getSourceList();
        new ChooseSourceDialog(hostContext, sources, SourceManager.getInstance().getHomeSource().key, position -> {
            Hawk.put("home_api", sources.get(position).key);
            SourceManager.getInstance().sourceBean = sources.get(position);
            new Thread(this::loadSorts).start();
        }).show();
    }

    /** Asks the home source for its categories and first videos; a failure leaves the tabs empty. */
    private void loadSorts() {
        AbsSortXml xml = new AbsSortXml();
        try {
            SourceManager sources = SourceManager.getInstance();
            sources.loadConfig();
            SourceBean home = sources.getHomeSource();
            if (home.api != null) {
                JsonObject json = sources.request(home, "ac", "home");
                xml.classes = new MovieSort();
                xml.classes.sortList = new Gson().fromJson(json.get("classes"), new TypeToken<List<MovieSort.SortData>>() {}.getType());
                xml.videoList = new ArrayList<>(VideoAdapter.parse(json, home.key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sortResult.postValue(xml);
        HomeFragmentBinding b = (HomeFragmentBinding) binding;
        b.name.post(() -> b.name.setText(SourceManager.getInstance().getHomeSource().name));
    }

    /** The page's loading / success states. */
    public static class LoadService {
        public void showSuccess() {
        }
    }
}

package sort;

import com.github.tvbox.osc.bean.MovieSort;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tabs of a source: the home tab ("my0") first, then the source's categories.
 */
public final class SortHelper {
    public static ArrayList<MovieSort.SortData> buildSortList(String sourceKey, List<MovieSort.SortData> list) {
        ArrayList<MovieSort.SortData> result = new ArrayList<>();
        MovieSort.SortData home = new MovieSort.SortData();
        // "my0" is the id the home tab is known by across the home pages.
        home.id = "my0";
        home.name = "首页";
        result.add(home);
        // A null category list gives only the home tab.
        if (list != null) result.addAll(list);
        return result;
    }
}

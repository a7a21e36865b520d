package homepage;

import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.bean.MovieSort;

/**
 * The video grid of one category.
 */
public class SortRow extends Fragment {
    public MovieSort.SortData sortData;
}

package homepage;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.bean.MovieSort;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie home page: one tab (and one page in fragments) per category of the home source.
 */
public class HomeFragment extends Fragment {
    public Object binding;
    public LoadService loadService;
    public Context hostContext;
    public List<MovieSort.SortData> sortList = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    /** The page's loading / success states. */
    public static class LoadService {
        public void showSuccess() {
        }
    }
}

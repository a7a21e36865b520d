package homepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The movie home's pages: the home fragment's fragments.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final HomeFragment home;

    public HomePagerAdapter(HomeFragment home, FragmentManager fm) {
        // Only the page on screen reaches RESUMED; the others stop at STARTED, so onResume work
        // runs for the visible page alone.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.home = home;
    }

    @Override
    public Fragment getItem(int position) {
        // The home's list is read on every call, so getItem, getItemId and getCount must all see
        // the same list.
        return home.fragments.get(position);
    }

    /** A page's own id, so that pages built after a change of home source are not taken for the old ones. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(home.fragments.get(position));
    }

    @Override
    public int getCount() {
        return home.fragments.size();
    }
}

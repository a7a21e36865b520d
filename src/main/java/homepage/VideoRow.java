package homepage;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The home source's recommended videos (the "my0" tab).
 */
public class VideoRow extends Fragment {
    public List<?> videos;
}

// Stand-in for the IJK player's subtitle-track interface (not served): its subtitle tracks.
package players;

import media.DataHolder;

public interface SubtitleTrackPlayer {
    DataHolder getSubtitleTracks();
}

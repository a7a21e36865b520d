// Stand-in for the Exo player's text-track interface (not served): its text tracks.
package players;

import media.DataHolder;

public interface TextTrackPlayer {
    DataHolder getTextTracks();
}

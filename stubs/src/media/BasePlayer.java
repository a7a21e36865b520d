// Stand-in for DKPlayer's AbstractPlayer (the IJK/Exo player under its R8 name): the player behind
// the video view. The stand-in player plays nothing and offers no tracks.
package media;

public abstract class BasePlayer {
}

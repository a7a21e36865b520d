package adapter;

/**
 * Hears the local video list's rows: a tap (x) and a long press (a).
 */
public interface VideoListListener extends b0.f_2, b0.g {
}

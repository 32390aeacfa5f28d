package ads;

/**
 * Controls the video of a loaded ad.
 */
public class VideoPlaybackController {
}

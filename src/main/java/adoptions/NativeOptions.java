package adoptions;

/**
 * Options for loading native ads.
 */
public class NativeOptions {
}

package ads;

/**
 * An error reported by an ad network.
 */
public class AdErrorInfo {
}

package ads;

/**
 * The size configuration of a banner request.
 */
public class AdConfig {
}

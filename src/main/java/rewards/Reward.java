package rewards;

/**
 * The reward granted for a watched video ad.
 */
public interface Reward {
}

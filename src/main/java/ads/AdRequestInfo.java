package ads;

/**
 * The ad request a mediation load is made for.
 */
public class AdRequestInfo {
}

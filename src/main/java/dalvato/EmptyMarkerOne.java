package dalvato;

/**
 * Declares no members and is not visible outside dalvato.
 */
final class EmptyMarkerOne {
}

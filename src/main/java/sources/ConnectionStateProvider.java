package sources;

import xa.t_2;

/**
 * Supplies connection state as a t_2 of Boolean values.
 */
public interface ConnectionStateProvider {

    t_2<Boolean> getConnectionState();
}

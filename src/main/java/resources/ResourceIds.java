package resources;

import com.bravebex.extension.lockscreen.R;

public final class ResourceIds {
    /**
     * The message a presenter view shows when the network cannot be reached.
     */
    public static final int NETWORK_ERROR_MESSAGE = R.string.lockscreen_bad_connection_message;
}

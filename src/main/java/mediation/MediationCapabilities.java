/*
 * Builder-style holder that turns one int of capability flags into a Bundle.
 */
package mediation;

import android.os.Bundle;

public final class MediationCapabilities {
    private int capabilities;

    public MediationCapabilities () {}

    /**
     * Returns this so calls chain, e.g. new MediationCapabilities().setCapabilities(3).toBundle()
     * yields a Bundle whose capabilities entry is 3.
     */
    public final MediationCapabilities setCapabilities(int capabilities) {
        this.capabilities = capabilities;
        return this;
    }

    /**
     * Each call builds a fresh Bundle; if setCapabilities never ran, the stored value is 0.
     */
    public final Bundle toBundle () {
        final Bundle bundle = new Bundle();
        bundle.putInt("capabilities", capabilities);
        return bundle;
    }
}

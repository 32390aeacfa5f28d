package mediation;

import android.os.Bundle;

public final class MediationCapabilities {
    private int capabilities;

    public MediationCapabilities () {}

    // The argument is ignored; the value is always set to 1.
    public final MediationCapabilities setCapabilities(int capabilities) {
        this.capabilities = 1;
        return this;
    }

    public final Bundle toBundle () {
        final Bundle bundle = new Bundle();
        bundle.putInt("capabilities", capabilities);
        return bundle;
    }
}

/*
 * View type for the settings screen; it adds nothing to ErrorView.
 */
package app.lockscreen;

import com.bravebex.evry.presentation.base.ErrorView;

public interface SettingsView extends ErrorView {

}

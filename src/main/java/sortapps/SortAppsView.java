/*
 * View type that adds no members to ErrorView.
 */
package sortapps;

import com.bravebex.evry.presentation.base.ErrorView;

public interface SortAppsView extends ErrorView {
}

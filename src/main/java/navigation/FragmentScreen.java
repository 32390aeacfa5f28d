/*
 * Screen that builds its fragment lazily through a FragmentCreator and keeps an optional explicit
 * key.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

public class FragmentScreen extends BaseScreen {
  private final String key;
  private final FragmentCreator<FragmentFactory, Fragment> creator;

  public FragmentScreen(String key, FragmentCreator<FragmentFactory, Fragment> fragmentCreator) {
    this.key = key;
    this.creator = fragmentCreator;
  }

  public final Fragment createFragment(FragmentFactory factory) {
    // Delegates to the creator on every call, so each call can return a new Fragment.
    return this.creator.create(factory);
  }

  @Override
  public String getScreenKey() {
    String key = this.key;
    // A null key falls back to the BaseScreen key, so two screens built with null keys share that
    // default.
    return key == null ? super.getScreenKey() : key;
  }
}

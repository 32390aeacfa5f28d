package navigation;

import routing.NavScreen;

public abstract class BaseScreen implements NavScreen {
  // Only screens in this package extend this class.
  BaseScreen() {
  }

  @Override
  public String getScreenKey() {
    // This uses the key NavScreen provides by default; subclasses may override it.
    return NavScreen.DefaultImpls.getScreenKey(this);
  }
}

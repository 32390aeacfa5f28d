package navigation;

import com.github.terrakok.cicerone.Screen;

public abstract class BaseScreen implements Screen {
  // Only screens in this package extend this class.
  BaseScreen() {
  }

  @Override
  public String getScreenKey() {
    // This uses the key Screen provides by default; subclasses may override it.
    return Screen.DefaultImpls.getScreenKey(this);
  }
}

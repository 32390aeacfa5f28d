/*
 * Fixed set of ad event kinds, each a singleton subclass whose only state is a string id that Gson
 * serializes under the key "id": load, click and fail.
 */
package offers.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdEvent {
  @SerializedName("id")
  private final String id;

  private AdEvent(String id) {
    this.id = id;
  }

  /**
   * Ignores its marker argument and just forwards the id; the subclasses pass null for it.
   */
  public AdEvent(String id, DefaultConstructorMarker defaultConstructorMarker) {
    this(id);
  }

  public static final class LoadEvent extends AdEvent {
    public static final LoadEvent INSTANCE = new LoadEvent();

    private LoadEvent() {
      super("load", null);
    }
  }

  public static final class ClickEvent extends AdEvent {
    public static final ClickEvent INSTANCE = new ClickEvent();

    private ClickEvent() {
      super("click", null);
    }
  }

  public static final class FailEvent extends AdEvent {
    public static final FailEvent INSTANCE = new FailEvent();

    private FailEvent() {
      super("fail", null);
    }
  }
}

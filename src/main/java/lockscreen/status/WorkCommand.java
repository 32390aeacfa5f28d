/*
 * Closed set of named work commands, each a singleton subclass whose name is fixed in its
 * constructor: open, start, stop, get_permissions_required and get_status. The private
 * constructors allow no subclass outside this class and no second instance, so comparing commands
 * by identity matches comparing their names.
 */
package lockscreen.status;

/** A work command identified by its name. */
public abstract class WorkCommand {
  private WorkCommand(String name) {
    this.name = name;
  }

  private final String name;

  /**
   * Final, so no command can report a different name from the one given to the constructor.
   */
  public final String getName() {
    return name;
  }

  public static final class OpenCommand extends WorkCommand {
    private OpenCommand() {
      super("open");
    }

    public static final OpenCommand INSTANCE = new OpenCommand();
  }

  public static final class StartCommand extends WorkCommand {
    private StartCommand() {
      super("start");
    }

    public static final StartCommand INSTANCE = new StartCommand();
  }

  public static final class StopCommand extends WorkCommand {
    private StopCommand() {
      super("stop");
    }

    public static final StopCommand INSTANCE = new StopCommand();
  }

  public static final class GetPermissionsRequiredCommand extends WorkCommand {
    private GetPermissionsRequiredCommand() {
      super("get_permissions_required");
    }

    public static final GetPermissionsRequiredCommand INSTANCE = new GetPermissionsRequiredCommand();
  }

  public static final class GetStatusCommand extends WorkCommand {
    private GetStatusCommand() {
      super("get_status");
    }

    public static final GetStatusCommand INSTANCE = new GetStatusCommand();
  }
}

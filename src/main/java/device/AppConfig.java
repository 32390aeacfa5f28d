package device;

/**
 * The app's configuration on this device.
 */
public interface AppConfig {
}

package scheduler;

/**
 * Starts and stops the periodic job that brings the lock-screen service back.
 */
public interface LockScreenScheduler {
    void startLockScreenJob();

    void stopLockScreenJob();
}

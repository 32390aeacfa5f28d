package start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the host does it on a device: the manifest's content providers are created before
 * Application.onCreate (Robolectric's switch for it, off by default, is on for these tests only).
 * Each test is a new process as far as WorkManager goes: its instance, kept in static fields of the
 * sandbox's class, is dropped when the test ends, so the next test's provider initializes it with that
 * test's app.
 */
public class ProvidersFirstRunner extends RobolectricTestRunner {
    private Sandbox sandbox;

    public ProvidersFirstRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        install(true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        super.finallyAfterTest(method);
        install(false);
        dropWorkManager();
    }

    private void dropWorkManager() {
        try {
            Class<?> workManager = sandbox.getRobolectricClassLoader().loadClass("androidx.work.impl.WorkManagerImpl");
            for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
                Field field = workManager.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void install(boolean on) {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, on);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package start;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the host does it on a device: the manifest's content providers are created before
 * Application.onCreate (Robolectric's switch for it, off by default, is on for these tests only).
 */
public class ProvidersFirstRunner extends RobolectricTestRunner {
    private Object environment;

    public ProvidersFirstRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        install(true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        super.finallyAfterTest(method);
        install(false);
    }

    private void install(boolean on) {
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, on);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

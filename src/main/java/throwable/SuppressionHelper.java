/*
 * Helpers that add a suppressed exception through reflection and supply a fallback Random. The
 * Throwable methods addSuppressed and getSuppressed are looked up once, when the nested holder
 * class is first used. If addSuppressed is not found, adding does nothing. Any throwable raised
 * while resolving the holder or invoking the method is rethrown unchanged.
 */
package throwable;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import kotlin.collections.ArraysKt;

public class SuppressionHelper {
    
    public void addSuppressedReflectively(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // The first access here runs the holder's static lookup.
            Method method = SuppressionMethods.addSuppressedMethod;
            if (method != null) {
                // A throw from the invoked method arrives wrapped in InvocationTargetException,
                // and rethrow passes on that wrapper rather than its cause.
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }
    
    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler allows throwing a checked
        // exception without declaring it. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
    
    private static final class SuppressionMethods{
        
        public static final SuppressionMethods INSTANCE = new SuppressionMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;
        
        static {
            Method method = null;
            // getMethods lists only public methods, including inherited ones.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method next = methods[i];
                if (Intrinsics.areEqual(next.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = next.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // The method is chosen only when singleOrNull of its parameter types is Throwable.
                    // The first match wins.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        method = next;
                        break;
                    } else {
                        continue;
                    }
                }
            }
            addSuppressedMethod = method;
            method = null;
            // getSuppressed is matched by name alone, with no parameter check, and stays null if
            // no method has that name.
            for (Method candidate : methods) {
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    method = candidate;
                    break;
                }
            }
            getSuppressedMethod = method;
        }
    }
}

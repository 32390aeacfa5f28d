/*
 * Models API failures as a closed family of checked exceptions under one abstract base, whose
 * private constructor limits subclasses to the four nested here. The base stores the message and
 * returns it from getMessage. Three subclasses also keep a status code and their own copy of the
 * message, and build equals, hashCode and toString from those fields. OutdatedAppException carries
 * only a fixed message and keeps Object's identity equality.
 */
package net.quavotia;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class ApiException extends Exception {
    /**
     * Calls the no-argument Exception constructor, so the message lives in this field and reaches
     * callers only through the getMessage override.
     */
    private ApiException(String message) {
        this.message = message;
    }

    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    public static final class UnauthorizedException extends ApiException {

        /**
         * super(message) runs before the null check, but a null message still makes the
         * constructor throw.
         */
        public UnauthorizedException(int code, String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
            this.code = code;
            this.message = message;
        }

        private final int code;
        
        /**
         * Shadows the base's private field with the same value; this class's getMessage and value
         * methods read this copy.
         */
        private final String message;

        @NotNull
        @Override
        public final String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "UnauthorizedException(code=" + this.code + ", message=" + getMessage() + ')';
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31; for example, code 401 with message "x" (hash
            // 120) gives 401 * 31 + 120 = 12551.
            return this.code * 31 + getMessage().hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof rejects null and every other subclass, so the same code and message in a
            // different exception type still compare unequal.
            if (!(other instanceof UnauthorizedException)) {
                return false;
            }
            UnauthorizedException unauthorizedException = (UnauthorizedException)other;
            if (this.code != unauthorizedException.code) {
                return false;
            }
            if (!Intrinsics.areEqual(getMessage(), unauthorizedException.getMessage())) {
                return false;
            }
            return true;
        }

    }

    public static final class OutdatedAppException extends ApiException {
        /**
         * Has no fields of its own, so two instances are never equal and its message is always
         * this fixed text.
         */
        public OutdatedAppException() {
            super("App is outdated");
        }

    }

    public static final class NotRegisteredException extends ApiException {

        /**
         * Same value rules as UnauthorizedException; the type check in equals keeps the two apart
         * even when code and message match.
         */
        public NotRegisteredException(int code, String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
            this.code = code;
            this.message = message;
        }

        private final int code;
        
        private final String message;

        @NotNull
        @Override
        public final String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "NotRegisteredException(code=" + this.code + ", message=" + getMessage() + ')';
        }

        @Override
        public int hashCode() {
            return this.code * 31 + getMessage().hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotRegisteredException)) {
                return false;
            }
            NotRegisteredException notRegisteredException = (NotRegisteredException)other;
            if (this.code != notRegisteredException.code) {
                return false;
            }
            if (!Intrinsics.areEqual(getMessage(), notRegisteredException.getMessage())) {
                return false;
            }
            return true;
        }

    }

    public static final class ForbiddenException extends ApiException {

        /**
         * errorBody is a third field in equality, hashing and toString, and must also be non-null.
         */
        public ForbiddenException(int code, String message, String errorBody) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(errorBody, "errorBody");
            this.code = code;
            this.message = message;
            this.errorBody = errorBody;
        }

        private final int code;
        
        private final String message;
        
        private final String errorBody;

        @NotNull
        @Override
        public final String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ForbiddenException(code=" + this.code + ", message=" + getMessage() + ", errorBody=" + this.errorBody + ')';
        }

        @Override
        public int hashCode() {
            // Extends the same scheme to three fields: (code * 31 + message hash) * 31 + errorBody
            // hash.
            return (this.code * 31 + getMessage().hashCode()) * 31 + this.errorBody.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ForbiddenException)) {
                return false;
            }
            ForbiddenException forbiddenException = (ForbiddenException)other;
            if (this.code != forbiddenException.code) {
                return false;
            }
            if (!Intrinsics.areEqual(getMessage(), forbiddenException.getMessage())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorBody, forbiddenException.errorBody)) {
                return false;
            }
            return true;
        }

    }
}

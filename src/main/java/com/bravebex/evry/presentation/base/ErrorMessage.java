/*
 * Gson target for the JSON error body of a failed HTTP response; ErrorHandler reads only its code.
 * Fields absent from the JSON keep Java defaults: null for the strings and 0 for status.
 */
package com.bravebex.evry.presentation.base;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error body read from the server. Fields are bound by the names in @SerializedName. equals compares message,
 * status and code.
 */
public final class ErrorMessage {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;
    @SerializedName("code")
    private String code;

    /**
     * Compared against the two auth codes in ErrorHandler; null when the body had no code field.
     */
    public final String getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorMessage)) {
            return false;
        } else {
            ErrorMessage errorMessage = (ErrorMessage) other;
            if (!Intrinsics.areEqual(this.message, errorMessage.message)) {
                return false;
            } else if (this.status != errorMessage.status) {
                return false;
            } else {
                return Intrinsics.areEqual(this.code, errorMessage.code);
            }
        }
    }

    @Override
    public int hashCode() {
        return (this.message.hashCode() * 31 + this.status) * 31 + this.code.hashCode();
    }

    @Override
    public String toString() {
        // Example: a body of {"status":401,"code":"auth/no-token"} prints as
        // ErrorMessage(message=null, status=401, code=auth/no-token).
        return "ErrorMessage(message=" + this.message + ", status=" + this.status + ", code=" + this.code + ')';
    }
}

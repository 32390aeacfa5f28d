package com.bravebex.evry.presentation.base;

import ic.k_2;
import z9.c_2;

/**
 * Error body read from the server. Fields are bound by the names in c_2. equals compares message,
 * status and code.
 */
public final class ErrorMessage {
    @c_2("message")
    private String message;
    @c_2("status")
    private int status;
    @c_2("code")
    private String code;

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
            if (!k_2.a(this.message, errorMessage.message)) {
                return false;
            } else if (this.status != errorMessage.status) {
                return false;
            } else {
                return k_2.a(this.code, errorMessage.code);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals: (hash(message) * 31 + status) * 31 +
        // hash(code).
        return (this.message.hashCode() * 31 + this.status) * 31 + this.code.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorMessage(message=" + this.message + ", status=" + this.status + ", code=" + this.code + ')';
    }
}

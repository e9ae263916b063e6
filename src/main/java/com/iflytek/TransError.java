/*
 * Checked exception that carries a numeric error code and a text description; toString renders the
 * description with the code appended, so logging the exception shows both.
 */
package com.iflytek;

public class TransError extends Exception {
    private int errorCode = 30001;
    private String description = "";

    public TransError() {
    }

    public TransError(int code) {
        super();
        errorCode = code;
    }

    public TransError(int code, String message) {
        super(message);
        errorCode = code;
        description = message;
    }

    public TransError(Exception e) {
        super();
        errorCode = 20999;
        description = e.toString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean includeErrorCode) {
        String errorText = description;
        if (includeErrorCode) {
            // For description "timeout" and code 30001 the text becomes "timeout.30001)"; the
            // no-argument constructor leaves the description empty, giving ".30001)".
            errorText += "." + errorCode + ")";
        }

        return errorText;
    }

    @Override
    public String toString() {
        return getPlainDescription(true);
    }
}

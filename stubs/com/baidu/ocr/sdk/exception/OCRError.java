// Plain stand-in for the OCR service Baidu OCR: a failed request (a plain class, so Kotlin callers can call getMessage()).
package com.baidu.ocr.sdk.exception;

public class OCRError {
    private final String message;
    private final Throwable cause;

    public OCRError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public void printStackTrace() {
        if (cause != null) cause.printStackTrace();
        else System.err.println("OCRError: " + message);
    }
}

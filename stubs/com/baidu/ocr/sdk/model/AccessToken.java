// Plain stand-in for the OCR service Baidu OCR: the token initAccessToken hands out.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}

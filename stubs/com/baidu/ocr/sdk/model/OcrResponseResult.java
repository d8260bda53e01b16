// Plain stand-in for the OCR service Baidu OCR: the answer as JSON ({"words_result": {key: {"words": ...}}}).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}

// Plain stand-in for the OCR service Baidu OCR: the fields of an ID card side; missing ones are null, as the service's answer leaves them.
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult extends OcrResponseResult {
    private final String idCardSide;
    private final Word name, idNumber, address, ethnic, signDate, expiryDate;

    public IDCardResult(String idCardSide, Map<String, String> words, String jsonRes) {
        super(jsonRes);
        this.idCardSide = idCardSide;
        name = word(words, "name");
        idNumber = word(words, "idNumber");
        address = word(words, "address");
        ethnic = word(words, "ethnic");
        signDate = word(words, "signDate");
        expiryDate = word(words, "expiryDate");
    }

    private static Word word(Map<String, String> words, String key) {
        String w = words.get(key);
        return w == null ? null : new Word(w);
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}

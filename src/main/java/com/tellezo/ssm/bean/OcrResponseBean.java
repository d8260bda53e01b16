package com.tellezo.ssm.bean;

/**
 * The parts of the business licence OCR result that are read: the credit code and the address.
 * Field names are the JSON keys.
 */
public class OcrResponseBean {

    public WordsResultBean words_result;

    public static class WordsResultBean {
        /**
         * Gson binds by field name, so these identifiers must stay as the keys; any level can be
         * null.
         */
        public WordsBean 证件编号;
        public WordsBean 地址;
    }

    public static class WordsBean {
        public String words;
    }
}

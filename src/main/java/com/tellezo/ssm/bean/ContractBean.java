package com.tellezo.ssm.bean;

/**
 * Reply to signContract: the short link of the contract page to open.
 */
public class ContractBean {

    /**
     * Null when the reply carries no link.
     */
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}

/*
 * Plain holder with one getter and setter per field; the fields start as null and nothing here
 * checks or parses them, so respBody stays unparsed text for the caller.
 */
package com.tellezo.ssm.retrofit;

/**
 * The wire envelope as plain strings: respCode, respMsg and respBody.
 */
public class ResponseBean {

    private String respCode;
    private String respMsg;
    private String respBody;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getRespBody() {
        return respBody;
    }

    public void setRespBody(String respBody) {
        this.respBody = respBody;
    }
}

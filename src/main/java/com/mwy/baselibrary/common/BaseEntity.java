/*
 * Generic response wrapper that Gson fills from the respCode, respMsg and respBody keys, with the
 * body typed by T.
 */
package com.mwy.baselibrary.common;

import com.google.gson.annotations.SerializedName;

/**
 * The server envelope: respCode / respMsg / respBody. A code of "0" means success.
 */
public class BaseEntity<T> {

    @SerializedName("respCode")
    private String resultCode;

    @SerializedName("respMsg")
    private String resultDesc;

    @SerializedName("respBody")
    private T resultData;

    public boolean isSuccess() {
        // Putting the constant first makes a missing or null respCode count as failure instead of
        // throwing; only the exact text "0" passes.
        return "0".equals(resultCode);
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }
}

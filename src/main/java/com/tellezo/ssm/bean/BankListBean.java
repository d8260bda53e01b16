package com.tellezo.ssm.bean;

import java.util.List;

/**
 * A page of banks from bankList.
 */
public class BankListBean {

    private List<BankBean> list;

    public List<BankBean> getList() {
        // Null when the reply has no list.
        return list;
    }

    public void setList(List<BankBean> list) {
        this.list = list;
    }

    /**
     * One bank; its name is Pick's name.
     */
    public static class BankBean extends Pick {

        public void setBankName(String bankName) {
            // The bank name is kept as Pick's name, so pick lists show it.
            setName(bankName);
        }
    }
}

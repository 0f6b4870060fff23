/*
 * Base holder of one int status field, inherited by State and the tree classes.
 */
package com.lannevan.hengtong.view;

public class MaritalStatus {
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}

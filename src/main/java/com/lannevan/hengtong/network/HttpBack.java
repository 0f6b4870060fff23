/*
 * Callback for network results: success as one bean, a list or a string, plus failure and error
 * reports.
 */
package com.lannevan.hengtong.network;

import java.util.ArrayList;

public interface HttpBack<T> {
    public void onSuccess(T bean);

    public void onSuccess(ArrayList<T> list);

    public void onSuccess(String ids);

    public void onFailure(int code, String msg);

    public void onError(int code, String msg);
}

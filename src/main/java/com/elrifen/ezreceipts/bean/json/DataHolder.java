/*
 * Wraps one value of any type with an expired flag, so callers can tell an absent value from a
 * stale one. The flag starts false and only setDataExpired sets it; storing new data through
 * setData clears it again.
 */
package com.elrifen.ezreceipts.bean.json;

import java.io.Serializable;

public class DataHolder<T> implements Serializable
{
    protected T data;
    private boolean isDataExpired;

    public DataHolder(T data)
    {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isDataExpired() {
        return isDataExpired;
    }

    public boolean isEmpty() {
        return this.data == null;
    }

    public boolean isEmptyOrExpired() {
        return this.data == null || this.isDataExpired;
    }

    public void setData(T data) {
        try {
            this.data = data;
            // Fresh data resets expiry, so after a refetch isEmptyOrExpired turns false unless the
            // new value is null.
            this.isDataExpired = false;
        } catch (DataHolderException ignored) {
        }
    }

    public void setDataExpired(boolean dataExpired) {
        try {
            this.isDataExpired = dataExpired;
        } catch (DataHolderException ignored) {
        }
    }
}

/*
 * Holds a mutable, serializable key and value pair in two public string fields, which the
 * constructor sets directly.
 */
package com.elrifen.framework.comm;

import java.io.Serializable;

/**
 * A key/value pair.
 */
public class ApiKey implements Serializable {
    public String key;
    public String value;

    public ApiKey(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

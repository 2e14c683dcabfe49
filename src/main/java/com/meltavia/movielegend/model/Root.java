/*
 * Top-level object that ApiService.getData returns; every section is reached through data.
 */
package com.meltavia.movielegend.model;

import androidx.annotation.Keep;

@Keep
public class Root {
    public Data data;

    public Data getData() {
        return data;
    }
}

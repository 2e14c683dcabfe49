/*
 * Wraps the list of App entries for the entertainment section; apps may be null.
 */
package com.meltavia.movielegend.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Entertainment {
    public List<App> apps;

    public List<App> getApps() {
        return apps;
    }
}

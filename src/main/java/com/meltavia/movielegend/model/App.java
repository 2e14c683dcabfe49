/*
 * Holds one app entry from the response: name, version, logo, download link, note, type and
 * preview strings. @Keep keeps the class and field names through shrinking. Fields are public,
 * getters return them unchanged, and a field stays null when nothing sets it.
 */
package com.meltavia.movielegend.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class App {
    public String name;
    public String versionName;
    public String logo;
    public String linkDownload;
    public String note;
    public String type;
    public List<String> preview;

    public String getLinkDownload() {
        return linkDownload;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public List<String> getPreview() {
        return preview;
    }

    public String getType() {
        return type;
    }

    public String getVersionName() {
        return versionName;
    }
}

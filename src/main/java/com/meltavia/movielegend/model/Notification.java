/*
 * Holds a notification's note text and photo string; both are public fields that the getters
 * return unchanged.
 */
package com.meltavia.movielegend.model;

import androidx.annotation.Keep;

@Keep
public class Notification {
    public String note;
    public String photo;

    public String getNote() {
        return note;
    }

    public String getPhoto() {
        return photo;
    }
}

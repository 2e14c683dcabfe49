/*
 * Groups the response sections: one notification plus four App lists under tivi, childre,
 * entertainment and utilities. Each getter returns its field as set, so a section that is absent
 * from the data comes back null.
 */
package com.meltavia.movielegend.model;

import androidx.annotation.Keep;

@Keep
public class Data {
    public Notification notification;
    public Tivi tivi;
    public Childre childre;
    public Entertainment entertainment;
    public Utilities utilities;

    public Childre getChildre() {
        return childre;
    }

    public Entertainment getEntertainment() {
        return entertainment;
    }

    public Notification getNotification() {
        return notification;
    }

    public Tivi getTivi() {
        return tivi;
    }

    public Utilities getUtilities() {
        return utilities;
    }
}

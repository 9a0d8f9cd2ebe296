// Stand-in for haibin CalendarView's Calendar (not served), with the app fork's status fields.
package com.haibin.calendarview;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which keeps these fields private behind getters and setters, this stub makes
 * them public, and its Scheme holds no type, colour or text.
 */
public class Calendar implements Serializable {
    public int year;
    public int month;
    public int day;
    public int week;
    public String scheme;
    public int schemeColor;
    public List<Scheme> schemes;
    public int status;
    public int statusColor;
    public String statusName;
    public String sbpNum;
    public String dbpNum;
    public String mmolNum;

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || !TextUtils.isEmpty(scheme);
    }

    public boolean hasRecord() {
        return hasScheme();
    }

    public void mergeScheme(Calendar other) {
        if (other == null) return;
        scheme = other.scheme;
        schemeColor = other.schemeColor;
        schemes = other.schemes;
        status = other.status;
        statusColor = other.statusColor != 0 ? other.statusColor : other.schemeColor;
        statusName = other.statusName;
        sbpNum = other.sbpNum;
        dbpNum = other.dbpNum;
        mmolNum = other.mmolNum;
    }

    public void clearScheme() {
        scheme = null;
        schemeColor = 0;
        schemes = null;
        statusName = sbpNum = dbpNum = mmolNum = null;
        status = statusColor = 0;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    public static final class Scheme implements Serializable {
    }
}

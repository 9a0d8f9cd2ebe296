package com.bumptech.glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ResultKt;

/** R8-merged statics: Kotlin ResultKt.throwOnFailure and the app's date-text helpers under one name. */
public final class d_2 {
    private d_2() {
    }

    public static void t(Object result) { ResultKt.throwOnFailure(result); }

    public static String l(long millis, String pattern) { return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis)); }

    public static String o(long millis, String pattern) { return l(millis, pattern); }

    public static String j(String number) { return String.valueOf(Integer.parseInt(number.trim())); }

    public static String m(String dateTime) {
        try {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}

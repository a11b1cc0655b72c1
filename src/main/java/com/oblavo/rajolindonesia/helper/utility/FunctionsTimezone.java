package com.oblavo.rajolindonesia.helper.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Server dates are UTC text; the app shows them in the device's time zone.
 */
public class FunctionsTimezone {

    public static String getDateInTimezoneString(String date) {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        server.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat device = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
        device.setTimeZone(TimeZone.getDefault());
        try {
            return device.format(server.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}

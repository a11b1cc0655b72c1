package com.oblavo.rajolindonesia.helper.utility;

import android.content.Context;

import com.oblavo.rajolindonesia.R;

/**
 * Labels of order states and categories, from the string arrays that the sales filter lists too.
 */
public class FunctionsOrder {

    public static String getOrderStatus(int status, Context context) {
        return label(context, R.array.order_status_label, R.array.order_status_value, String.valueOf(status));
    }

    public static String getOrderCategory(int category, Context context) {
        return label(context, R.array.order_category_label, R.array.order_category_value, String.valueOf(category));
    }

    private static String label(Context context, int labels, int values, String value) {
        String[] valueArray = context.getResources().getStringArray(values);
        for (int i = 0; i < valueArray.length; i++) {
            if (valueArray[i].equals(value)) {
                return context.getResources().getStringArray(labels)[i];
            }
        }
        return value;
    }
}

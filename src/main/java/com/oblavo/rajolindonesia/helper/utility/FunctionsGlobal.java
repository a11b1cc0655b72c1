package com.oblavo.rajolindonesia.helper.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Small helpers that many screens share.
 */
public class FunctionsGlobal {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Colours the dialog's buttons with the layout colour once it shows. */
    public static DialogInterface.OnShowListener getDefaultOnShowListener(final Context context, final AlertDialog dialog) {
        return new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(CustomColor.getLayoutColor(context));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(CustomColor.getLayoutColor(context));
            }
        };
    }

    public static RequestOptions defaultRequestOptions() {
        return RequestOptions.bitmapTransform(new RoundedCorners(15));
    }
}

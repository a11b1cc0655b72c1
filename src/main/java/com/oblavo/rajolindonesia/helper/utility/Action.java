/*
 * Asks the user to confirm before handing a URL to whichever app handles a view intent. The dialog
 * shows a shortened copy of the URL, and only the positive button fires the intent, which uses the
 * full URL.
 */
package com.oblavo.rajolindonesia.helper.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.oblavo.rajolindonesia.R;

import java.util.Locale;

public class Action {

    public static void openUrl(Context context, final String url) {
        String limitUrl = url;
        int limitChar = 30;
        // Only URLs longer than 30 characters are cut, to the first 30 plus an ellipsis: a
        // 45-character URL shows as 33 characters, while a 30-character one is shown whole.
        if (url.length() > limitChar) {
            limitUrl = url.substring(0, limitChar) + "...";
        }

        String message = String.format(Locale.getDefault(), context.getString(R.string.open_url_confirmation_message), limitUrl);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.open_url_confirmation_title))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .create();
        // The show listener is attached before show() so that it is already in place when the
        // dialog first appears.
        dialog.setOnShowListener(FunctionsGlobal.getDefaultOnShowListener(context, dialog));
        dialog.show();
    }
}

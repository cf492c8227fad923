/*
 * Removes a global-layout listener from the view's current ViewTreeObserver.
 */
package ru.rambler.buyticket.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils {

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}

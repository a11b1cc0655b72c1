/*
 * Robolectric tests of the admin sales page, tab 1 of the logged-in main activity, which starts
 * with four orders. Each filter test opens the filter dialog and clicks one row in the status list
 * and one in the category list. It then applies them and waits until the visible order numbers
 * match an expected list string. Tests pass position 0 for the list they are not filtering by.
 */
package com.oblavo.rajolindonesia;

import static com.oblavo.rajolindonesia.AppTestSupport.click;
import static com.oblavo.rajolindonesia.AppTestSupport.page;
import static com.oblavo.rajolindonesia.AppTestSupport.start;
import static com.oblavo.rajolindonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavo.rajolindonesia.fragment.admin.AdminInfoSalesFragment;
import com.oblavo.rajolindonesia.widget.dialog.FilterOrderDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminSalesTest {
    private AdminInfoSalesFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        fragment = page(start(), 1);
        list = fragment.getView().findViewById(R.id.list);
        // Four orders are shown with no filter.
        waitFor(() -> orders().size() == 4);
    }

    /**
     * Collects the order numbers of the attached rows after idling the looper, in screen order.
     */
    private List<String> orders() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> orders = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            orders.add(((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
        }
        return orders;
    }

    private FilterOrderDialog openFilter() {
        click(fragment.getView().findViewById(R.id.filter_button));
        // The filter dialog is in the fragment's child fragment manager, not the activity's.
        return (FilterOrderDialog) fragment.getChildFragmentManager().findFragmentByTag("dialog_filter");
    }

    /**
     * Scrolls first so the row has a view holder, then clicks it. The holder is looked up again
     * after the click because the click may rebind it. Returns the row's label view from whichever
     * list was used.
     */
    private TextView pick(FilterOrderDialog dialog, int listId, int position) {
        RecyclerView picks = dialog.getView().findViewById(listId);
        picks.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = picks.findViewHolderForAdapterPosition(position).itemView;
        click(row);
        return (TextView) picks.findViewHolderForAdapterPosition(position).itemView.findViewById(
                listId == R.id.list_status ? R.id.status_order : R.id.category_order);
    }

    private void filter(int status, int category, String expected) {
        FilterOrderDialog dialog = openFilter();
        pick(dialog, R.id.list_status, status);
        pick(dialog, R.id.list_category, category);
        click(dialog.getView().findViewById(R.id.apply_button));
        // Compares the whole list string, such as "[JJ0000002]", so both count and order must
        // match.
        waitFor(() -> orders().toString().equals(expected));
    }

    @Test
    public void listShowsEveryPartnersOrders() {
        // Orders appear newest number first.
        assertEquals("[JJ0000004, JJ0000003, JJ0000002, JJ0000001]", orders().toString());
        View row = list.getChildAt(0);
        assertEquals("Processed", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals("Courier", ((TextView) row.findViewById(R.id.category)).getText().toString());
        assertEquals("Total Rp 10,000", ((TextView) row.findViewById(R.id.total_price)).getText().toString());
    }

    @Test
    public void filterByStatus() {
        filter(5, 0, "[JJ0000002]");
    }

    @Test
    public void filterByCategory() {
        filter(0, 2, "[JJ0000003]");
    }

    @Test
    public void filterByBothAndReopeningShowsThePicks() {
        filter(5, 1, "[JJ0000002]");
        FilterOrderDialog dialog = openFilter();
        RecyclerView statuses = dialog.getView().findViewById(R.id.list_status);
        statuses.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        TextView picked = statuses.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.status_order);
        assertEquals(Typeface.BOLD, picked.getTypeface().getStyle());
    }

    @Test
    public void aFilterThatMatchesNothingShowsTheEmptyText() {
        // Status 6 with category 1 matches no order, so the list is empty and the empty text shows
        // "No order".
        filter(6, 1, "[]");
        TextView empty = fragment.getView().findViewById(R.id.empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No order", empty.getText().toString());
    }
}

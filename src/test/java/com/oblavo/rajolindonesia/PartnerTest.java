/*
 * Robolectric tests of the partner pages, tabs 2 to 4 of the logged-in main activity: shop view,
 * product list and sales list. `open` shows a tab, points the shared `list` field at that page's
 * list and waits for any row. `row` then finds a row by its title text among the attached rows.
 * Products are driven through the update screen, the status switch and two stock dialogs. Row
 * reuse is checked on both the product list adapter and the ListView-style product adapter. Sales
 * rows open the order detail, and the buyer's view opens an item.
 */
package com.oblavo.rajolindonesia;

import static com.oblavo.rajolindonesia.AppTestSupport.click;
import static com.oblavo.rajolindonesia.AppTestSupport.next;
import static com.oblavo.rajolindonesia.AppTestSupport.page;
import static com.oblavo.rajolindonesia.AppTestSupport.start;
import static com.oblavo.rajolindonesia.AppTestSupport.type;
import static com.oblavo.rajolindonesia.AppTestSupport.waitFor;
import static com.oblavo.rajolindonesia.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.oblavo.rajolindonesia.act.MainActivity;
import com.oblavo.rajolindonesia.act.admin.product.MyListUpdateActivity;
import com.oblavo.rajolindonesia.act.item.ItemViewActivity;
import com.oblavo.rajolindonesia.act.ordersell.OrderSellDetailActivity;
import com.oblavo.rajolindonesia.adapter.partner.PartnerInfoListProductAdapter;
import com.oblavo.rajolindonesia.adapter.partner.PartnerInfoProductAdapter;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoDetailFragment;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoProductFragment;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoSalesFragment;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.model.Item;
import com.oblavo.rajolindonesia.widget.customfont.CustomFontSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    private MainActivity main;
    /**
     * Set by `open`; `row` and the tests read it, so `open` must run first.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        main = start();
    }

    private <T extends androidx.fragment.app.Fragment> T open(int position) {
        T fragment = page(main, position);
        list = fragment.getView().findViewById(R.id.list);
        // Waits only for a first row, not for a full page.
        waitFor(() -> list.getChildCount() > 0);
        return fragment;
    }

    /** The row whose title is the given one. */
    private View row(int titleId, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * For an activity, the lookup runs over its decor view.
     */
    private String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void tabsGiveEachPageItsTitleIconAndFragment() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("My shop", tabs.getTabAt(2).getText().toString());
        assertNotNull(tabs.getTabAt(2).getIcon());
        assertTrue(page(main, 2) instanceof PartnerInfoDetailFragment);
        assertTrue(page(main, 3) instanceof PartnerInfoProductFragment);
        assertTrue(page(main, 4) instanceof PartnerInfoSalesFragment);
    }

    @Test
    public void productRowOpensTheUpdateScreenAndTheListReloads() {
        open(3);
        click(row(R.id.title, "Bakso"));
        MyListUpdateActivity update = next(main, MyListUpdateActivity.class);
        waitFor(() -> text(update, R.id.title).equals("Bakso"));
        type(update, R.id.title, "Bakso Urat");
        click(update.findViewById(R.id.save_button));
        waitFor(update::isFinishing);
        shadowOf(main).receiveResult(update.getIntent(), shadowOf(update).getResultCode(), null);
        // `row` throws while the old title is still shown, so the error counts as "not yet".
        waitFor(() -> {
            try {
                return row(R.id.title, "Bakso Urat") != null;
            } catch (AssertionError e) {
                return false;
            }
        });
    }

    @Test
    public void statusSwitchChangesTheStatusAndAnErrorReenablesIt() {
        PartnerInfoProductFragment fragment = open(3);
        CustomFontSwitch status = row(R.id.title, "Catering").findViewById(R.id.status_product);
        // Flips the current state, so the expected toast follows whichever state the switch ends
        // in.
        status.setChecked(!status.isChecked());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitForToast(status.isChecked() ? "Catering is active" : "Catering is not active");
        assertTrue(status.isEnabled());

        fragment.changeStatus("no-such-item", 1, status);
        waitForToast("Product not found");
        assertTrue(status.isEnabled());
    }

    @Test
    public void stockDialogsSaveTheQuantities() {
        open(3);
        // Catering's row hides the stock button, while Mie Ayam's row has one.
        assertEquals(View.GONE, row(R.id.title, "Catering").findViewById(R.id.stock_button).getVisibility());
        click(row(R.id.title, "Mie Ayam").findViewById(R.id.stock_button));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ConstantsTag.TAG_CHANGE_STOCK);
        ((EditText) dialog.getView().findViewById(R.id.quantity)).setText("20");
        // After saving, the page installs a new adapter. Waiting for that makes sure the reopened
        // dialog reads the saved 20, not the old value.
        RecyclerView.Adapter<?> before = list.getAdapter();
        click(dialog.getView().findViewById(R.id.save_button));
        waitForToast("Stock saved");
        waitFor(() -> list.getAdapter() != before);
        click(row(R.id.title, "Mie Ayam").findViewById(R.id.stock_button));
        DialogFragment again = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ConstantsTag.TAG_CHANGE_STOCK);
        assertEquals("20", text(again.getView(), R.id.quantity));
    }

    @Test
    public void variantStockDialogSavesAQuantityPerVariant() {
        open(3);
        // Starts from the last row, then takes the last row whose title begins with "Batik", so
        // any title with that start is found.
        View batik = list.getChildAt(list.getChildCount() - 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.title).startsWith("Batik")) batik = list.getChildAt(i);
        }
        click(batik.findViewById(R.id.stock_button));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ConstantsTag.TAG_CHANGE_STOCK_VARIANT);
        LinearLayout variants = dialog.getView().findViewById(R.id.variant_list);
        waitFor(() -> variants.getChildCount() >= 2);
        // Each variant row is a LinearLayout whose second child is the quantity field.
        EditText first = (EditText) ((LinearLayout) variants.getChildAt(0)).getChildAt(1);
        // Adds one so the saved value always differs, e.g. 5 becomes 6.
        int quantity = Integer.parseInt(first.getText().toString()) + 1;
        first.setText(String.valueOf(quantity));
        click(dialog.getView().findViewById(R.id.save_button));
        waitForToast("Stock saved");
        click(batik.findViewById(R.id.stock_button));
        DialogFragment again = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ConstantsTag.TAG_CHANGE_STOCK_VARIANT);
        LinearLayout reloaded = again.getView().findViewById(R.id.variant_list);
        waitFor(() -> reloaded.getChildCount() >= 2);
        assertEquals(String.valueOf(quantity), ((EditText) ((LinearLayout) reloaded.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void useQuantityOffHidesTheStockButton() {
        PrefManager prefManager = new PrefManager(main);
        // The login is saved again with the same token and 0 as the last argument before the tab
        // opens. The rows must then hide the stock button.
        prefManager.setLogin(prefManager.getBearerToken(), "en", "#1565C0", false, 0);
        open(3);
        assertEquals(View.GONE, row(R.id.title, "Nasi Goreng").findViewById(R.id.stock_button).getVisibility());
    }

    @Test
    public void aRecycledRowTakesThePriceAndTypeOfItsNewItem() {
        open(3);
        PartnerInfoListProductAdapter adapter = (PartnerInfoListProductAdapter) list.getAdapter();
        // One holder is rebound from Nasi Goreng to Catering, which must leave the price empty. It
        // is rebound again to Courier Jakarta, which must leave the type empty. Old values must
        // not survive a rebind.
        PartnerInfoListProductAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        int nasi = list.getChildAdapterPosition(row(R.id.title, "Nasi Goreng"));
        adapter.onBindViewHolder(holder, nasi);
        adapter.onBindViewHolder(holder, list.getChildAdapterPosition(row(R.id.title, "Catering")));
        assertEquals("", holder.priceView.getText().toString());
        adapter.onBindViewHolder(holder, nasi);
        adapter.onBindViewHolder(holder, list.getChildAdapterPosition(row(R.id.title, "Courier Jakarta")));
        assertEquals("", holder.typeView.getText().toString());
    }

    @Test
    public void aReusedListRowTakesThePriceAndTypeOfItsNewItem() {
        // The priced item shows "Rp 15,000" and "Product". The second item has type 3 and no price
        // and shows both fields empty. Both get a one-element images array.
        Item priced = new Item(), free = new Item();
        priced.images = free.images = new String[]{""};
        priced.price = 15000;
        priced.currency = "Rp";
        free.type = 3;
        // A hand-built row holding the ids `getView` looks up is passed as the reused view, so
        // both calls write into the same views.
        LinearLayout row = new LinearLayout(main);
        int[] textIds = {R.id.title, R.id.detail, R.id.type};
        for (int id : textIds) {
            TextView text = new TextView(main);
            text.setId(id);
            row.addView(text);
        }
        ImageView image = new ImageView(main);
        image.setId(R.id.image);
        row.addView(image);
        ImageButton edit = new ImageButton(main);
        edit.setId(R.id.edit_button);
        row.addView(edit);
        PartnerInfoProductAdapter adapter = new PartnerInfoProductAdapter(main, 0, new ArrayList<>(Arrays.asList(priced, free)), null, null);
        adapter.getView(0, row, null);
        assertEquals("Rp 15,000", text(row, R.id.detail));
        assertEquals("Product", text(row, R.id.type));
        adapter.getView(1, row, null);
        assertEquals("", text(row, R.id.detail));
        assertEquals("", text(row, R.id.type));
    }

    @Test
    public void salesRowOpensTheOrder() {
        open(4);
        View first = list.getChildAt(0);
        assertEquals("JJ0000004", text(first, R.id.title_text));
        assertEquals("Dewi", text(first, R.id.buyer_name));
        assertTrue(text(first, R.id.date_text).contains("2026"));
        click(first);
        OrderSellDetailActivity detail = next(main, OrderSellDetailActivity.class);
        waitFor(() -> text(detail, R.id.title_text).equals("JJ0000004"));
        // Each order line reads as quantity, "x", then item name.
        assertEquals("1 x Courier Jakarta", text(detail, R.id.lines));
        assertEquals("Total Rp 10,000", text(detail, R.id.total_price));
        assertEquals("Processed", text(detail, R.id.status));
    }

    @Test
    public void buyersViewOpensTheItem() {
        open(2);
        View nasi = row(R.id.title, "Nasi Goreng");
        // The buyer's view shows "Buy" on each product and opens its item screen.
        assertEquals("Buy", text(nasi, R.id.detail_button));
        click(nasi.findViewById(R.id.detail_button));
        ItemViewActivity item = next(main, ItemViewActivity.class);
        waitFor(() -> text(item, R.id.title).equals("Nasi Goreng"));
        assertEquals("Rp 25,000", text(item, R.id.price));
        assertEquals("Fried rice with egg", text(item, R.id.description));
    }
}

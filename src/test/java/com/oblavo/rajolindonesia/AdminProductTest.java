/*
 * Robolectric tests of the admin product page, tab 0 of the logged-in main activity. `setUp` logs
 * in, opens the page and waits for the first five rows, so every test starts from that loaded
 * state. The helpers idle the main looper and read the rows that are laid out. They look views up
 * in the fragment or in a row, and pick an entry from the menu dialog. Create and update screens
 * are driven through `next` and fed back with `receiveResult`, the way Android returns an activity
 * result. Changing the saved login token makes requests fail, or keeps the menus from loading at
 * all.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavo.rajolindonesia.act.MainActivity;
import com.oblavo.rajolindonesia.act.admin.product.MyListCreateActivity;
import com.oblavo.rajolindonesia.act.admin.product.MyListUpdateActivity;
import com.oblavo.rajolindonesia.adapter.admin.AdminProductAdapter;
import com.oblavo.rajolindonesia.fragment.admin.AdminInfoProductFragment;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.widget.customfont.CustomFontSwitch;
import com.oblavo.rajolindonesia.widget.dialog.AdminMenuDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminProductTest {
    /**
     * Rebuilt by `setUp` before each test.
     */
    private MainActivity main;
    private AdminInfoProductFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        main = start();
        fragment = page(main, 0);
        list = fragment.getView().findViewById(R.id.list_product);
        // `waitFor` keeps running the main looper until the first page of five products has been
        // bound.
        waitFor(() -> titles().size() == 5);
    }

    /**
     * Reads only attached children, not the whole adapter, so the count is rows currently laid
     * out; with no adapter the list is empty.
     */
    private List<String> titles() {
        // Idling first applies any pending binding before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_product)).getText().toString());
        }
        return titles;
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * `findViewHolderForAdapterPosition` returns null for a position that is not laid out, so only
     * use visible positions.
     */
    private View row(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The menu dialog lives in the activity's fragment manager under "dialog_menu", and its root
     * view is the ListView. The item click passes the position as both position and id.
     */
    private void chooseMenu(int position) {
        click(view(R.id.menu_layout));
        AdminMenuDialog dialog = (AdminMenuDialog) main.getSupportFragmentManager().findFragmentByTag("dialog_menu");
        ListView menus = (ListView) dialog.getView();
        menus.performItemClick(menus.getChildAt(position), position, position);
    }

    @Test
    public void listShowsTheMenuAndPagesOnLoadMore() {
        // The first menu is selected by default.
        assertEquals("Food", ((TextView) view(R.id.name_menu)).getText().toString());
        assertEquals("Nasi Goreng", titles().get(0));
        TextView priceBefore = (TextView) row(0, R.id.price_before);
        assertEquals("Rp 30,000", priceBefore.getText().toString());
        // The price before discount is drawn with strike-through.
        assertTrue((priceBefore.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Toko Rajol", ((TextView) row(0, R.id.partner_name)).getText().toString());
        assertEquals("Product", ((TextView) row(0, R.id.type_label)).getText().toString());
        // A visible reload button means more pages exist. After one more page the list holds 7
        // rows and the button is GONE.
        assertEquals(View.VISIBLE, view(R.id.product_reload_button).getVisibility());

        click(view(R.id.product_reload_button));
        waitFor(() -> titles().size() == 7);
        assertEquals("Catering", titles().get(6));
        assertEquals("Service", ((TextView) row(6, R.id.type_label)).getText().toString());
        assertEquals(View.GONE, view(R.id.product_reload_button).getVisibility());
    }

    @Test
    public void searchGivesMatchesAndClearingListsAllAgain() {
        SearchView search = (SearchView) view(R.id.search_product);
        search.setQuery("goreng", true);
        waitFor(() -> titles().size() == 1);
        assertEquals("Nasi Goreng", titles().get(0));
        // Search results hide the load-more button.
        assertEquals(View.GONE, view(R.id.product_reload_button).getVisibility());
        // Clearing the query without submitting still brings back all five rows.
        search.setQuery("", false);
        waitFor(() -> titles().size() == 5);
    }

    @Test
    public void choosingAMenuReloadsWithTheSameSearchOnEveryPage() {
        // Menu at position 2 has no products, so the empty view shows and the menu name updates.
        chooseMenu(2);
        waitFor(() -> view(R.id.no_product).getVisibility() == View.VISIBLE);
        assertEquals("Empty menu", ((TextView) view(R.id.name_menu)).getText().toString());

        ((SearchView) view(R.id.search_product)).setQuery("courier", true);
        waitFor(() -> view(R.id.no_product).getVisibility() == View.VISIBLE);
        // The "courier" query typed on the empty menu is kept, so switching to menu 1 returns only
        // its one match.
        chooseMenu(1);
        waitFor(() -> titles().size() == 1);
        assertEquals("Courier Jakarta", titles().get(0));
    }

    @Test
    public void addReturnsTheNewItemAndTheListReloadsOrOpensTheVariants() {
        chooseMenu(1);
        waitFor(() -> titles().size() == 3);
        click(view(R.id.add_product));
        MyListCreateActivity create = next(main, MyListCreateActivity.class);
        type(create, R.id.title, "Tas Rotan");
        type(create, R.id.price, "90000");
        click(create.findViewById(R.id.save_button));
        waitFor(create::isFinishing);
        Intent result = shadowOf(create).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Without `use_variant`, the result carries variant flag 0 and the id of the menu the item
        // was added to.
        assertEquals(0, result.getIntExtra(ConstantsExtras.EXTRA_USE_VARIANT_FLAG, -1));
        assertEquals("menu-goods", result.getStringExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_VIEW_ID));
        // Delivering the result to the main activity triggers the reload that shows the new title.
        shadowOf(main).receiveResult(create.getIntent(), Activity.RESULT_OK, result);
        waitFor(() -> titles().contains("Tas Rotan"));

        click(view(R.id.add_product));
        create = next(main, MyListCreateActivity.class);
        type(create, R.id.title, "Kebaya");
        // With `use_variant` clicked, the returned result opens the update screen for the new item
        // instead of only reloading.
        click(create.findViewById(R.id.use_variant));
        click(create.findViewById(R.id.save_button));
        waitFor(create::isFinishing);
        shadowOf(main).receiveResult(create.getIntent(), Activity.RESULT_OK, shadowOf(create).getResultIntent());
        MyListUpdateActivity update = next(main, MyListUpdateActivity.class);
        waitFor(() -> "Kebaya".equals(((TextView) update.findViewById(R.id.title)).getText().toString()));
        assertEquals(View.VISIBLE, update.findViewById(R.id.variant_layout).getVisibility());
    }

    @Test
    public void editSavesTheItemAndItsVariants() {
        chooseMenu(1);
        waitFor(() -> titles().size() >= 3);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        MyListUpdateActivity update = next(main, MyListUpdateActivity.class);
        TextView title = update.findViewById(R.id.title);
        waitFor(() -> title.getText().toString().equals("Batik Shirt"));
        android.widget.LinearLayout variants = update.findViewById(R.id.variant_list);
        // This item has two variants; adding one makes three, shown as "name: price, quantity in
        // stock".
        assertEquals(2, variants.getChildCount());
        type(update, R.id.variant_name, "Size XL");
        type(update, R.id.variant_price, "170000");
        type(update, R.id.variant_quantity, "4");
        click(update.findViewById(R.id.add_variant_button));
        waitFor(() -> variants.getChildCount() == 3);
        assertEquals("Size XL: Rp 170,000, 4 in stock", ((TextView) variants.getChildAt(2)).getText().toString());

        type(update, R.id.title, "Batik Tulis");
        click(update.findViewById(R.id.save_button));
        waitFor(update::isFinishing);
        // Only the result code is passed, with null data, and the list still reloads under the new
        // title.
        shadowOf(main).receiveResult(update.getIntent(), shadowOf(update).getResultCode(), null);
        waitFor(() -> titles().contains("Batik Tulis"));
    }

    @Test
    public void statusSwitchSendsTheChangeAndAnErrorShowsTheServersMessage() {
        CustomFontSwitch status = (CustomFontSwitch) row(1, R.id.status_product);
        // The label changes right away. The looper is then advanced 600 ms so delayed work runs
        // before the toast is awaited.
        status.setChecked(false);
        assertEquals("Not active", status.getText().toString());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitForToast("Mie Ayam is not active");
        // The switch must be enabled again once the answer arrives.
        assertTrue(status.isEnabled());

        // An unknown id gets the server's own message as a toast, and the switch is re-enabled on
        // failure too.
        fragment.changeStatus("no-such-item", 1, status);
        waitForToast("Product not found");
        assertTrue(status.isEnabled());
    }

    @Test
    public void aRecycledRowDoesNotChangeTheStatusOfItsPreviousProduct() {
        // One holder is bound to position 2 and then to 0. After 600 ms of looper time the switch
        // must be enabled, so the earlier binding must leave nothing pending on the reused row.
        AdminProductAdapter adapter = (AdminProductAdapter) list.getAdapter();
        AdminProductAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 2);
        adapter.onBindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(holder.statusProduct.isEnabled());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        PrefManager prefManager = new PrefManager(main);
        String token = prefManager.getBearerToken();
        // An invalid token makes the load-more request fail, and the reload button comes back.
        // With the real token restored, the retry must fetch the same second page: 7 rows with
        // Catering last.
        prefManager.setLogin("expired", "en", "#1565C0", false, 1);
        click(view(R.id.product_reload_button));
        waitFor(() -> view(R.id.product_reload_button).getVisibility() == View.VISIBLE);
        prefManager.setLogin(token, "en", "#1565C0", false, 1);
        click(view(R.id.product_reload_button));
        waitFor(() -> titles().size() == 7);
        assertEquals("Catering", titles().get(6));
    }

    @Test
    public void searchAndAddBeforeTheMenusLoadedDoNothing() {
        // The token is broken before a new main activity is built, so its menus never load. Search
        // and add must then start no activity.
        new PrefManager(main).setLogin("expired", "en", "#1565C0", false, 1);
        MainActivity unloaded = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdminInfoProductFragment noMenus = page(unloaded, 0);
        SearchView search = noMenus.getView().findViewById(R.id.search_product);
        search.setQuery("goreng", true);
        search.setQuery("", false);
        click(noMenus.getView().findViewById(R.id.add_product));
        assertEquals(null, shadowOf(unloaded).getNextStartedActivity());
    }

    @Test
    public void notLoggedInShowsTheLoginError() {
        // With an empty token, `viewProduct` shows the login error at once; no wait is needed
        // before reading the toast.
        new PrefManager(main).setLogin("", "en", "#1565C0", false, 1);
        fragment.viewProduct("menu-food", "");
        assertEquals(main.getString(R.string.not_login_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Walks the address book from start to end: the empty list, the add form's refusals and area
 * picker, saving, editing, picking a row for a caller, and deleting. Each step is checked against
 * the backend's mall_addresses table. That table is cleared and then held as a live list, so later
 * size and field checks read the rows the screens wrote. The second test inserts two rows
 * directly. It then opens the list in select mode with one of them passed in and checks which row
 * shows the checked icon. UiSteps helpers drive the views, and AppStart.waitFor polls until a
 * condition holds or the time runs out.
 */
package cn.solsarix.mall.moudle.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.solsarix.mall.R;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: add (with the area picker and the form's refusals), edit, pick, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    @Test
    public void addEditPickAndDeleteAnAddress() {
        Backend backend = AppStart.backend();
        List<Map<String, Object>> saved = backend.table("mall_addresses");
        // Clearing the table makes the list open empty, so its empty view shows and the later row
        // counts start from zero.
        saved.clear();
        SignIn.as("13811000004", "车主", null);
        Activity list = fromMineTab(R.id.my_address_layout);
        AppStart.waitFor(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE, 5000);

        tap(list, R.id.btn_add_new_address);
        Activity add = follow();
        // The first save is tapped only once no dialog is showing, so the tap reaches the form.
        AppStart.waitFor(() -> AppStart.showingDialog() == null || !AppStart.showingDialog().isShowing(), 5000);
        tap(add, R.id.btn_save);
        // The form refuses in a fixed order: the name is checked first, then the phone.
        assertEquals("请填写收货人姓名", toast());
        type(add, R.id.edit_user_name, "张三");
        tap(add, R.id.btn_save);
        assertEquals("请填写收货人电话", toast());
        type(add, R.id.edit_phone, "13800000000");
        tap(add, R.id.txt_city);
        // The city field refuses to open until a province has been chosen, so the three levels are
        // picked in order below.
        assertEquals("请先选择省份", toast());
        tap(add, R.id.txt_prince);
        pick("四川省");
        tap(add, R.id.txt_city);
        pick("成都市");
        tap(add, R.id.txt_county);
        pick("武侯区");
        type(add, R.id.edit_detail_address, "天府大道1号");
        tap(add, R.id.btn_save);
        AppStart.waitFor(add::isFinishing, 5000);
        assertEquals("保存成功", toast());
        // One row is saved. Its fullAddress joins province, city, county and detail with no
        // separator: "四川省" + "成都市" + "武侯区" + "天府大道1号". The chosen county is stored as the code
        // "510107".
        assertEquals(1, saved.size());
        assertEquals("四川省成都市武侯区天府大道1号", saved.get(0).get("fullAddress"));
        assertEquals("510107", saved.get(0).get("countyCode"));

        // The list reloads on resume; editing starts from the row's button, with the labels found in the tree again.
        Activity again = AppStart.start(new Intent(AppStart.app(), AddressListActivity.class));
        // This rows view belongs to the again activity and is used again later for the delete,
        // after the picker has come and gone.
        RecyclerView rows = again.findViewById(R.id.recyclerView);
        AppStart.waitFor(() -> rows.getChildCount() == 1, 5000);
        // The adapter's data holds AddressEntity objects, and getDetail gives only the street
        // part, without the area.
        assertEquals("天府大道1号", ((AddressEntity) ((AddressAdapter) rows.getAdapter()).getData().get(0)).getDetail());
        tap(rows.getChildAt(0).findViewById(R.id.btn_edit));
        Activity edit = follow();
        // Waiting for the county label before reading the province gives the loaded address time
        // to reach the form.
        AppStart.waitFor(() -> "武侯区".equals(text(edit, R.id.txt_county)), 5000);
        assertEquals("四川省", text(edit, R.id.txt_prince));
        type(edit, R.id.edit_user_name, "李四");
        tap(edit, R.id.btn_save);
        AppStart.waitFor(edit::isFinishing, 5000);
        // Saving an edit changes the existing row rather than adding one: the size stays 1 and
        // only the name differs.
        assertEquals(1, saved.size());
        assertEquals("李四", saved.get(0).get("name"));

        // Picking: a tap hands the row back to the caller.
        Activity picker = AppStart.start(new Intent(AppStart.app(), AddressListActivity.class).putExtra("select_mode", true));
        RecyclerView pickRows = picker.findViewById(R.id.recyclerView);
        AppStart.waitFor(() -> pickRows.getChildCount() == 1, 5000);
        // In select mode a row tap finishes the activity at once, with the tapped AddressEntity as
        // the result intent's "address_data" extra.
        tap(pickRows.getChildAt(0));
        assertTrue(picker.isFinishing());
        AddressEntity picked = (AddressEntity) shadowOf(picker).getResultIntent().getSerializableExtra("address_data");
        assertEquals("李四", picked.getName());

        // Deleting asks first.
        tap(rows.getChildAt(0).findViewById(R.id.btn_delete));
        // Delete asks first; after confirming, the again list shows its empty view and the backend
        // table is empty.
        tapInDialog("确定");
        AppStart.waitFor(() -> again.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE, 5000);
        assertTrue(saved.isEmpty());
    }

    /** Picking again for an order: the list opens with the order's address checked. */
    @Test
    public void pickerChecksTheAddressItIsGiven() {
        Backend backend = AppStart.backend();
        backend.table("mall_addresses").clear();
        // The user id ties both inserted rows to the signed-in account, so both show in the list.
        int user = SignIn.as("13811000005", "车主", null).getUserId();
        backend.insert("mall_addresses", Map.of("userId", user, "name", "张三", "phone", "13800000000", "fullAddress", "重庆市渝北区金开大道1号"));
        Map<String, Object> second = backend.insert("mall_addresses", Map.of("userId", user, "name", "李四", "phone", "13800000001", "fullAddress", "四川省成都市武侯区天府大道1号"));
        AddressEntity given = new AddressEntity();
        // The given address carries only the second row's id, and the second row is the one
        // expected to show as checked.
        given.setId(((Number) second.get("id")).longValue());
        Activity picker = AppStart.start(new Intent(AppStart.app(), AddressListActivity.class)
                .putExtra("select_mode", true).putExtra("address_data", given));
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        AppStart.waitFor(() -> rows.getChildCount() == 2, 5000);
        // Rows appear in insertion order here, so child 1 is the second row. Its img_check is
        // visible and drawn from the checked resource, while the first row's is drawn from the
        // unchecked one.
        ImageView first = rows.getChildAt(0).findViewById(R.id.img_check), checked = rows.getChildAt(1).findViewById(R.id.img_check);
        assertEquals(View.VISIBLE, checked.getVisibility());
        assertEquals(R.drawable.mall_icon_address_check_ed, shadowOf(checked.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mall_icon_address_check_nor, shadowOf(first.getDrawable()).getCreatedFromResId());
    }
}

/*
 * Robolectric tests of the star shop for a logged-in user; signIn runs logIn before each test.
 * They cover the balance and tasks, an exchange from the goods list through detail and confirm,
 * the task buttons, the daily task fold and rules, address choice on confirm, and goods tab
 * filtering. A good tapped in the list is stored under PreUtils key student_goods_id; the address
 * test writes that key itself before opening confirm. Balances are checked both on screen and
 * through home_stars on the server.
 */
package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopActivity;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopConfirmExchangeActivity;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopDailyTasksRuleActivity;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopExchangeActivity;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopGoodDetailActivity;
import cn.zenmedor.edr_s.modules.home.earshop.fragment.ShopGoodPageFragment;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.personal.address.activity.AddressListActivity;
import cn.zenmedor.edr_s.modules.workssquare.ExhibitionPaintingPageActivity;
import cn.zenmedor.edr_s.utils.PreUtils;

public class StarShopTest extends HomeTestBase {

    @Before
    public void signIn() {
        logIn("13800000001");
    }

    /**
     * Reads user 1001's balance straight from the server data; a missing entry throws here.
     */
    private static int stars() {
        return server.obj("home_stars").get("1001").getAsInt();
    }

    /** Balance and tasks show; a good goes detail → confirm → exchange, which spends its stars. */
    @Test
    public void exchangeSpendsStarsAndASecondBeyondTheBalanceIsRefused() throws Exception {
        EarShopActivity shop = open(EarShopActivity.class);
        // Starting balance 200: one exchange of 120 fits, a second does not.
        assertEquals("200", ((TextView) shop.findViewById(R.id.tv_star_num)).getText().toString());
        assertEquals(2, rows(shop.findViewById(R.id.rv_daily_tasks)));

        // The first fragment is the all-goods tab. It is marked visible, as show() does for a
        // pager page, and awaitRequests runs before its goods are counted.
        ShopGoodPageFragment all = (ShopGoodPageFragment) shop.getSupportFragmentManager().getFragments().get(0);
        all.setUserVisibleHint(true);
        awaitRequests();
        RecyclerView goods = all.getView().findViewById(R.id.recycler_view);
        assertEquals(4, rows(goods));
        tapRow(goods, 0, R.id.container);
        assertEquals(EarShopGoodDetailActivity.class.getName(), target(shop));
        // Detail is opened below without the started intent, so it depends on this stored id "1".
        assertEquals("1", PreUtils.getString(shop, "student_goods_id", ""));

        EarShopGoodDetailActivity detail = open(EarShopGoodDetailActivity.class);
        assertEquals("画笔套装", ((TextView) detail.findViewById(R.id.tv_good_name)).getText().toString());
        tap(detail.findViewById(R.id.bt_submit));
        Intent confirmIntent = started(detail);
        assertEquals(1, confirmIntent.getIntExtra("goodsType", 0));

        EarShopConfirmExchangeActivity confirm = open(EarShopConfirmExchangeActivity.class, confirmIntent);
        // The confirm screen shows the cost as -120. After submitting, the server balance is 200 −
        // 120 = 80.
        assertEquals("-120", ((TextView) confirm.findViewById(R.id.tv_star_num)).getText().toString());
        tap(confirm.findViewById(R.id.bt_submit));
        Intent result = started(confirm);
        assertEquals(EarShopExchangeActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("兑换成功", ((ShopExchangeModel) result.getSerializableExtra("ShopExchangeModel")).getMsg());
        assertEquals(80, stars());
        assertEquals(1, count("home_exchanges"));

        Thread.sleep(1000); // the submit button ignores a second tap within a second
        // The same good again costs 120 against a balance of 80. It is refused with a toast and no
        // screen, and the balance and exchange count stay unchanged.
        EarShopConfirmExchangeActivity again = open(EarShopConfirmExchangeActivity.class, confirmIntent);
        tap(again.findViewById(R.id.bt_submit));
        assertEquals("红星不足，兑换失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(80, stars());
        assertEquals(1, count("home_exchanges"));
    }

    /** Task buttons: a course task switches MainActivity to the course tab, an activity task opens its exhibition. */
    @Test
    public void taskButtonsGoToTheirPlaces() {
        List<String> types = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        // Collects the "type" extra of every local broadcast on the cart action, so the course
        // task's message can be read after the tap.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                types.add(intent.getStringExtra("type"));
            }
        }, new IntentFilter("android.intent.action.CART_BROADCAST"));
        EarShopActivity shop = open(EarShopActivity.class);
        // Row 0 of the activity tasks opens the exhibition screen and stores banner id 1 under
        // works_square_banner_id.
        tapRow(shop.findViewById(R.id.rv_activity_task), 0, R.id.bt_leave);
        assertEquals(ExhibitionPaintingPageActivity.class.getName(), target(shop));
        assertEquals(1, PreUtils.getInt(shop, "works_square_banner_id", 0));
        // A daily course task broadcasts type "1" and finishes the shop; it opens no screen.
        tapRow(shop.findViewById(R.id.rv_daily_tasks), 0, R.id.bt_leave);
        assertEquals("1", types.get(types.size() - 1));
        assertTrue(shop.isFinishing());
    }

    /** The fold toggle hides the daily tasks and shows them again; the task header opens the rules. */
    @Test
    public void foldToggleAndTaskRules() {
        EarShopActivity shop = open(EarShopActivity.class);
        tap(shop.findViewById(R.id.ll_rv_gone));
        // The first tap folds the list: the hint changes and the daily tasks become GONE. The
        // second tap restores VISIBLE.
        assertEquals("展开", ((TextView) shop.findViewById(R.id.tv_rv_hint)).getText().toString());
        assertEquals(android.view.View.GONE, shop.findViewById(R.id.rv_daily_tasks).getVisibility());
        tap(shop.findViewById(R.id.ll_rv_gone));
        assertEquals(android.view.View.VISIBLE, shop.findViewById(R.id.rv_daily_tasks).getVisibility());

        tap(shop.findViewById(R.id.ll_task));
        assertEquals(EarShopDailyTasksRuleActivity.class.getName(), target(shop));
        EarShopDailyTasksRuleActivity rules = open(EarShopDailyTasksRuleActivity.class);
        // Compared with the server's field instead of a literal, so the test follows whatever rule
        // text the data holds.
        assertEquals(server.obj("home_star_shop").get("daily_tasks_rule").getAsString(),
                ((TextView) rules.findViewById(R.id.tv_rule)).getText().toString());
    }

    /** Confirm shows the default address; picking another one in the address list shows that one on return. */
    @Test
    public void confirmShowsTheDefaultAddressAndAPickedOne() {
        // Copies user 1001's address as a second, non-default entry with id 99. Confirm must still
        // show the default one first.
        JsonObject other = server.find("shipping_address", "user_id", "1001").deepCopy();
        other.addProperty("shipping_address_id", 99);
        other.addProperty("receiving_name", "王爸爸");
        other.addProperty("is_default", 0);
        server.list("shipping_address").add(other);
        // Confirm reads the good from this key; good "3" shows a cost of -60.
        PreUtils.putString(RuntimeEnvironment.getApplication(), "student_goods_id", "3");
        // The controller is kept so the same confirm instance can be paused and resumed after the
        // address is picked.
        ActivityController<EarShopConfirmExchangeActivity> controller = Robolectric.buildActivity(EarShopConfirmExchangeActivity.class).setup();
        awaitRequests();
        EarShopConfirmExchangeActivity confirm = controller.get();
        assertEquals("王妈妈", ((TextView) confirm.findViewById(R.id.tv_user)).getText().toString());
        assertEquals("-60", ((TextView) confirm.findViewById(R.id.tv_star_num)).getText().toString());

        tap(confirm.findViewById(R.id.ll_address));
        Intent pick = started(confirm);
        assertEquals("earshop", pick.getStringExtra("type"));
        AddressListActivity addresses = open(AddressListActivity.class, pick);
        // Row 1 is the added address. Opened with type "earshop", the list finishes on a tap
        // instead of opening anything.
        tapRow(addresses.findViewById(R.id.recycler_address), 1, 0);
        assertTrue(addresses.isFinishing());
        // The picked address reaches confirm with no activity result. It shows only after this
        // pause and resume.
        controller.pause().resume();
        assertEquals("王爸爸", ((TextView) confirm.findViewById(R.id.tv_user)).getText().toString());
    }

    /** A goods tab lists only its type. */
    @Test
    public void goodsTabsFilterByType() {
        EarShopActivity shop = open(EarShopActivity.class);
        // The fourth tab's fragment lists 1 good, against 4 in the first tab, so each tab holds
        // only its own type.
        ShopGoodPageFragment virtual = (ShopGoodPageFragment) shop.getSupportFragmentManager().getFragments().get(3);
        virtual.setUserVisibleHint(true);
        awaitRequests();
        assertEquals(1, rows(virtual.getView().findViewById(R.id.recycler_view)));
    }
}

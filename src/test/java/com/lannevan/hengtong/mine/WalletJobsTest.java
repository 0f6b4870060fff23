/*
 * Robolectric tests cover the wallet screens of the Mine tab (recharge, earnings, withdrawal, bank
 * cards, points, ranking and redeem codes) against the stub server with user 1 logged in. Each
 * test builds a screen, waits with waitFor for its asynchronous data, acts through clicks and
 * checks the UI against the server's state st and the user record. Robolectric does not run the
 * next screen, so a test builds the next screen from the started intent and passes its result back
 * with receiveResult. The helpers item(), click() and text() lay out lists, flush the main looper
 * and read text.
 */
package com.lannevan.hengtong.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.enumer.MainTabEnum;
import com.lannevan.hengtong.ui.main.HomeActivity;
import com.lannevan.hengtong.ui.main.MainActivity;
import com.lannevan.hengtong.ui.main.SingleWebActivity;
import com.lannevan.hengtong.ui.mine.BankCardAddActivity;
import com.lannevan.hengtong.ui.mine.BankCardChoiceActivity;
import com.lannevan.hengtong.ui.mine.BankCardEditActivity;
import com.lannevan.hengtong.ui.mine.JfdhActivity;
import com.lannevan.hengtong.ui.mine.JfdhOkActivity;
import com.lannevan.hengtong.ui.mine.MyAccountActivity;
import com.lannevan.hengtong.ui.mine.WdsyActivity;
import com.lannevan.hengtong.ui.mine.WithdrawActivity;
import com.lannevan.hengtong.ui.mine.YzjfActivity;
import com.lannevan.hengtong.ui.mine.YzphbActivity;
import com.lannevan.stubserver.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The wallet jobs of the Mine tab, each from its screen, against the replacement backend (seeded user 1). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public ServerRule rule = new ServerRule();
    private State st;
    /**
     * The logged-in user's record; its coin and integral are read after server actions, so the
     * tests rely on it reflecting the server's updates.
     */
    private JSONObject user;

    @Before
    public void login() {
        // Every test runs logged in as user 1 before its screen is built.
        user = rule.loginAs("13800138000");
        st = rule.server.state();
    }

    @Test
    public void recharge() throws Exception {
        final MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        final RecyclerView tabs = a.findViewById(R.id.mrv_payTabs);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both the six price tabs and the balance must arrive before any tab is clicked.
                return tabs.getAdapter().getItemCount() == 6 && "1288.50".equals(text(a, R.id.tv_userMoney));
            }
        });
        assertEquals("6.00元", text(item(tabs, 0), R.id.tv_payPrice));
        // Choosing tab 2 and paying creates an order with price 68 and status 0 before the payment
        // pop opens.
        click(item(tabs, 2));
        click(a.findViewById(R.id.btn_pay));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        JSONObject order = st.list("rechargeOrders").getJSONObject(0);
        assertEquals(68.0, order.getDoubleValue("price"), 0);
        assertEquals(0, order.getIntValue("status"));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The pop's Alipay button fails here; the order stays at status 0, the balance is
        // unchanged and the screen stays open.
        click(pay.getContentView().findViewById(R.id.btn_pay)); // 支付宝
        waitToast("支付失败");
        assertFalse(a.isFinishing());
        assertEquals(0, st.list("rechargeOrders").getJSONObject(0).getIntValue("status"));
        assertEquals(1288.5, user.getDoubleValue("coin"), 0);
    }

    @Test
    public void earnings() throws Exception {
        WdsyActivity a = Robolectric.buildActivity(WdsyActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.xrv_wdsy);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Row 0 is a summary with the balance and total earnings; the rows after it are
                // daily entries.
                return rv.getAdapter().getItemCount() == 10 && "1288.5".equals(text(item(rv, 0), R.id.tv_wdye));
            }
        });
        assertEquals("950.7", text(item(rv, 0), R.id.tv_syzj));
        assertEquals("2024-06-10", text(item(rv, 1), R.id.tv_wdsy_name));
        // Row 8 holds a nested list of two entries.
        assertEquals(2, ((RecyclerView) item(rv, 8).findViewById(R.id.mrv_wdsy_item)).getAdapter().getItemCount());
        // The idle scroll event loads the next page; one more daily row arrives, making 11.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // 滑到底部
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 11;
            }
        });
        assertEquals("2024-06-01", text(item(rv, 10), R.id.tv_wdsy_name));
        click(a.findViewById(R.id.btn_goto));
        // The rules button opens a web page whose content comes from the server.
        assertRulesPage(a, "课程售出后");
    }

    @Test
    public void withdraw() throws Exception {
        final WdsyActivity wdsy = Robolectric.buildActivity(WdsyActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1288.5".equals(text(item((RecyclerView) wdsy.findViewById(R.id.xrv_wdsy), 0), R.id.tv_wdye));
            }
        });
        click(wdsy.findViewById(R.id.btn_withdraw));
        // The screen is opened for a result; its intent is reused below to build a second withdraw
        // screen.
        Intent next = shadowOf(wdsy).getNextStartedActivityForResult().intent;
        final WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "中国工商银行（3445）".equals(text(a, R.id.tv_bankName));
            }
        });
        // The balance appears as the amount field's hint.
        assertEquals("1288.5", ((TextView) a.findViewById(R.id.et_money)).getHint().toString());
        click(a.findViewById(R.id.ll_bank_choice));
        Intent toChoice = shadowOf(a).getNextStartedActivityForResult().intent;
        final BankCardChoiceActivity choice = Robolectric.buildActivity(BankCardChoiceActivity.class, toChoice).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rvCount(choice, R.id.rv_bankCard) == 2;
            }
        });
        click(item((RecyclerView) choice.findViewById(R.id.rv_bankCard), 1).findViewById(R.id.ll_bank_item));
        // The choice screen's result is fed back by hand; the withdraw screen then shows the
        // chosen card.
        shadowOf(a).receiveResult(toChoice, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("中国建设银行（2233）", text(a, R.id.tv_bankName));
        click(a.findViewById(R.id.btn_withdraw));
        // An empty amount is refused right away, so no wait is needed.
        assertEquals("提现金额不能为空！", ShadowToast.getTextOfLatestToast());
        withdrawAmount(a, "2000");
        // 2000 is more than the 1288.5 balance.
        waitToast("提现金额不能大于余额");
        withdrawAmount(a, "288.5");
        waitToast("余额提现成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // 1288.5 − 288.5 leaves 1000, and the withdrawal record names card id 2, the card chosen
        // above.
        assertEquals(1000.0, user.getDoubleValue("coin"), 0);
        assertEquals(2, st.list("withdrawals").getJSONObject(0).getIntValue("bankid"));

        // With no cards left, a new withdraw screen sends the user to add one.
        st.list("bankCards").clear();
        final Activity empty = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        waitToast("请先添加银行卡！");
        Intent toAdd = shadowOf(empty).getNextStartedActivityForResult().intent;
        assertEquals(BankCardAddActivity.class.getName(), toAdd.getComponent().getClassName());
        // 先看绑定说明再添加：回来的结果带着附加项，卡单照样重取
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, toAdd).setup().get();
        // Opens the binding notes first; the add screen's result may then carry extras, and the
        // card list must still be fetched again.
        click(add.findViewById(R.id.btn_bdyhksm));
        int[] fields = {R.id.et_userName, R.id.et_bankNum, R.id.et_bankName, R.id.et_bankAddress, R.id.et_phone};
        String[] values = {"李四", "6228480000111122", "中国农业银行", "广州天河支行", "13900000001"};
        for (int i = 0; i < fields.length; i++) ((TextView) add.findViewById(fields[i])).setText(values[i]);
        click(add.findViewById(R.id.tv_code));
        waitToast("验证码已发出");
        ((TextView) add.findViewById(R.id.et_code)).setText(rule.server.smsCode("13900000001", "5"));
        click(add.findViewById(R.id.btn_add_bank));
        waitToast("银行卡添加成功");
        // Delivering the add result makes the withdraw screen fetch the cards again and show the
        // new one.
        shadowOf(empty).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "中国农业银行（1122）".equals(text(empty, R.id.tv_bankName));
            }
        });
    }

    @Test
    public void bankCards() throws Exception {
        final BankCardChoiceActivity choice = Robolectric.buildActivity(BankCardChoiceActivity.class).setup().get();
        final RecyclerView rv = choice.findViewById(R.id.rv_bankCard);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rvCount(choice, R.id.rv_bankCard) == 2;
            }
        });
        // 添加：六项检查依次提示，验证码取自服务器日志
        click(choice.findViewById(R.id.btn_add_bank));
        Intent toAdd = shadowOf(choice).getNextStartedActivityForResult().intent;
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, toAdd).setup().get();
        int[] fields = {R.id.et_userName, R.id.et_bankNum, R.id.et_bankName, R.id.et_bankAddress, R.id.et_phone, R.id.et_code};
        String[] msgs = {"持卡人姓名不能为空！", "银行账号不能为空！", "银行名称不能为空！", "开户行名称不能为空！", "手机号不能为空！", "验证码不能为空！"};
        String[] values = {"李四", "6228480000111122", "中国农业银行", "广州天河支行", "13900000001"};
        // Each submit shows the next field's prompt; after each one the field is filled, except
        // the code, which is filled only after sending.
        for (int i = 0; i < msgs.length; i++) {
            click(add.findViewById(R.id.btn_add_bank));
            assertEquals(msgs[i], ShadowToast.getTextOfLatestToast());
            if (i < values.length) ((TextView) add.findViewById(fields[i])).setText(values[i]);
        }
        click(add.findViewById(R.id.tv_code));
        waitToast("验证码已发出");
        ((TextView) add.findViewById(R.id.et_code)).setText(rule.server.smsCode("13900000001", "5"));
        click(add.findViewById(R.id.btn_add_bank));
        waitToast("银行卡添加成功");
        // After the add screen's result is delivered, the list fetches again and grows from 2 to 3
        // cards.
        shadowOf(choice).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rvCount(choice, R.id.rv_bankCard) == 3;
            }
        });
        assertEquals("中国农业银行", text(item(rv, 2), R.id.tv_bankName));

        // 编辑：预填后改开户行
        click(item(rv, 2).findViewById(R.id.btn_edit));
        final BankCardEditActivity edit = Robolectric.buildActivity(BankCardEditActivity.class,
                shadowOf(choice).getNextStartedActivityForResult().intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "13900000001".equals(text(edit, R.id.et_phone));
            }
        });
        ((TextView) edit.findViewById(R.id.et_bankAddress)).setText("广州越秀支行");
        click(edit.findViewById(R.id.tv_code));
        waitToast("验证码已发出");
        ((TextView) edit.findViewById(R.id.et_code)).setText(rule.server.smsCode("13900000001", "5"));
        click(edit.findViewById(R.id.btn_edit_bank));
        waitToast("银行卡编辑成功");
        // The new card has id 3, the third card after the two seeded ones.
        assertEquals("广州越秀支行", st.byId("bankCards", 3).getString("openBankName"));

        // 删除
        click(item(rv, 0).findViewById(R.id.btn_delete));
        waitToast("删除银行卡成功");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rvCount(choice, R.id.rv_bankCard) == 2;
            }
        });
        assertEquals(null, st.byId("bankCards", 1));
    }

    @Test
    public void points() throws Exception {
        final YzjfActivity a = Robolectric.buildActivity(YzjfActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.xrv_yzjf);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Row 0 is a summary; its figures agree, as 800 total less 300 used leaves 500.
                return rv.getAdapter().getItemCount() == 9 && "500".equals(text(item(rv, 0), R.id.tv_wdyz));
            }
        });
        assertEquals("800", text(item(rv, 0), R.id.tv_ljyz));
        assertEquals("300", text(item(rv, 0), R.id.tv_yyyz));
        assertEquals("2024-06-09", text(item(rv, 1), R.id.tv_yzjf_name));
        // The idle scroll event loads one more dated row, making 10; its nested list has two
        // entries.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // 滑到底部
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 10;
            }
        });
        assertEquals(2, ((RecyclerView) item(rv, 9).findViewById(R.id.mrv_yzjf_item)).getAdapter().getItemCount());
        click(item(rv, 0).findViewById(R.id.btn_yzph));
        assertEquals(YzphbActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(item(rv, 0).findViewById(R.id.btn_jfdh));
        // The redeem screen is opened for a result, so the intent is read from the for-result
        // queue.
        assertEquals(JfdhActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(a.findViewById(R.id.btn_goto));
        assertRulesPage(a, "研值积分");
    }

    @Test
    public void ranking() throws Exception {
        final YzphbActivity a = Robolectric.buildActivity(YzphbActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.xrv_yzphb);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 4;
            }
        });
        // The header shows this user's own rank and points, apart from the rows.
        assertEquals("第2名", text(a, R.id.tv_userRank));
        assertEquals("800", text(a, R.id.tv_userIntegral));
        assertEquals("李明", text(item(rv, 1), R.id.tv_userName));
        assertEquals("1500", text(item(rv, 1), R.id.tv_userIntegral));
        assertEquals("3", text(item(rv, 3), R.id.tv_userRank));
        // 短页关了加载更多；多了二十人，下拉刷新后能翻到第二页
        for (int i = 0; i < 20; i++) {
            JSONObject u = new JSONObject();
            u.put("fullName", "用户" + i);
            st.add("users", u);
        }
        a.onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 21;
            }
        });
        // Called only to lay out the list through its last row before the scroll event; the
        // returned view is not used.
        item(rv, 20);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The next page brings the total from 21 to 24.
                return rv.getAdapter().getItemCount() == 24;
            }
        });
    }

    @Test
    public void redeemCode() throws Exception {
        JfdhActivity a = Robolectric.buildActivity(JfdhActivity.class).setup().get();
        click(a.findViewById(R.id.btn_jfdh));
        // An empty code is refused without a server call.
        assertEquals("兑换码不能为空！", ShadowToast.getTextOfLatestToast());
        redeem(a, "NOPE");
        waitToast("兑换码不存在");
        redeem(a, "HT2024A");
        waitToast("积分兑换成功");
        redeem(a, "HT2024A");
        waitToast("兑换码已被使用");
        // Both figures rise by the same amount from the 500 and 800 that the points screen shows
        // for this user.
        assertEquals(600, user.getIntValue("integral"));
        assertEquals(900, user.getIntValue("integralTotal"));
        Intent ok = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(JfdhOkActivity.class.getName(), ok.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Puts the main screen on tab 4, so the switch back to the home tab below can be seen.
        click(main.findViewById(MainTabEnum.TAB4.getId()));
        JfdhOkActivity done = Robolectric.buildActivity(JfdhOkActivity.class, ok).setup().get();
        click(done.findViewById(R.id.btn_fhsy));
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // The button on the result screen starts the main screen and also turns the existing one
        // back to its home tab.
        assertSame(HomeActivity.class, main.getLocalActivityManager().getCurrentActivity().getClass());
    }

    private void redeem(Activity a, String code) {
        // Resetting toasts means waitToast must see a toast from this click, even if the same text
        // showed earlier.
        ShadowToast.reset();
        ((TextView) a.findViewById(R.id.et_jfdh)).setText(code);
        click(a.findViewById(R.id.btn_jfdh));
    }

    private void withdrawAmount(Activity a, String amount) {
        // As in redeem, a stale toast with the same text cannot satisfy the next wait.
        ShadowToast.reset();
        ((TextView) a.findViewById(R.id.et_money)).setText(amount);
        click(a.findViewById(R.id.btn_withdraw));
    }

    /** The rules page that btn_goto opened shows the server's page content. */
    private static void assertRulesPage(Activity from, String content) throws Exception {
        final SingleWebActivity web = Robolectric.buildActivity(SingleWebActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        final WebView wv = web.findViewById(R.id.mWebView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The content is loaded with loadDataWithBaseURL once the server answers, so the
                // test polls for it.
                return shadowOf(wv).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains(content));
    }

    private static void click(View v) {
        v.performClick();
        // Idling runs the work the click posted on the main looper before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> c) throws Exception {
        // Polls the condition through ServerRule's waitFor.
        ServerRule.waitFor(c);
    }

    private static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static String text(Activity a, int id) {
        // Searches the whole decor view, so views in the window that are outside the content view
        // are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items, not the rows currently attached.
     */
    private static int rvCount(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** The row at pos, after laying the list out tall enough to hold every row. */
    private static View item(RecyclerView rv, int pos) {
        // A layout 20000 px tall gives each row a bound holder, so
        // findViewHolderForAdapterPosition does not return null for the positions the tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}

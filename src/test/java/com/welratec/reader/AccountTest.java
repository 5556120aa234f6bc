/*
 * Drives the account screens under Robolectric. Each test builds an activity from an intent, types
 * into its fields and clicks its buttons. It then waits for the background answer from
 * ReaderServer before checking AppSetting, the local database, the shown texts or the next started
 * activity. Screens are chained by hand: the test takes the intent one screen started, builds the
 * next screen from it, and feeds result codes back with receiveResult. Tests that open profile
 * screens first store a signed-in user through AppSetting.setUserInfo.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.standin.AccountMethods;
import com.welratec.standin.ReaderServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in, register, log out; see and change the profile. */
public class AccountTest extends ReaderTestBase {

    /**
     * The application context every test shares; AppSetting reads and writes the user through it,
     * so what a screen stores is what the asserts see.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void logInStoresTheUserAndReturnsWhereItCameFrom() {
        // The fromClass extra names the screen to return to, and the test later expects the
        // started activity to be exactly that class.
        Intent intent = new Intent(app, LoginActivity.class).putExtra("fromClass", PersonalActivity.class.getName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.email_edit, "reader@example.com");
        type(login, R.id.passwd_edit, "reader123");
        // The login finishes in the background, so the asserts wait for the screen to finish
        // rather than checking right after the click.
        login.findViewById(R.id.login_btn).performClick();

        waitUntil("login", login::isFinishing);
        // 10001 is the id the server gives this account, and the profile tests below seed the same
        // id by hand.
        assertEquals("10001", AppSetting.getUserID(app));
        assertEquals("reader@example.com", AppSetting.getUserName(app));
        assertEquals(PersonalActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_edit, "reader@example.com");
        type(login, R.id.passwd_edit, "not-the-password");
        login.findViewById(R.id.login_btn).performClick();

        // The failure arrives as an alert dialog carrying the server's message, and no user may be
        // stored while the login screen stays open.
        waitUntil("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(AppSetting.isLogin(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerByEmailLogsInAndClosesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_btn).performClick();
        // Register is started for a result, so its intent comes from the for-result queue and is
        // used to build the register screen.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.email_edit, "new.reader@example.com");
        type(register, R.id.passwd_edit, "secret1");
        type(register, R.id.passwd_edit_again, "secret1");
        register.findViewById(R.id.register_btn).performClick();

        waitUntil("registered and logged in", () -> AppSetting.isLogin(app));
        // Extra idling lets any delayed step after the login run before the screen's finishing and
        // result code are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(register.isFinishing());
        assertEquals("new.reader@example.com", AppSetting.getUserName(app));
        // Register ends with result code 2, and passing that same code back to the login screen is
        // what makes it finish.
        assertEquals(2, shadowOf(register).getResultCode());
        shadowOf(login).receiveResult(toRegister, 2, null);
        assertTrue(login.isFinishing());
        assertNoAddressHolds("secret1");
    }

    @Test
    public void registerByPhoneChecksTheCodeThenLogsIn() {
        String mobile = "13712345678";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Tapping tv_phone switches the form to phone registration; the email field then takes the
        // mobile number, and no second password is typed.
        register.findViewById(R.id.tv_phone).performClick();
        type(register, R.id.email_edit, mobile);
        type(register, R.id.passwd_edit, "secret1");
        register.findViewById(R.id.register_btn).performClick();
        Intent toCheck = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(PhoneCheckActivity.class.getName(), toCheck.getComponent().getClassName());

        PhoneCheckActivity check = Robolectric.buildActivity(PhoneCheckActivity.class, toCheck).setup().get();
        assertEquals(mobile, text(check, R.id.tv_phone_num_value));
        // The get-code button turning unclickable is the sign that a code was sent; captchaSentTo
        // then gives the code issued for that number.
        waitUntil("verify code sent", () -> !check.findViewById(R.id.btn_getkey).isClickable());
        type(check, R.id.et_phone_check_num, AccountMethods.captchaSentTo(mobile));
        check.findViewById(R.id.btn_submit).performClick();

        waitUntil("registered", check::isFinishing);
        // 3 is the code the phone check returns once the registration is done.
        assertEquals(3, shadowOf(check).getResultCode());
        assertEquals(mobile, AppSetting.getUserName(app));
        // Logging out first means the login that follows code 3 can be seen by waiting for isLogin
        // to turn true again.
        AppSetting.logout(app);
        shadowOf(register).receiveResult(toCheck, 3, null);
        waitUntil("logged in", () -> AppSetting.isLogin(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After that login the register screen ends with 2, the same code the email path hands
        // back to the login screen.
        assertEquals(2, shadowOf(register).getResultCode());
        assertNoAddressHolds("secret1");
    }

    /** The password went to the user server in a request's body, never in its address. */
    private static void assertNoAddressHolds(String password) {
        // Every recorded address is checked, and the failure message is the offending address
        // itself.
        for (String address : ReaderServer.requested) {
            assertFalse(address, address.contains("readerUserMethod") && address.contains("password=" + password));
        }
    }

    @Test
    public void invalidMobileNumbersAreRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.tv_phone).performClick();
        // Seven digits are too few for a mobile number, so a toast refuses it and no activity is
        // started.
        type(register, R.id.email_edit, "1371234");
        type(register, R.id.passwd_edit, "secret1");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        // The same phone-number rule is then checked on the profile screen: 23800138000 is refused
        // there, and the screen stays open.
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        Intent intent = new Intent(app, ChangeUserInfoActivity.class).putExtra("titleName", "手机")
                .putExtra("userType", Constant.InfoType.PHONE.getType()).putExtra("phone", "13800138000");
        ChangeUserInfoActivity change = Robolectric.buildActivity(ChangeUserInfoActivity.class, intent).setup().get();
        type(change, R.id.user_info, "23800138000");
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals(app.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void personalCentreAndAccountShowTheProfile() {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("reader@example.com", text(personal, R.id.accout_name));
        // The balance shows later than the name, hence the wait; the check only needs 25.00
        // somewhere in the text.
        waitUntil("balance", () -> text(personal, R.id.accout_price).contains("25.00"));

        personal.findViewById(R.id.personal_iv).performClick();
        // The account screen is built from the intent that personal_iv started, so its extras are
        // whatever the personal screen passes.
        Intent toAccount = shadowOf(personal).getNextStartedActivity();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, toAccount).setup().get();
        waitUntil("profile", () -> "阅读者".equals(text(account, R.id.nick_name)));
        assertEquals("张明", text(account, R.id.user_name));
        assertEquals("13800138000", text(account, R.id.phone));
        assertEquals("北京市北京市海淀区中关村大街1号", text(account, R.id.address));
        assertEquals("100080", text(account, R.id.post_code));
    }

    @Test
    public void changedNickNameIsSavedAndShown() {
        AppSetting.setUserInfo(app, "editor@example.com", "10002");
        // The controller is kept so the screen can be paused and resumed later, after the change
        // is saved.
        ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class,
                new Intent(app, AccountActivity.class).putExtra("accoutName", "editor@example.com")).setup();
        AccountActivity account = screen.get();
        waitUntil("profile", () -> "编辑".equals(text(account, R.id.nick_name)));
        account.findViewById(R.id.change_nick_name).performClick();

        ChangeUserInfoActivity change = Robolectric
                .buildActivity(ChangeUserInfoActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        assertEquals("编辑", text(change, R.id.user_info));
        type(change, R.id.user_info, "夜读人");
        change.findViewById(R.id.btn_submit).performClick();

        waitUntil("saved", change::isFinishing);
        // The new alias has to be in the local MY_ACCOUNT record for user 10002 before the first
        // screen is resumed and checked.
        waitUntil("stored in MY_ACCOUNT", () -> {
            com.welratec.reader.bean.UserInfo stored = new SQLiteUtil(app).getMyAccount("10002");
            return stored != null && "夜读人".equals(stored.getAlias());
        });
        screen.pause().resume();
        assertEquals("夜读人", text(account, R.id.nick_name));
        // A newly built screen fetches the profile again, so seeing the new name there shows the
        // server kept it.
        AccountActivity again = accountOf("editor@example.com");
        waitUntil("server keeps it", () -> "夜读人".equals(text(again, R.id.nick_name)));
    }

    @Test
    public void addressIsPickedFromProvinceCityAndRegionLists() {
        AppSetting.setUserInfo(app, "editor@example.com", "10002");
        AccountActivity account = accountOf("editor@example.com");
        // Waiting until the stored address shows its province makes sure the profile has loaded
        // before the address row is opened.
        waitUntil("profile", () -> text(account, R.id.address).startsWith("浙江省"));
        account.findViewById(R.id.address_layout).performClick();

        ChangeUserInfoActivity change = Robolectric
                .buildActivity(ChangeUserInfoActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        // The same list view serves each level in turn, so each pick waits for its name to appear
        // before clicking it.
        pick(change, "广东省");
        pick(change, "深圳市");
        pick(change, "南山区");
        // The area line joins the three picks with spaces, while the saved address below joins
        // them without spaces and adds the street.
        assertEquals("广东省 深圳市 南山区", text(change, R.id.area));
        type(change, R.id.user_info, "科技园3号");
        change.findViewById(R.id.btn_submit).performClick();

        waitUntil("saved", change::isFinishing);
        AccountActivity again = accountOf("editor@example.com");
        waitUntil("new address", () -> "广东省深圳市南山区科技园3号".equals(text(again, R.id.address)));
    }

    @Test
    public void offlineTheFieldRowsWaitForTheProfileAndThePasswordRowOpens() {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        // With no active network, the nick-name row opens nothing, while the password row still
        // opens its edit screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AccountActivity account = accountOf("reader@example.com");
        account.findViewById(R.id.change_nick_name).performClick();
        assertNull(shadowOf(account).getNextStartedActivity());
        account.findViewById(R.id.change_password).performClick();
        assertEquals(ChangeUserInfoActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheUser() {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        AccountActivity account = accountOf("reader@example.com");
        // Logout asks first; clicking the positive button and idling the main looper lets the
        // confirm handler run.
        account.findViewById(R.id.logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppSetting.isLogin(app));
        assertTrue(account.isFinishing());
        // The last user name outlives the logout, even though isLogin is now false.
        assertEquals("reader@example.com", AppSetting.getLastUserName(app));
    }

    /**
     * Builds and sets up a new account screen each call, with the user name in the accoutName
     * extra.
     */
    private AccountActivity accountOf(String userName) {
        Intent intent = new Intent(app, AccountActivity.class).putExtra("accoutName", userName);
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    /** Waits for the address list to hold name and clicks it. */
    private static void pick(Activity activity, String name) {
        ListView list = activity.findViewById(R.id.address_listview);
        // The wait only shows that the name is there, so its position is looked up again to click
        // it.
        waitUntil(name, () -> position(list, name) >= 0);
        int i = position(list, name);
        // performItemClick needs a row view, so the adapter builds one for position i; i serves as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /**
     * Returns the index of the first AddressInfo whose name equals name, or -1 while there is no
     * adapter or no match; for items 北京市 and 广东省, asking for 广东省 gives 1.
     */
    private static int position(ListView list, String name) {
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.welratec.reader.bean.AddressInfo) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Reads any TextView, EditText included, as a plain string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Covers the passwords feature through MainActivity's rbPwd tab and AddPwdActivity. Saved
 * passwords are MyPwd records stored through LitePal, and configured networks are added to the
 * shadow WifiManager. Helpers read the rows of the RecyclerView with id rv under a root, open the
 * sheet by tapping a row, and fill the add and edit dialogs, collecting their error toasts in
 * order. State checks compare both the visible rows and the stored records.
 */
package com.zt.wifiassistant.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.bean.MyPwd;
import com.zt.wifiassistant.ui.AddPwdActivity;
import com.zt.wifiassistant.ui.CommonPwdFragment;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.MyPwdFragment;
import com.zt.wifiassistant.ui.PwdFragment;
import com.zt.wifiassistant.util.WiFiAdmin;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The passwords tab, my passwords, adding passwords, common passwords. */
@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {
  /**
   * The current test's application; configure and clipboard use its WifiManager and clipboard.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Set by openPasswordsTab and kept, so a test can pause and resume the same MainActivity.
   */
  private ActivityController<MainActivity> main;

  @Before
  public void setUp() throws Exception {
    // WiFiAdmin keeps the application it was first given; each test has a new one.
    Field instance = WiFiAdmin.class.getDeclaredField("instance");
    // The static field is reset by reflection; with it null, WiFiAdmin picks up this test's
    // application instead of one from an earlier test.
    instance.setAccessible(true);
    instance.set(null, null);
  }

  @Test
  public void passwordsTab_myAndCommonPasswordPages() {
    PwdFragment tab = openPasswordsTab();
    TabLayout tabs = tab.requireView().findViewById(R.id.tabLayout);
    assertEquals("我的密码", tabs.getTabAt(0).getText().toString());
    assertEquals("常用密码", tabs.getTabAt(1).getText().toString());
    ViewPager vp = tab.requireView().findViewById(R.id.vp);
    // The first page is visible when the tab opens; selecting tab 1 moves the pager and makes the
    // common page visible.
    assertTrue(page(tab, 0).isSupportVisible());
    tabs.getTabAt(1).select();
    idle();
    assertEquals(1, vp.getCurrentItem());
    assertTrue(page(tab, 1).isSupportVisible());
  }

  @Test
  public void myPasswords_listedOnResume_copyFromSheet_addOpensAddScreen() {
    save("Home", "homepass1");
    PwdFragment tab = openPasswordsTab();
    View my = page(tab, 0).requireView();
    // Only the record saved before the launch is listed at first.
    assertEquals(Arrays.asList("Home homepass1"), rows(my));
    save("Office", "office123");
    // The list is read on resume, so the record saved after the launch shows only after pause and
    // resume.
    main.pause().resume();
    idle();
    assertEquals(Arrays.asList("Home homepass1", "Office office123"), rows(my));

    // Row 1 is Office; the sheet it opens names that SSID and copies its password.
    Dialog sheet = tapRow(my, 1);
    assertEquals("Office", text(sheet, R.id.tvSsid));
    sheet.findViewById(R.id.tvCopy).performClick();
    assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    assertEquals("office123", clipboard());
    assertFalse(sheet.isShowing());

    my.findViewById(R.id.ivAdd).performClick();
    assertEquals(AddPwdActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void addPasswords_configuredWithoutSavedPassword_addSavesAndRemovesRow() {
    save("Office", "office123");
    // Office already has a saved password, so of the three configured networks only Home and Cafe
    // are offered.
    configure("Home", "Office", "Cafe");
    View root = Robolectric.buildActivity(AddPwdActivity.class).setup().get()
        .getWindow().getDecorView();
    idle();
    assertEquals(Arrays.asList("Home", "Cafe"), rows(root));
    // Adding a password for Cafe stores it and removes its row from the list.
    addInRow(root, 1, "cafepass");
    assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList("Home"), rows(root));
    assertEquals(Arrays.asList("Office office123", "Cafe cafepass"), stored());
  }

  @Test
  public void commonPasswords_rankedAndCopied() {
    View common = page(openPasswordsTab(), 1).requireView();
    RecyclerView rv = common.findViewById(R.id.rv);
    // The second row of the ranked list, labelled TOP2.
    View second = rv.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("TOP2", ((TextView) second.findViewById(R.id.tvPos)).getText().toString());
    assertEquals("123456789", ((TextView) second.findViewById(R.id.tvPwd)).getText().toString());
    second.findViewById(R.id.btnCopy).performClick();
    assertEquals("123456789", clipboard());
    assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void editDialog_checksInOrder_thenRowReplacedInPlace() {
    save("Home", "homepass1");
    save("Office", "office123");
    View my = page(openPasswordsTab(), 0).requireView();
    // Opens the edit dialog from the sheet of row 0, Home.
    tapRow(my, 0).findViewById(R.id.tvEdit).performClick();
    idle();
    Dialog edit = ShadowDialog.getLatestDialog();
    // Each invalid pair must fail with its own message: empty name first, then empty password,
    // then a password of 7 characters, one under the 8-character minimum.
    assertEquals(Arrays.asList("WiFi名称不能为空", "WiFi密码不能为空", "WiFi密码不能小于8位"),
        submitFailing(edit, new String[][] {{"", "x"}, {"Home", ""}, {"Home", "1234567"}}));
    fill(edit, "Home-2", "12345678");
    edit.findViewById(R.id.ok).performClick();
    assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    assertFalse(edit.isShowing());
    idle();
    // The edited row keeps its place in the list, while storage now lists Office first and the
    // edited Home record last.
    assertEquals(Arrays.asList("Home-2 12345678", "Office office123"), rows(my));
    assertEquals(Arrays.asList("Office office123", "Home-2 12345678"), stored());
  }

  @Test
  public void delete_removesTheTappedRowOnly_anotherOfThatSsidStays() {
    save("Cafe", "cafepass");
    save("Home", "homepass1");
    save("Home", "homepass2");
    View my = page(openPasswordsTab(), 0).requireView();
    // Row 1 is the first Home record; only it is deleted, and the other record with that SSID
    // stays.
    tapRow(my, 1).findViewById(R.id.tvDelete).performClick();
    idle();
    assertEquals(Arrays.asList("Cafe cafepass", "Home homepass2"), stored());
    assertEquals(Arrays.asList("Cafe cafepass", "Home homepass2"), rows(my));
  }

  @Test
  public void addScreen_rowAndManualChecksInOrder() {
    configure("Home");
    AddPwdActivity activity = Robolectric.buildActivity(AddPwdActivity.class).setup().get();
    View root = activity.getWindow().getDecorView();
    idle();
    // An empty password and then a 7-character one are refused by the row's add button, and the
    // row stays in the list.
    addInRow(root, 0, "");
    assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    addInRow(root, 0, "1234567");
    assertEquals("密码不能小于8位", ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList("Home"), rows(root));

    // The rows have add buttons of the same id: the manual one follows the list.
    ViewGroup page = (ViewGroup) root.findViewById(R.id.rv).getParent();
    // indexOfChild locates the list in its parent, and the next child is the manual add button.
    page.getChildAt(page.indexOfChild(root.findViewById(R.id.rv)) + 1).performClick();
    idle();
    Dialog manual = ShadowDialog.getLatestDialog();
    assertEquals("手动添加WiFi", text(manual, R.id.title));
    assertEquals(Arrays.asList("WiFi名称不能为空", "WiFi密码不能为空", "WiFi密码不能小于8位"),
        submitFailing(manual, new String[][] {{"", "x"}, {"Lab", ""}, {"Lab", "1234567"}}));
    // None of the refused manual submissions stored a record.
    assertTrue(stored().isEmpty());
    fill(manual, "Lab", "labpass1");
    manual.findViewById(R.id.ok).performClick();
    assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    assertFalse(manual.isShowing());
    assertEquals(Arrays.asList("Lab labpass1"), stored());
  }

  /** MainActivity joins the passwords tab as its rbPwd tab. */
  private PwdFragment openPasswordsTab() {
    // The controller is kept in main for later lifecycle calls; idle lets the tab switch finish
    // before the fragments are searched.
    main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.rbPwd).performClick();
    idle();
    for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof PwdFragment) return (PwdFragment) f;
    }
    throw new AssertionError("no passwords tab");
  }

  private static me.yokeyword.fragmentation.SupportFragment page(PwdFragment tab, int index) {
    // Index 0 selects MyPwdFragment and any other index selects CommonPwdFragment, found by type
    // among the tab's child fragments.
    Class<?> type = index == 0 ? MyPwdFragment.class : CommonPwdFragment.class;
    for (Fragment f : tab.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return (me.yokeyword.fragmentation.SupportFragment) f;
    }
    throw new AssertionError("no page " + index);
  }

  private static void save(String ssid, String pwd) {
    // Every record gets the same fixed time string; only SSID and password differ between records.
    new MyPwd(ssid, pwd, "2024/01/01 10:00:00").save();
  }

  private static List<String> stored() {
    List<String> rows = new ArrayList<>();
    // Reads all MyPwd records in the order LitePal returns them, each as "ssid password".
    for (MyPwd p : LitePal.findAll(MyPwd.class)) rows.add(p.getSsid() + " " + p.getPwd());
    return rows;
  }

  private void configure(String... ssids) {
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    for (String ssid : ssids) {
      WifiConfiguration c = new WifiConfiguration();
      // The SSID is wrapped in double quotes, the form WifiConfiguration uses for a text SSID.
      c.SSID = "\"" + ssid + "\"";
      wifi.addNetwork(c);
    }
  }

  /** Each row as "ssid password" (the password left out where the row has none shown). */
  private static List<String> rows(View root) {
    // Idles first so pending list updates are laid out; only the RecyclerView's attached children
    // are read, which covers the short lists used here.
    idle();
    RecyclerView rv = root.findViewById(R.id.rv);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      TextView pwd = row.findViewById(R.id.tvPassword);
      rows.add(((TextView) row.findViewById(R.id.tvSsid)).getText()
          + (pwd == null ? "" : " " + pwd.getText()));
    }
    return rows;
  }

  private static Dialog tapRow(View root, int position) {
    RecyclerView rv = root.findViewById(R.id.rv);
    // The tap opens a dialog, taken as the latest one shown.
    rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
    return ShadowDialog.getLatestDialog();
  }

  private static void addInRow(View root, int position, String pwd) {
    RecyclerView rv = root.findViewById(R.id.rv);
    View row = rv.findViewHolderForAdapterPosition(position).itemView;
    ((EditText) row.findViewById(R.id.etPwd)).setText(pwd);
    // No idle follows the click; callers read the toast directly, or call rows, which idles first.
    row.findViewById(R.id.btnAdd).performClick();
  }

  /** Submits each (name, password) pair; the dialog must stay open. Returns the toasts. */
  private static List<String> submitFailing(Dialog dialog, String[][] inputs) {
    List<String> toasts = new ArrayList<>();
    for (String[] input : inputs) {
      fill(dialog, input[0], input[1]);
      dialog.findViewById(R.id.ok).performClick();
      // Each attempt's toast is recorded even when it repeats an earlier one, and a dialog that
      // has closed fails the test at once.
      toasts.add(ShadowToast.getTextOfLatestToast());
      assertTrue(dialog.isShowing());
    }
    return toasts;
  }

  private static void fill(Dialog dialog, String ssid, String pwd) {
    ((EditText) dialog.findViewById(R.id.etSsid)).setText(ssid);
    ((EditText) dialog.findViewById(R.id.etPwd)).setText(pwd);
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  private String clipboard() {
    ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copied text is read back from the first item of the primary clip.
    return cm.getPrimaryClip().getItemAt(0).getText().toString();
  }

  private static void idle() {
    // Runs 100 ms of main-looper time, enough for posted work and short delays in these screens.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }
}

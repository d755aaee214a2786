/*
 * Runs the profile screens under Robolectric against a stub server that is started once for the
 * class. The tests cover first-time profile creation, adding a profile with a picked birthday and
 * a cropped, uploaded avatar, editing, switching, deleting, refusing to delete the main profile,
 * and the list at three profiles and offline. Each test logs in as a new account through
 * ProfileTestSupport.login, opens a screen through IntentUtils and acts on views by id or text. It
 * then waits for the stub server's profile records, ProfileDB and the list rows to agree with what
 * it did. photo builds the picture the avatar test hands back as the gallery's choice.
 */
package com.torvolio.profile;

import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.toastText;
import static com.torvolio.TestSupport.waitUntil;
import static com.torvolio.profile.ProfileTestSupport.BIRTHDAY;
import static com.torvolio.profile.ProfileTestSupport.find;
import static com.torvolio.profile.ProfileTestSupport.login;
import static com.torvolio.profile.ProfileTestSupport.rows;
import static com.torvolio.profile.ProfileTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.widget.WheelView;

import com.torvolio.TestSupport;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.profile.activity.FirstTimeAddProfileActivity;
import com.torvolio.profile.activity.ProfileAddActivity;
import com.torvolio.profile.activity.ProfileListActivity;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.baseapp.ui.view.LeftTextRightChooseView;
import com.ixlevia.common.WmsCommon;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ProfileApi;
import stubserver.StubServer;

/** The profile screens as the app joins them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Shared by every test; each login registers a new account, so one test's profiles never show
     * in another's.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    @Test
    public void firstTimeProfileAfterRegisteringThenMain() throws Exception {
        // No profile names, so the account starts with no profiles, as a newly registered one
        // does.
        String mobile = login(server);
        // what the login does for an account without profiles
        IntentUtils.goToFirstTimeAddProfile();
        FirstTimeAddProfileActivity screen = startedActivity(FirstTimeAddProfileActivity.class);
        View finish = screen.findViewById(R.id.id_finish);
        // Finish starts disabled; after the name and this click it must become enabled, which the
        // wait below checks.
        assertFalse(finish.isEnabled());
        ((EditText) screen.findViewById(R.id.id_name)).setText("王小明");
        screen.findViewById(R.id.RgNu).performClick();
        // Enabling may follow the input asynchronously, hence a wait rather than an assertion.
        waitUntil("the finish button enabled", finish::isEnabled);
        // the picker opens on today; confirming it unmoved keeps today
        screen.findViewById(R.id.ll_birthday_select).performClick();
        screen.findViewById(R.id.tv_birthday_confirm).performClick();
        // Today formatted with the default locale's pattern yyyy/MM/dd, the form the label shows
        // on this screen.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) screen.findViewById(R.id.tv_select_birthday)).getText().toString());

        finish.performClick();
        // Saving goes through the network asynchronously, so the test waits for the server to hold
        // exactly one profile.
        waitUntil("the profile on the server", () -> server.profiles().list(mobile).size() == 1);
        ProfileApi.Profile saved = server.profiles().list(mobile).get(0);
        assertEquals("王小明", saved.name);
        assertEquals(2, saved.gender);
        // The only profile of the account is saved as its main one.
        assertTrue(saved.main);
        // The saved birthday in milliseconds, formatted back to a day, must be today.
        assertEquals(today, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(saved.birthday)));
        // kept as the main and current profile; then the screen asks for main (a later module, no route yet)
        waitUntil("the profile cached", () -> ProfileDB.getCurrent() != null);
        assertEquals(saved.profileId, ProfileDB.getCurrent().getId());
        assertTrue(ProfileDB.getCurrent().isMain());
        // The account counts as logged in once its first profile exists.
        assertTrue(App.get().isLogined());
    }

    @Test
    public void addSecondProfileWithBirthdayAndAvatar() throws Exception {
        // One profile, 张三, which becomes the main one; the OSS token is needed for the avatar
        // upload.
        String mobile = login(server, "张三");
        ProfileTestSupport.fetchOssToken();
        IntentUtils.goToProfileManager();
        ProfileListActivity list = startedActivity(ProfileListActivity.class);
        list.findViewById(R.id.id_add_profile).performClick();
        ProfileAddActivity add = startedActivity(ProfileAddActivity.class);

        ((LeftTextRightArrowView) add.findViewById(R.id.id_name)).getRightEditText().setText("李四");
        // The first choice of the sex chooser; the saved gender is checked as 1 below.
        add.findViewById(R.id.id_choose_sex).findViewById(com.ixlevia.baseapp.R.id.id_first_cehck).performClick();

        // birthday from the date picker: 1990, its first month and day
        add.findViewById(R.id.id_choose_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = find(picker.getWindow().getDecorView(), WheelView.class);
        // Index 0 of the year wheel is 1900, so index 1990 − 1900 = 90 selects 1990; month and day
        // stay on their first entries, giving 1990-01-01.
        wheels.get(0).setSelectedIndex(1990 - 1900);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        // This screen shows yyyy-MM-dd, unlike the yyyy/MM/dd of the first-time screen.
        assertEquals("1990-01-01", ((LeftTextRightArrowView) add.findViewById(R.id.id_choose_birthday)).getRightText());

        // avatar: the permission asked for, a picture from the gallery, cropped, uploaded
        add.findViewById(R.id.id_avatar).performClick();
        Dialog warm = ShadowDialog.getLatestDialog();
        // Confirming the notice dialog leads to the permission request read below.
        warm.findViewById(com.torvolio.common.R.id.id_warm_confirm).performClick();
        // Robolectric returns no permission answer by itself, so the test grants the asked
        // permissions and delivers the result with two grant entries.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The source chooser appears as an AlertDialog after the permission result, hence the
        // wait.
        waitUntil("the photo chooser", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the chooser must start an ACTION_PICK request, i.e. the gallery.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The made picture's file URI comes back as the gallery's result.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        ShadowActivity.IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        // The crop request is opened as a real UCropActivity, confirmed with its 完成 button, and
        // its result code and intent are handed back to the add screen.
        UCropActivity cropper = TestSupport.open(UCropActivity.class, crop.intent);
        findText(cropper.getWindow().getDecorView(), "完成").performClick();
        shadowOf(add).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The view model gets an avatar only after the upload, so this waits for it.
        waitUntil("the avatar uploaded", () -> add.getViewModel().profile.get().getAvatar() != null);

        // The title bar's right button saves the profile.
        add.findViewById(com.ixlevia.baseapp.R.id.id_right_btn).performClick();
        waitUntil("the second profile on the server", () -> server.profiles().list(mobile).size() == 2);
        waitUntil("the add screen closed", add::isFinishing);
        // The new profile comes second in the server's list, after the main one.
        ProfileApi.Profile second = server.profiles().list(mobile).get(1);
        assertEquals("李四", second.name);
        assertEquals(1, second.gender);
        assertEquals("1990-01-01", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(second.birthday)));
        // Adding a profile leaves the first one as main.
        assertFalse(second.main);
        // the avatar: the cropped picture, stored in OSS under the account's uid, its unsigned URL kept
        String bucket = "https://vdpics.oss-cn-hangzhou.aliyuncs.com/";
        // The avatar URL is the bucket root plus avatar/<uid>/; what follows the root is the OSS
        // key, whose bytes must equal the local cropped file.
        assertTrue(second.avatar, second.avatar.startsWith(bucket + "avatar/" + App.get().getApiUid() + "/"));
        assertArrayEquals(Files.readAllBytes(new File(FileUtils.getAvatar()).toPath()),
                server.oss().get("vdpics", second.avatar.substring(bucket.length())));
        // the list, still open below, shows both
        RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        // The list activity stayed open under the add screen and reloads when the add screen
        // returns; rows() lays the list out first so its children exist.
        waitUntil("the list reloaded", () -> rows(rows).size() == 2);
        assertEquals("李四", text(rows(rows).get(1), R.id.id_name));
        assertEquals(2, ProfileDB.count());
    }

    @Test
    public void editProfile() throws Exception {
        String mobile = login(server, "张三", "李四");
        // The second profile is taken from the local cache by its server id, as the screen
        // receives it.
        ProfileBean second = ProfileDB.getByProfileId(server.profiles().list(mobile).get(1).profileId);
        // as the "my" tab opens the profile it shows
        IntentUtils.goToAddProfile(second, false);
        ProfileAddActivity edit = startedActivity(ProfileAddActivity.class);
        LeftTextRightArrowView name = edit.findViewById(R.id.id_name);
        assertEquals("李四", name.getRightText());
        name.getRightEditText().setText("李四四");
        // Choosers are collected in layout order, so the indexes follow the screen's order.
        List<LeftTextRightChooseView> choices = find(edit.getWindow().getDecorView(), LeftTextRightChooseView.class);
        // sex, smoke, drink, stay late: smokes
        choices.get(1).findViewById(com.ixlevia.baseapp.R.id.id_first_cehck).performClick();

        edit.findViewById(com.ixlevia.baseapp.R.id.id_right_btn).performClick();
        // The wait is on the new name, since it is the change the save must carry.
        waitUntil("the edit saved", () -> "李四四".equals(server.profiles().list(mobile).get(1).name));
        ProfileApi.Profile saved = server.profiles().list(mobile).get(1);
        // The click sets isCigarette to 1, while the unedited birthday keeps the value login gave
        // it.
        assertEquals(1, saved.isCigarette);
        assertEquals(BIRTHDAY, saved.birthday);
        // Editing updates in place; the count stays at two.
        assertEquals(2, server.profiles().list(mobile).size());
        waitUntil("the edit screen closed", edit::isFinishing);
        // The local cache holds the new name after the screen closes.
        assertEquals("李四四", ProfileDB.getByProfileId(saved.profileId).getName());
    }

    @Test
    public void switchToProfile() throws Exception {
        String mobile = login(server, "张三", "李四");
        IntentUtils.goToProfileManager();
        ProfileListActivity list = startedActivity(ProfileListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        waitUntil("the list", () -> rows(rows).size() == 2);
        // After login the first (main) profile is current, so only its row shows the check mark;
        // with two profiles the add button is shown.
        assertEquals(View.VISIBLE, rows(rows).get(0).findViewById(R.id.id_check).getVisibility());
        assertEquals(View.GONE, rows(rows).get(1).findViewById(R.id.id_check).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_add_profile).getVisibility());

        rows(rows).get(1).performClick();
        // Tapping a row closes the list at once; the switch is then saved asynchronously.
        assertTrue(list.isFinishing());
        long second = server.profiles().list(mobile).get(1).profileId;
        waitUntil("the switch kept", () -> ProfileDB.getCurrentProfileId() == second);
        // The server's own list marks the same profile as current.
        assertEquals(second, ProfileTestSupport.serverCurrent());
        // Switching changes the current profile only; main stays with the first.
        assertTrue(ProfileDB.getMain().getId() != second);
    }

    @Test
    public void deleteProfile() throws Exception {
        String mobile = login(server, "张三", "李四");
        IntentUtils.goToProfileManager();
        ProfileListActivity list = startedActivity(ProfileListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        waitUntil("the list", () -> rows(rows).size() == 2);

        // Row 1 is not the main profile, so deleting it is allowed and asks for confirmation.
        rows(rows).get(1).findViewById(R.id.id_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除后该档案的信息将无法恢复，确定删除吗？",
                text(confirm.findViewById(com.ixlevia.dialog.R.id.wms_dialog_content)));
        confirm.findViewById(com.ixlevia.dialog.R.id.wms_dialog_confirm).performClick();
        waitUntil("the profile deleted on the server", () -> server.profiles().list(mobile).size() == 1);
        // The list reloads after the server deletes, so the wait is on the row count.
        waitUntil("the list reloaded", () -> rows(rows).size() == 1);
        assertEquals("张三", text(rows(rows).get(0), R.id.id_name));
        assertEquals(1, ProfileDB.count());
    }

    @Test
    public void deletingTheMainProfileIsRefused() throws Exception {
        String mobile = login(server, "张三", "李四");
        IntentUtils.goToProfileManager();
        ProfileListActivity list = startedActivity(ProfileListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        waitUntil("the list", () -> rows(rows).size() == 2);
        // Kept so the check below can show that the tap opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();

        rows(rows).get(0).findViewById(R.id.id_delete).performClick();
        // The main profile's delete is answered with a toast instead of a confirmation.
        waitUntil("the refusal", () -> "主档案不能删除".equals(toastText()));
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // Nothing is removed, on the server or locally.
        assertEquals(2, server.profiles().list(mobile).size());
        assertEquals(2, ProfileDB.count());
    }

    @Test
    public void listHidesItsAddButtonAtThreeProfiles() throws Exception {
        login(server, "张三", "李四", "王五");
        IntentUtils.goToProfileManager();
        ProfileListActivity list = startedActivity(ProfileListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        waitUntil("the list", () -> rows(rows).size() == 3);
        // With three profiles the add button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.id_add_profile).getVisibility());
        assertEquals("王五", text(rows(rows).get(2), R.id.id_name));
        // Only the main profile's row shows this view.
        assertEquals(View.VISIBLE, rows(rows).get(0).findViewById(R.id.id_main_count).getVisibility());
        assertEquals(View.GONE, rows(rows).get(2).findViewById(R.id.id_main_count).getVisibility());
    }

    @Test
    public void profileDbServesTheListOffline() throws Exception {
        login(server, "张三", "李四");
        ConnectivityManager network = (ConnectivityManager) WmsCommon.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the list must come from ProfileDB alone.
        shadowOf(network).setActiveNetworkInfo(null);
        IntentUtils.goToProfileManager();
        ProfileListActivity list = startedActivity(ProfileListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        waitUntil("the list", () -> rows(rows).size() == 2);
        assertEquals("张三", text(rows(rows).get(0), R.id.id_name));
        assertEquals("李四", text(rows(rows).get(1), R.id.id_name));
        // No error toast appears while offline.
        assertNull(toastText());
    }

    /** A picture as the gallery hands it over. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // 640 × 480 RGB, red rising with x and blue with y, e.g. x = 320 gives red 320 × 255 / 640
        // = 127.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) for (int x = 0; x < 640; x++) image.setRGB(x, y, (x * 255 / 640) << 16 | (y * 255 / 480));
        // Written as PNG with desktop ImageIO into the app's cache directory, the file the gallery
        // result points to.
        ImageIO.write(image, "png", file);
        assertTrue(Files.size(file.toPath()) > 0);
        return file;
    }
}

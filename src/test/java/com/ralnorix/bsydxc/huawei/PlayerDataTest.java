/*
 * Checks three things: page calls carrying game data are passed on to the agent as player info,
 * the float window and exit dialog respond to the page, and UniSdkOpenApi setters reach the SDK
 * and listener managers. Reports are read back from com.huawei.android.hms.agent.a.j.reported.
 * Each report call uses a different serverName, so the area field shows which call produced the
 * report.
 */
package com.ralnorix.bsydxc.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PlayerDataTest {

    /**
     * The serverName from the game data ends up in the reported area field, which is enough to
     * tell reports apart.
     */
    private static String reportedArea() {
        return com.huawei.android.hms.agent.a.j.reported.area;
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given string.
     * It returns null when nothing matches, so callers can check that dialog texts are present.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pageReportsPlayerDataToHms() throws Exception {
        Page page = Page.initialized();
        page.bridge.enterGame(Page.GAME_DATA);
        // Game data maps onto player info this way: serverName to area, roleLevel 12 to the string
        // 12 in rank, roleName to role and partyName to sociaty.
        GamePlayerInfo info = com.huawei.android.hms.agent.a.j.reported;
        assertEquals("server1", info.area);
        assertEquals("12", info.rank);
        assertEquals("Hero", info.role);
        assertEquals("guild", info.sociaty);
        page.bridge.createRole(Page.GAME_DATA.replace("server1", "create"));
        assertEquals("create", reportedArea());
        page.bridge.levelUp(Page.GAME_DATA.replace("server1", "levelUp"));
        assertEquals("levelUp", reportedArea());
        page.bridge.exitGame(Page.GAME_DATA.replace("server1", "exitGame"));
        assertEquals("exitGame", reportedArea());
        page.bridge.logout(Page.GAME_DATA.replace("server1", "logout"));
        assertEquals("logout", reportedArea());
        // Reset so the next check can show that game data without nexusName is dropped and nothing
        // is reported.
        com.huawei.android.hms.agent.a.j.reported = null;
        page.bridge.levelUp(Page.GAME_DATA.replace(",\"nexusName\":\"\"", ""));
        assertNull(com.huawei.android.hms.agent.a.j.reported);

        // This path uses no page. After onOpenMainPage with data that only has serverName set,
        // logEvent leaves mainPage as the reported area.
        UniGameData mainPage = new UniGameData();
        mainPage.setServerName("mainPage");
        UniSdkOpenApi.GetInstance().onOpenMainPage(mainPage);
        UniSdkOpenApi.GetInstance().logEvent();
        assertEquals("mainPage", reportedArea());
    }

    @Test
    public void pageShowsAndHidesFloatWindow() throws Exception {
        Page page = Page.initialized();
        page.bridge.showFloat();
        assertTrue(com.huawei.android.hms.agent.a.a_2.a.shown);
        page.bridge.hideFloat();
        assertFalse(com.huawei.android.hms.agent.a.a_2.a.shown);
    }

    @Test
    public void exitAsksThenEndsOrGoesOn() throws Exception {
        Page page = Page.initialized();
        // exit first reports the given game data, then shows a confirmation dialog titled 退出游戏.
        page.bridge.exit(Page.GAME_DATA.replace("server1", "exit"));
        assertEquals("exit", reportedArea());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertTrue(findText(content, "退出游戏") != null && findText(content, "你确定要退出游戏吗?") != null);
        // Cancel only dismisses the dialog: the activity keeps running and the process is not
        // killed.
        findText(content, "取消").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        page.bridge.exit(Page.GAME_DATA);
        dialog = ShadowDialog.getLatestDialog();
        // Confirm dismisses the dialog, finishes the activity and kills the app's own process,
        // which Robolectric records rather than performs.
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(page.activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void settingsArePassedOn() throws Exception {
        Page.initialized();
        UniSdkOpenApi api = UniSdkOpenApi.GetInstance();
        // The value is stored unchanged in UniSdkManager.screenDirction.
        api.setScreenDirction(2);
        assertEquals(2, UniSdkManager.getInstance().screenDirction);
        UniIScreenImageCapturer capturer = new UniIScreenImageCapturer() {
            @Override
            public Bitmap caputureImage() {
                return null;
            }
        };
        api.setScreenCapturer(capturer);
        assertSame(capturer, UniListenerManager.getInstance().getScreenImageCapturer());
        // These calls have no checked effect. The test only shows that they do not throw once init
        // is done.
        api.setHeightRate(0.5);
        api.setMeanList(Arrays.asList(UniSdkOpenApi.BEESDK_MEAN_LOGOUT));
        api.jumpToForum();
        api.UniSetLoginPlatform(1);
    }
}

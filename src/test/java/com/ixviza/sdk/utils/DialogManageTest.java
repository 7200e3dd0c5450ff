/*
 * Robolectric tests that drive DialogManage's static progress-dialog calls on real activities and
 * read the results back through ShadowDialog. Each test shows a dialog and then checks which
 * dialog was shown last and whether it is still showing after set-message, repeated show and hide
 * calls. The tests expect DialogManage to keep one dialog between calls: a second show must reuse
 * it, and a show after a hide must build a new one. The teardown test also expects that stored
 * dialog to be dropped once the owning activity's windows are gone.
 */
package com.ixviza.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import com.ixviza.libhuowusdk3.R;
import com.ixviza.sdk.view.HwLoadingProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManageTest {
    /**
     * setup() takes the activity through create, start and resume, so dialogs attached to it can
     * show. JUnit makes a new test object for each test method, so each test gets its own
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showFromAnyThreadSetMessageAndHide() throws Exception {
        // Showing from a worker thread checks that the work is handed to the main thread. Joining
        // the thread and then idling the main looper lets that posted work run before the
        // assertions.
        Thread background = new Thread(() -> DialogManage.showProgressDialog(activity));
        background.start();
        background.join();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HwLoadingProgressDialog);
        assertTrue(dialog.isShowing());

        DialogManage.setMessage("Entering the game");
        assertEquals("Entering the game", ((TextView) dialog.findViewById(R.id.hw_tv_loading)).getText().toString());

        // A second show while the dialog is up must return the same instance and must not record
        // another shown dialog.
        DialogManage.showProgressDialog(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        DialogManage.hideProgressDialog(activity);
        assertFalse(dialog.isShowing());

        // After a hide, a show builds a new dialog instead of reopening the hidden one. The final
        // hide closes that new dialog as well.
        DialogManage.showProgressDialog(activity);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        DialogManage.hideProgressDialog(activity);
    }

    @Test
    public void hidingOnTeardownDismissesAndReleasesTheDialog() throws Exception {
        DialogManage.showProgressDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // finish() only marks the activity as finishing, and hide must still dismiss a dialog that
        // belongs to it.
        activity.finish();
        DialogManage.hideProgressDialog(activity);
        assertFalse(dialog.isShowing());

        // once the system has closed a destroyed activity's windows, only the reference goes
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        DialogManage.showProgressDialog(next.get());
        Dialog leaked = ShadowDialog.getLatestDialog();
        next.pause().stop().destroy();
        // WindowManagerGlobal is a hidden platform class, so closeAll is reached by reflection. It
        // is called with the destroyed activity's window token, which imitates the system closing
        // that activity's windows, the dialog among them.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        windows.getClass().getMethod("closeAll", IBinder.class, String.class, String.class)
                .invoke(windows, next.get().getWindow().getAttributes().token, "Activity", "test");
        shadowOf(Looper.getMainLooper()).idle();
        // Hide on the destroyed activity must still release the stored dialog. The steps after it
        // check this: a show on a third activity must give a new dialog that is showing, not the
        // closed one.
        DialogManage.hideProgressDialog(next.get());

        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        DialogManage.showProgressDialog(third);
        assertNotSame(leaked, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFinishingActivityGetsNoDialog() {
        activity.finish();
        // A show for a finishing activity must create nothing, so no dialog is recorded at all.
        DialogManage.showProgressDialog(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }
}

/*
 * Base for the app's Robolectric tests. launch destroys any earlier activity and builds a fresh
 * one through the full create, start and resume sequence. Every test ends by idling, destroying
 * the activity and resetting the test store. Helpers read the latest alert dialog's title and find
 * the ad banner.
 */
package com.cyvalix.unblockmekitty;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.vending.billing.util.TestStore;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

// Launches the app as Android does and leaves the process's singletons as a relaunch finds them
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	/**
	 * The most recently launched activity; subclasses use it to stop, start or destroy that
	 * activity.
	 */
	protected ActivityController<UnblockMeKitty> controller;

	protected UnblockMeKitty launch()
	{
		destroy();
		// setup runs create, start, postCreate, resume and visible in order, as a real launch
		// does.
		controller = Robolectric.buildActivity(UnblockMeKitty.class).setup();
		// Runs the billing setup and ad loads that onCreate posted to the main looper.
		idle();
		return controller.get();
	}

	@After
	public void close()
	{
		// Idling first lets pending answers run against the live activity before it is destroyed.
		idle();
		destroy();
		TestStore.reset();
	}

	private void destroy()
	{
		// Skips an activity that a test has already destroyed, so destroy never runs twice.
		if (controller != null && !controller.get().isDestroyed())
		{
			controller.destroy();
		}
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String dialogTitle()
	{
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	// The banner in the activity's content, or null
	protected AdView banner()
	{
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
		{
			// Only a RelativeLayout that has a child counts, so a container whose banner has been
			// removed yields null.
			if (content.getChildAt(i) instanceof RelativeLayout && ((ViewGroup) content.getChildAt(i)).getChildCount() > 0)
			{
				return (AdView) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
			}
		}
		return null;
	}
}

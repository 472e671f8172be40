/*
 * Drives the Dropbox login screen under Robolectric, writing the key and secret into the shared
 * static DropboxKeys fields before each launch and then following the page load through the
 * WebView client's callback.
 */
package garlera.applications.filemanager.dropbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OAuthDropboxWebviewActivityTest
{
	private OAuthDropboxWebviewActivity launch(String key, String secret)
	{
		// Static fields outlive a test, so both are set before every launch.
		DropboxKeys.appKey = key;
		DropboxKeys.appSecret = secret;
		return Robolectric.buildActivity(OAuthDropboxWebviewActivity.class).setup().get();
	}

	@Test
	public void signInLoadsTheDropboxPageAndEndsOnTheCallback()
	{
		OAuthDropboxWebviewActivity activity = launch("abc123", "s3cr3t");
		WebView webview = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(webview.getSettings().getJavaScriptEnabled());
		assertEquals("https://www.dropbox.com/connect?k=abc123&s=388DDEAB", shadowOf(webview).getLastLoadedUrl());
		assertFalse(activity.getActionBar().isShowing());

		WebViewClient client = shadowOf(webview).getWebViewClient();
		// Addresses lacking the session name stay in the WebView and end nothing.
		assertFalse(client.shouldOverrideUrlLoading(webview, "https://www.dropbox.com/login"));
		assertFalse(activity.isFinishing());
		assertFalse(OAuthDropboxWebviewActivity.active);

		// This address starts with the session name expected for key abc123, and the page was
		// already requested, so the flag is set and the activity finishes.
		assertTrue(client.shouldOverrideUrlLoading(webview, "db-abc123://1/connect?oauth_token=t"));
		assertTrue(OAuthDropboxWebviewActivity.active);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void missingSecretClosesTheScreen()
	{
		// A null secret ends the activity during setup.
		assertTrue(launch("abc123", null).isFinishing());
	}
}

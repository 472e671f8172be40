package garlera.applications.filemanager.dropbox;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the Dropbox login pages in the WebView and ends the login when Dropbox calls back.
 */
public class DropboxWebViewClient extends WebViewClient
{
	/**
	 * The login screen this client ends and whose callback prefix and loaded flag it reads.
	 */
	private final OAuthDropboxWebviewActivity activity;

	public DropboxWebViewClient(OAuthDropboxWebviewActivity activity, WebView webview)
	{
		this.activity = activity;
	}

	/**
	 * The callback address starts with the activity's session name; once the login page was
	 * requested it sets the login flag and closes the activity.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Until loaded is set, even an address matching the callback prefix is left to load in the
		// WebView.
		if (url.startsWith(activity.sessionName) && activity.loaded)
		{
			OAuthDropboxWebviewActivity.active = true;
			activity.finish();
			return true;
		}
		// Returning false lets the WebView load the page itself, so the Dropbox pages stay in this
		// screen.
		return false;
	}
}

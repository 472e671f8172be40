package garlera.applications.filemanager.dropbox;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.dropbox.client2.l;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Activity with a {@link WebView} for display of the Dropbox login.
 */
public class OAuthDropboxWebviewActivity extends Activity
{
	/** login flag, reset whenever the activity is created */
	static boolean active;

	private static final String encodedStrings[] = new String[]
	{
			"308202223082018b02044bd207bd300d06092a864886f70d01010405003058310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130744726f70626f783112301006035504031309546f6d204d65796572301e170d3130303432333230343930315a170d3430303431353230343930315a3058310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130744726f70626f783112301006035504031309546f6d204d6579657230819f300d06092a864886f70d010101050003818d0030818902818100ac1595d0ab278a9577f0ca5a14144f96eccde75f5616f36172c562fab0e98c48ad7d64f1091c6cc11ce084a4313d522f899378d312e112a748827545146a779defa7c31d8c00c2ed73135802f6952f59798579859e0214d4e9c0554b53b26032a4d2dfc2f62540d776df2ea70e2a6152945fb53fef5bac5344251595b729d4810203010001300d06092a864886f70d01010405000381810055c425d94d036153203dc0bbeb3516f94563b102fff39c3d4ed91278db24fc4424a244c2e59f03bbfea59404512b8bf74662f2a32e37eafa2ac904c31f99cfc21c9ff375c977c432d3b6ec22776f28767d0f292144884538c3d5669b568e4254e4ed75d9054f75229ac9d4ccd0b7c3c74a34f07b7657083b2aa76225c0c56ffc",
			"308201e53082014ea00302010202044e17e115300d06092a864886f70d01010505003037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f6964204465627567301e170d3131303730393035303331375a170d3431303730313035303331375a3037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f696420446562756730819f300d06092a864886f70d010101050003818d003081890281810096759fe5abea6a0757039b92adc68d672efa84732c3f959408e12efa264545c61f23141026a6d01eceeeaa13ec7087087e5894a3363da8bf5c69ed93657a6890738a80998e4ca22dc94848f30e2d0e1890000ae2cddf543b20c0c3828deca6c7944b5ecd21a9d18c988b2b3e54517dafbc34b48e801bb1321e0fa49e4d575d7f0203010001300d06092a864886f70d0101050500038181002b6d4b65bcfa6ec7bac97ae6d878064d47b3f9f8da654995b8ef4c385bc4fbfbb7a987f60783ef0348760c0708acd4b7e63f0235c35a4fbcd5ec41b3b4cb295feaa7d5c27fa562a02562b7e1f4776b85147be3e295714986c4a9a07183f48ea09ae4d3ea31b88d0016c65b93526b9c45f2967c3d28dee1aff5a5b29b9c2c8639" };

	final String className = this.getClass().getName();
	private String appKey = null, appSecret = null, requestToken = null, pendingState = null;

	/** "db-" followed by the app key */
	String sessionName = null;

	/** var needed for finding out that login process has been started */
	boolean loaded = false;

	/**
	 * hashing the secret key
	 * 
	 * @return last eight hex digits of the SHA-1 hash of the app secret
	 */
	private String hashSecret()
	{
		MessageDigest md = null;
		try
		{
			md = MessageDigest.getInstance("SHA-1");
		}
		catch (NoSuchAlgorithmException e)
		{
		}
		md.update(appSecret.getBytes(), 0, appSecret.length());
		// %040X pads the unsigned digest to 40 uppercase hex digits, so leading zeros stay and the
		// result is always the last 8 characters, e.g. a digest ending in ...0A1B2C3D gives
		// "0A1B2C3D". BigInteger(1, ...) reads the bytes as positive, so no minus sign can appear.
		return String.format("%1$040X", new BigInteger(1, md.digest())).substring(32);
	}

	/**
	 * Resets the login flag and creates the activity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Cleared before the superclass runs, so each new instance starts logged out.
		active = false;
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A login already under way keeps its WebView and page when the user returns.
		if (loaded)
		{
			return;
		}
		// Keys are read when the login starts, and the session name follows the current app key.
		appKey = DropboxKeys.appKey;
		appSecret = DropboxKeys.appSecret;
		sessionName = "db-" + appKey;
		// the view is built in code instead of from a layout resource

		final WebView webview = new WebView(this);
		// The login page is loaded with JavaScript enabled.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setVisibility(View.VISIBLE);
		setContentView(webview);

		this.getActionBar().hide();

		String authPage = null;
		try
		{
			// Only the hashed secret goes into the request; the plain app secret is never passed.
			authPage = l.a("www.dropbox.com", "/connect", new String[] { "k", appKey, "s", hashSecret() });
		}
		catch (Exception e)
		{
			Log.e(className, "Failed to obtain OAuth request token", e);
			finish();
			return;
		}

		// The client is set before loadUrl so that it already receives the callbacks of the first
		// page load.
		webview.setWebViewClient(new DropboxWebViewClient(this, webview));

		webview.loadUrl(authPage);

		// Set only after the login page has been requested.
		loaded = true;
	}

}

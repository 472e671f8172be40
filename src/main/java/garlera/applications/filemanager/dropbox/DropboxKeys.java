package garlera.applications.filemanager.dropbox;

/**
 * The key and secret that Dropbox issues to this app: replace the placeholders with your own.
 */
public class DropboxKeys
{
	/** app key, read by the login screen when a login starts */
	public static String appKey = "YOUR_APP_KEY";

	/** app secret, read by the login screen when a login starts */
	public static String appSecret = "YOUR_APP_SECRET";
}

/*
 * Opens a second dialog when the host dialog's button is tapped, listing six destinations, and on
 * a pick sends a VIEW intent for that destination. Most entries first try an installed app, by
 * querying the package manager or by pinning the intent to a package, and fall back to a plain web
 * URL on failure. The fourth entry is delegated to the activity's openInstagram, and the first
 * writes the page URL and name into the activity's fields before building its link.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link HomeActivity}. It opens a picker
 * listing the app's social and store pages, launching the native app through a deep link when
 * available and falling back to the website otherwise.
 */
public final class SocialLinksDialogListener implements DialogInterface.OnClickListener {

	/** The host activity, used both as a context and as a source for the deep-link fields. */
	private final HomeActivity activity;

	public SocialLinksDialogListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle(this.activity.getResources().getString(R.string.info));
		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_1);
		arrayAdapter.add(this.activity.getResources().getString(R.string.facebook));
		arrayAdapter.add(this.activity.getResources().getString(R.string.twitter));
		arrayAdapter.add(this.activity.getResources().getString(R.string.snapchat));
		arrayAdapter.add(this.activity.getResources().getString(R.string.instagram));
		arrayAdapter.add(this.activity.getResources().getString(R.string.youtube));
		arrayAdapter.add(this.activity.getResources().getString(R.string.playStore));
		builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new DismissDialogListener());
		// The item index follows the order of the add calls above, so adding, removing or
		// reordering an entry means changing the matching case here.
		builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface listDialog, final int item) {
				switch (item) {
					case 0: {
						// These fields are written on every pick of this entry, so the link below
						// always uses these values, whatever the activity held before.
						activity.facebookPageUrl = "https://www.facebook.com/samplepage/";
						activity.facebookPageName = "samplepage";
						final Intent intent = new Intent("android.intent.action.VIEW");
						final PackageManager packageManager = activity.getPackageManager();
						String uri;
						try {
							final boolean usePageUrl = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850;
							uri = "fb://"
									+ (usePageUrl ? ("facewebmodal/f?href=" + activity.facebookPageUrl)
									: ("page/" + activity.facebookPageName));
						} catch (PackageManager.NameNotFoundException e) {
							// getPackageInfo throws NameNotFoundException when the package is
							// absent, so the web URL is opened instead.
							uri = activity.facebookPageUrl;
						}
						intent.setData(Uri.parse(uri));
						activity.startActivity(intent);
						break;
					}
					case 1: {
						final Context context = activity;
						Intent intent;
						try {
							// The package info is only checked for existence. Any exception,
							// including a missing package, switches to the web profile URL.
							context.getPackageManager().getPackageInfo("com.twitter.android", 0);
							intent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?user_id=sample_user"));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						} catch (Exception e) {
							intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/sample_user"));
						}
						context.startActivity(intent);
						break;
					}
					case 2: {
						final Context context = activity;
						try {
							final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://snapchat.com/add/sampleuser"));
							// Pinning the package makes startActivity throw when that app can't
							// handle the link. The catch then retries the same URL with no package
							// set.
							intent.setPackage("com.snapchat.android");
							context.startActivity(intent);
						} catch (Exception e) {
							context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://snapchat.com/add/sampleuser")));
						}
						break;
					}
					case 3:
						activity.openInstagram();
						break;
					case 4: {
						final Context context = activity;
						try {
							final Intent intent = new Intent("android.intent.action.VIEW");
							// Same pattern, but only ActivityNotFoundException is caught here, so
							// other exceptions from startActivity propagate.
							intent.setPackage("com.google.android.youtube");
							intent.setData(Uri.parse("https://www.youtube.com/channel/UCsampleChannel/"));
							context.startActivity(intent);
						} catch (ActivityNotFoundException e) {
							final Intent intent = new Intent("android.intent.action.VIEW");
							intent.setData(Uri.parse("https://www.youtube.com/channel/UCsampleChannel/"));
							context.startActivity(intent);
						}
						break;
					}
					case 5:
						try {
							activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
						} catch (ActivityNotFoundException e) {
							activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
						}
				}
			}
		});
		builder.show();
	}
}

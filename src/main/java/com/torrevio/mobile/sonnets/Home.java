/*
 * Home screen that may show one interstitial ad before it starts the activity a tapped view asks
 * for. onCreate loads the ad unless saved state records that it was already shown.
 * displayInterstitial shows the ad if it has loaded and starts the action once the ad closes;
 * otherwise it starts the action at once. The shown flag is saved and restored, so a recreated
 * screen does not show the ad again.
 */
package com.torrevio.mobile.sonnets;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrevio.mobile.Action;
import com.torrevio.mobile.strict.StrictHomeActivity;

public final class Home extends StrictHomeActivity {
	private static final String AD_SHOWN = "ad-shown";
	private InterstitialAd ad;
	private boolean adShown;
	
	@Override
	protected Action[] getMenuActions() {
		return new Action[0];
	}

	@Override
	protected int[] getMenuViews() {
		return new int[0];
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The assignment inside the condition restores adShown from saved state; when it was true,
		// ad stays null and displayInterstitial goes straight to the action.
		if(savedInstanceState == null || !(adShown = savedInstanceState.getBoolean(AD_SHOWN))) {
			ad = new InterstitialAd(this);
			ad.setAdUnitId(getString(R.string.ad_unit_id));
			ad.loadAd(new AdRequest.Builder().build());
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(AD_SHOWN, adShown);
		super.onSaveInstanceState(outState);
	}
	
	public void startWithAd(View view) {
		// The tag's text must equal an Action constant name, or valueOf throws
		// IllegalArgumentException.
		displayInterstitial(Action.valueOf(view.getTag().toString()));
	}

	public void displayInterstitial(final Action action) {
		if(ad == null || adShown) {
			startActivity(action);
			return;
		}
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				startActivity(action);
				adShown = true;
			}
		});
		// If the ad has not finished loading, the action starts now and adShown stays false, so a
		// later tap can still show the ad.
		if (ad.isLoaded()) {
			ad.show();
		} else {
			startActivity(action);
		}
	}
}

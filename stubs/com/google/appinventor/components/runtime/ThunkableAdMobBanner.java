/*
 * Stand-in for the ThunkableAdMobBanner component and the ad service behind it: no ad network is
 * reached. The banner is a blank view; LoadAd serves it a blank ad for its ad unit at once, notes
 * that in the Android log and raises AdLoaded.
 */
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.View;

public class ThunkableAdMobBanner extends ViewComponent<View> {
  private String adUnitId;
  private boolean testMode;

  public ThunkableAdMobBanner(ComponentContainer container) {
    super(container, new View(container.form()));
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void LoadAd() {
    Log.i("ThunkableAdMobBanner", "blank ad served for " + adUnitId + (testMode ? " in test mode" : ""));
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}

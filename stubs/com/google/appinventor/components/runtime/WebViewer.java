/* Stand-in for the component runtime's WebViewer: a web page shown in an Android WebView. */
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer extends ViewComponent<WebView> {
  public WebViewer(ComponentContainer container) {
    super(container, new WebView(container.form()));
  }

  public void HomeUrl(String url) {
    view.loadUrl(url);
  }

  public void ZoomDisplay(boolean display) {
    view.getSettings().setDisplayZoomControls(display);
  }
}

/*
 * Part of the stand-in component runtime: a component that is an Android view inside its container,
 * with the designer's sizes.
 */
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public abstract class ViewComponent<V extends View> implements Component {
  protected final V view;

  protected ViewComponent(ComponentContainer container, V view) {
    this.view = view;
    container.addView(view);
  }

  public void Width(int width) {
    view.getLayoutParams().width = pixels(width, metrics().widthPixels);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = pixels(height, metrics().heightPixels);
    view.requestLayout();
  }

  private DisplayMetrics metrics() {
    return view.getResources().getDisplayMetrics();
  }

  /** -2 fills the parent, -1 is automatic, -1000 - N is N percent of the screen, else pixels. */
  private static int pixels(int size, int screen) {
    if (size == -2) {
      return LayoutParams.MATCH_PARENT;
    }
    if (size == -1) {
      return LayoutParams.WRAP_CONTENT;
    }
    return size <= -1000 ? screen * (-1000 - size) / 100 : size;
  }
}

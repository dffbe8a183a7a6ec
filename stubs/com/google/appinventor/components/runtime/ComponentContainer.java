/*
 * Stand-in for the component runtime's container type: what a component is built in (a form or an
 * arrangement). It gives the component its form and takes the component's view.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public interface ComponentContainer {
  Form form();

  /** The layout that holds the container's components. */
  LinearLayout layout();

  /** Adds a component's view, sized automatically until the component sets a size. */
  default void addView(View view) {
    layout().addView(view, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }
}

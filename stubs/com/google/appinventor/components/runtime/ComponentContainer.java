/*
 * Stand-in for the component runtime's container type: what a component is built in (a form or an
 * arrangement). It gives the component its form and takes the component's view.
 */
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
  Form form();

  void addView(View view);
}

/* Stand-in for the component runtime's HorizontalArrangement: a row that holds other components. */
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalArrangement extends ViewComponent<LinearLayout> implements ComponentContainer {
  private final Form form;

  public HorizontalArrangement(ComponentContainer container) {
    super(container, new LinearLayout(container.form()));
    form = container.form();
  }

  @Override
  public Form form() {
    return form;
  }

  @Override
  public LinearLayout layout() {
    return view;
  }
}

/*
 * Stand-in for the component runtime's EventDispatcher: which form handles which component's
 * events, and the raising of an event by a component.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
  private record Delegation(HandlesEventDispatching form, String componentName, String eventName) {
  }

  private static final List<Delegation> delegations = new ArrayList<>();

  public static void registerEventForDelegation(HandlesEventDispatching form,
      String componentName, String eventName) {
    Delegation delegation = new Delegation(form, componentName, eventName);
    if (!delegations.contains(delegation)) {
      delegations.add(delegation);
    }
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form,
      String componentName, String eventName) {
    delegations.remove(new Delegation(form, componentName, eventName));
  }

  /** The name under which a form binds its handler of that event: Component$Event. */
  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to every form registered for it, under the component name it registered;
   * true when one of them handled it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    // Over a copy, since a form unregisters a delegation while it is offered the event.
    for (Delegation offer : new ArrayList<>(delegations)) {
      if (offer.eventName.equals(eventName)
          && offer.form.dispatchEvent(component, offer.componentName, eventName, args)) {
        handled = true;
      }
    }
    return handled;
  }
}

/*
 * Defines the order events posted on the event bus and maps codes to them. fromCode returns the
 * single OrderAcceptedEvent instance for "to-accept" and null for any other code, while
 * OrderBeenAcceptedEvent carries a flow id and compares by it.
 */
package info.cd120.mobilenurse.common;

import kotlin.jvm.internal.Intrinsics;

public final class OrderEvents {

  public static final OrderEvents instance = new OrderEvents();

  private OrderEvents() {
  }

  public final OrderEvents.OrderAcceptedEvent fromCode(String code) {
    Intrinsics.checkParameterIsNotNull(code, "code");
    // The switch on hashCode only narrows the choice; the equals call decides, so another string
    // with the same hash still returns null.
    switch (code.hashCode()) {
      case 826597530:
        if (code.equals("to-accept")) {
          return OrderEvents.OrderAcceptedEvent.instance;
        }
        break;
    }

    return null;
  }

  /**
   * Common supertype for the order events; it declares no members.
   */
  public abstract static class OrderEvent {
  }

  public static final class OrderAcceptedEvent extends OrderEvents.OrderEvent {

    /**
     * One shared instance, so every post of this event delivers the same object.
     */
    public static final OrderEvents.OrderAcceptedEvent instance = new OrderEvents.OrderAcceptedEvent();

    private OrderAcceptedEvent() {
    }
  }

  public static final class OrderBeenAcceptedEvent {

    private final String flowId;

    public final String getFlowId() {
      return this.flowId;
    }

    /**
     * Two events are equal when their flow ids are equal, matching hashCode below.
     */
    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof OrderEvents.OrderBeenAcceptedEvent) {
          OrderEvents.OrderBeenAcceptedEvent event = (OrderEvents.OrderBeenAcceptedEvent) other;
          if (Intrinsics.areEqual((Object) this.flowId, (Object) event.flowId)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      String id = this.flowId;
      // The constructor rejects null, so the 0 branch is not reached for events built through it.
      return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "OrderBeenAcceptedEvent(flowId=" + this.flowId + ")";
    }

    public OrderBeenAcceptedEvent(String flowId) {
      // Throws for a null flowId, so every event built here holds an id.
      Intrinsics.checkParameterIsNotNull(flowId, "flowId");
      this.flowId = flowId;
    }
  }
}

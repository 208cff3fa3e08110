/*
 * Holds one process-wide set of order ids; HashSet has no locking of its own, so every read and
 * write must hold the InFlightOrders.class lock.
 */
package com.quavitro.onstaruserpayment;

import java.util.HashSet;
import java.util.Set;

/**
 * The game order ids handed to consumeItem and not yet consumed by the server (the rows of the
 * order database). Guarded by the lock on InFlightOrders.class.
 */
public class InFlightOrders {
    public static Set<Long> inFlightIds = new HashSet<>();
}

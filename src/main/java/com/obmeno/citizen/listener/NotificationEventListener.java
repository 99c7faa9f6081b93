package com.obmeno.citizen.listener;

/**
 * Call Back interface to notify that notification items
 * marked as read.
 */
public interface NotificationEventListener {
    /**
     * Called after notification items are marked read.
     */
    public void onNotificationRead();
}

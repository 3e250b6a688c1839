// Stands in for the server's mark on a class that listens for events.
package org.bukkit.event;

public interface Listener {
}

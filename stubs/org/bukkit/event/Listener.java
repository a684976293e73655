// Stand-in for the Bukkit API, written from this plug-in's calls: no registry serves it.
package org.bukkit.event;

public interface Listener {
}

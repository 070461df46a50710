package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API's Bukkit; Server.load sets its server. */
public final class Bukkit {

    static Server server;

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}

package org.bukkit.inventory;

/** Stand-in for the Bukkit API's InventoryView: an open view's title. */
public record InventoryView(String getTitle) {
}

package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API's InventoryClickEvent; the action is its name, e.g. PICKUP_ALL. */
public record InventoryClickEvent(Player getWhoClicked, InventoryView getView, String getAction, ItemStack getCurrentItem) {
}

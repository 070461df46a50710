package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API's Player. */
public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private final Inventory enderChest = new Inventory();
    private Inventory openInventory;
    private boolean op;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    /**
     * This only records the inventory for toString; Bukkit's openInventory returns an
     * InventoryView.
     */
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + ": " + message);
    }

    @Override
    public String toString() {
        return name + " has open: " + (openInventory == null ? "nothing" : openInventory == enderChest ? "own ender chest" : openInventory)
                + "; ender chest: " + enderChest;
    }
}

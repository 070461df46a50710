package net.jaldabex.cech;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /echest and clicks in its view, reading config.yml itself rather than through CechMod.
 */
public class CommandEchestCommand implements CommandExecutor, Listener {

    private final String INVENTORY_NAME = ChatColor.BLUE + "Ender Chest";
    private FileConfiguration ymlconfig;
    private boolean whitelistEnabled;
    private List<String> whitelist;
    private boolean isloaded = false;
    private boolean allowAll;
    private final CechMod plugin; // Main plugin, used to locate the config

    public CommandEchestCommand(CechMod plugin) {
        this.plugin = plugin; // Store reference to main plugin to load config
        loadConfig(); // Ensure config is loaded when the class is instantiated
    }

    // Loads the whitelist settings from the config file
    private void loadConfig() {
        File configFile = new File(plugin.getDataFolder(), "config.yml");
        ymlconfig = YamlConfiguration.loadConfiguration(configFile);

        // Retrieve settings from config
        whitelistEnabled = ymlconfig.getBoolean("whitelistEnabled");
        whitelist = ymlconfig.getStringList("whitelist");
        allowAll = ymlconfig.getBoolean("AllowAll");
        isloaded = true;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Check if the sender is a player
        if (sender instanceof Player player) {
            // Reload config if it's not already loaded
            if(!isloaded) {
                loadConfig();
            }
            whitelistEnabled = ymlconfig.getBoolean("whitelistEnabled");
            allowAll = ymlconfig.getBoolean("AllowAll");
            // Check if whitelist is enabled and both whitelistEnabled and AllowAll are true
            if (whitelistEnabled && allowAll) {
                // If the player is an OP
                if (player.isOp()) {
                    sender.sendMessage(ChatColor.RED + "Command is not set up correctly. Please go to Root/plugins/CommandEChest/config.yml and make sure AllowAll and whitelistEnabled are both not true.");
                } else {
                    sender.sendMessage(ChatColor.RED + "Command is not set up correctly. Please contact the server owner.");
                }
                return true;
            }

            // Proceed with normal logic if not both true
            if (whitelistEnabled && whitelist.contains(player.getName())) {
                // Open ender chest for whitelisted player
                player.openInventory(player.getEnderChest());
            } else if (allowAll) {
                // Allow all players if whitelist is disabled
                player.openInventory(player.getEnderChest());
            } else {
                sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
            }
        } else {
            // Non-player senders (e.g., console) are not allowed
            sender.sendMessage("Only players can use this command.");
        }
        // Returning true even on refusal keeps Bukkit from also sending the usage text.
        return true;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Only handle clicks by players in the inventory with the ender chest title
        if (event.getView().getTitle().equals(INVENTORY_NAME) && event.getWhoClicked() instanceof Player) {
            Player player = (Player) event.getWhoClicked();

            // Substring match covers PICKUP_ALL, PICKUP_HALF, PICKUP_ONE and PICKUP_SOME.
            if (event.getAction().toString().contains("PICKUP")) {
                ItemStack clickedItem = event.getCurrentItem();
                if (clickedItem != null && clickedItem.getAmount() > 0) {
                    // remove(ItemStack) deletes every stack in the ender chest equal to the
                    // clicked one, not just the clicked slot.
                    player.getEnderChest().remove(clickedItem);
                }
            }
        }
    }

}

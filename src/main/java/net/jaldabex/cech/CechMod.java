package net.jaldabex.cech;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; stores itself and the server in static fields so other classes can reach
 * them without holding a reference.
 */
public class CechMod extends JavaPlugin {

    public static JavaPlugin plugin;
    public static Server server;
    private FileConfiguration ymlconfig;

    @Override
    public void onEnable() {
        // Plugin startup logic
        plugin = this;
        server = this.getServer();

        // Runs before the command handler is built, because its constructor reads config.yml from
        // disk and on first run needs the defaults written here.
        loadConfig();

        // Register the command
        CommandEchestCommand echestCommand = new CommandEchestCommand(this);
        // "echest" must be declared in plugin.yml, otherwise getCommand returns null and enabling
        // fails here.
        this.getCommand("echest").setExecutor(echestCommand);

        // Register the event listener for inventory click events
        Bukkit.getPluginManager().registerEvents(echestCommand, this);
    }

    @Override
    public void onDisable() {
    }

    /**
     * Writes defaults only when the file is missing, then always reloads from disk; if creation
     * fails the error is logged and loading still goes ahead.
     */
    private void loadConfig() {
        // Get the config file
        File configFile = new File(getDataFolder(), "config.yml");

        // Check if the plugin data folder exists, if not create it
        if (!getDataFolder().exists()) {
            getDataFolder().mkdirs();
        }

        // If the config file does not exist, create it with default values
        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
                ymlconfig = YamlConfiguration.loadConfiguration(configFile);

                // Set default values for the config
                ymlconfig.set("whitelistEnabled", false);
                // With these defaults every player may use the command and the whitelist is
                // ignored.
                ymlconfig.set("AllowAll", true);
                ymlconfig.set("whitelist", List.of("Player1", "Player2")); // Default whitelist

                ymlconfig.save(configFile); // Save the config file with default values
                getLogger().info("Default config.yml created successfully!");
            } catch (IOException e) {
                getLogger().severe("Could not create config.yml! " + e.getMessage());
            }
        }

        // Load the config file
        ymlconfig = YamlConfiguration.loadConfiguration(configFile);
        getLogger().info("config.yml loaded successfully.");

        // Log the whitelist status and values
        getLogger().info("Whitelist Enabled: " + ymlconfig.getBoolean("whitelistEnabled"));
        getLogger().info("Whitelist: " + ymlconfig.getStringList("whitelist"));
    }

    // Reloads the config of the plugin
    public void reloadPluginConfig() {
        loadConfig();
        getLogger().info("Configuration reloaded!");
    }

}

/*
 * Loads SimpleConfig once at mod startup into the static CONFIG field, which other code such as
 * the settings screen then reads and edits as one shared instance.
 */
package build.villagerplus;

import build.villagerplus.config.SimpleConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VillagerPLUS implements ModInitializer {
    public static final String MOD_ID = "villager-plus";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    public static SimpleConfig CONFIG;
    
    @Override
    public void onInitialize() {
        CONFIG = SimpleConfig.carregar();
        LOGGER.info("Hello Fabric world!"); 
    }
}

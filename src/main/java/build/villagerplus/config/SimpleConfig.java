package build.villagerplus.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import build.villagerplus.VillagerPLUS;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * As opções do mod, uma por campo público, gravadas em config/villager-plus.json. Cada campo
 * começa com o padrão da tela do Mod Menu, e o Gson mantém esse padrão quando o arquivo não tem o
 * campo.
 */
public class SimpleConfig {

    // Arquivo de configurações (Dentro da pasta config do Minecraft)
    private static final Path ARQUIVO = FabricLoader.getInstance().getConfigDir().resolve(VillagerPLUS.MOD_ID + ".json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // ABA 1: VILLAGERS
    public boolean infiniteStock = true;
    public boolean villagerRegeneration = true;
    public float villagerRegenDelaySeconds = 5.0f;
    public float villagerRegenIntervalSeconds = 1.0f;
    public boolean villagerRegenParticles = true;
    public boolean noInflationDueToVandalism = true;
    public boolean zeroDemand = true;

    // ABA 2: QUALIDADE DE VIDA
    public boolean enableQuickMining = false;
    public boolean freeQuickMining = false;
    public boolean disableQuickMiningDurability = false;
    public int maxQuickMiningBlocks = 32;
    public boolean enableRapidWoodCutting = false;
    public boolean freeRapidWoodCutting = false;
    public int maxRapidWoodCuttingBlocks = 256;
    public int rapidWoodCuttingVolumeLimit = 1024;

    // ABA 3: BETA
    public float tradePriceMultiplier = 1.0f;

    public static SimpleConfig carregar() {
        if (!Files.exists(ARQUIVO)) {
            // Primeira vez: grava os padrões para o usuário encontrar o arquivo
            SimpleConfig padrao = new SimpleConfig();
            padrao.salvar();
            return padrao;
        }
        try (Reader leitor = Files.newBufferedReader(ARQUIVO)) {
            SimpleConfig lida = GSON.fromJson(leitor, SimpleConfig.class);
            return lida != null ? lida : new SimpleConfig(); // Arquivo vazio: padrões
        } catch (IOException | JsonParseException e) {
            VillagerPLUS.LOGGER.error("Could not read {}, using the default settings", ARQUIVO, e);
            return new SimpleConfig();
        }
    }

    public void salvar() {
        try (Writer escritor = Files.newBufferedWriter(ARQUIVO)) {
            GSON.toJson(this, escritor);
        } catch (IOException e) {
            VillagerPLUS.LOGGER.error("Could not save {}", ARQUIVO, e);
        }
    }
}

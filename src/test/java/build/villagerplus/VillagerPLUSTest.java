/*
 * Each test sets up config/villager-plus.json, runs the main entry point and reads the static
 * VillagerPLUS.CONFIG. With no file it expects the defaults and a newly written file, with a
 * partial file its values plus defaults, and with broken JSON only defaults. Every test writes or
 * deletes the file first, so their order doesn't matter.
 */
package build.villagerplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** O carregamento das configurações, pelo ponto de entrada "main" como o host o chama. */
class VillagerPLUSTest {
    private static final Path ARQUIVO = Path.of("config", "villager-plus.json");

    /**
     * Checks one field of each kind against SimpleConfig's initial values: a boolean, two floats
     * and an int.
     */
    private static void assertPadroes() {
        assertTrue(VillagerPLUS.CONFIG.infiniteStock);
        assertEquals(5.0f, VillagerPLUS.CONFIG.villagerRegenDelaySeconds);
        assertEquals(32, VillagerPLUS.CONFIG.maxQuickMiningBlocks);
        assertEquals(1.0f, VillagerPLUS.CONFIG.tradePriceMultiplier);
    }

    @Test
    void semArquivoUsaOsPadroesEGravaOArquivo() throws Exception {
        Files.deleteIfExists(ARQUIVO);
        new VillagerPLUS().onInitialize();
        assertPadroes();
        // Gson's pretty printing puts one space after the colon, and this exact text relies on
        // that.
        assertTrue(Files.readString(ARQUIVO).contains("\"maxQuickMiningBlocks\": 32"));
    }

    @Test
    void arquivoEditadoDaSeusValoresEOsPadroesNoResto() throws Exception {
        Files.createDirectories(ARQUIVO.getParent());
        Files.writeString(ARQUIVO, "{\n  \"zeroDemand\": false,\n  \"maxRapidWoodCuttingBlocks\": 100,\n  \"tradePriceMultiplier\": 2.5\n}\n");
        new VillagerPLUS().onInitialize();
        assertFalse(VillagerPLUS.CONFIG.zeroDemand);
        assertEquals(100, VillagerPLUS.CONFIG.maxRapidWoodCuttingBlocks);
        assertEquals(2.5f, VillagerPLUS.CONFIG.tradePriceMultiplier);
        // Fields absent from the file keep the values that SimpleConfig's field initializers gave
        // the new instance.
        assertTrue(VillagerPLUS.CONFIG.infiniteStock);
        assertEquals(32, VillagerPLUS.CONFIG.maxQuickMiningBlocks);
    }

    @Test
    void arquivoEstragadoDaOsPadroes() throws Exception {
        Files.createDirectories(ARQUIVO.getParent());
        // The truncated JSON can't be parsed, so none of its values is kept, not even the
        // zeroDemand it starts to set.
        Files.writeString(ARQUIVO, "{ \"zeroDemand\": fals");
        new VillagerPLUS().onInitialize();
        assertPadroes();
        assertTrue(VillagerPLUS.CONFIG.zeroDemand);
    }
}

/*
 * Before each test, the file holds two non-default values and the main entry point loads it. The
 * screen from ModMenuIntegration's factory is read as text, changed through requestSet and saved
 * with saveChanges, which must update both CONFIG and the file. A change that is never saved must
 * reach neither.
 */
package build.villagerplus.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import build.villagerplus.VillagerPLUS;
import build.villagerplus.config.SimpleConfig;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YACLScreen;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A tela que o Mod Menu abre: mostra as configurações do arquivo e salva as mudanças nele. */
class ModMenuIntegrationTest {
    private static final Path ARQUIVO = Path.of("config", "villager-plus.json");

    @BeforeEach
    void configuracoesDoArquivo() throws Exception {
        Files.createDirectories(ARQUIVO.getParent());
        // 48 and 1.5 differ from the defaults 32 and 1.0, so seeing them on the screen proves the
        // file was read.
        Files.writeString(ARQUIVO, "{\"maxQuickMiningBlocks\": 48, \"tradePriceMultiplier\": 1.5}");
        new VillagerPLUS().onInitialize();
    }

    private static YACLScreen abrirTela() {
        return (YACLScreen) new ModMenuIntegration().getModConfigScreenFactory().create(new Screen());
    }

    /**
     * The cast is unchecked, so the boxed value must match the option's type. An unknown name or a
     * label's name gives null from option() and then a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static <T> void mudar(YACLScreen tela, String nome, T valor) {
        ((Option<T>) tela.option(nome)).requestSet(valor);
    }

    @Test
    void mostraAsAbasComOsValoresESalvaAsMudancas() throws Exception {
        YACLScreen tela = abrirTela();
        String texto = tela.toString();
        assertTrue(texto.indexOf("[Geral]") < texto.indexOf("[Quality of Life]")
                && texto.indexOf("[Quality of Life]") < texto.indexOf("[Beta]"), texto);
        // Each option prints as its name, a colon and the controller's display of the pending
        // value, so the 1.5x text comes from the float slider's formatter.
        assertTrue(texto.contains("Quick Mining Block Limit: 48") && texto.contains("Trade Price Multiplier: 1.5x"), texto);

        mudar(tela, "Infinite Stock", false);
        mudar(tela, "Quick Mining Block Limit", 64);
        mudar(tela, "Trade Price Multiplier", 2.0f);
        tela.saveChanges();

        // carregar() reads the file again, so both the live object and the saved file must hold
        // all three changes.
        for (SimpleConfig config : new SimpleConfig[] {VillagerPLUS.CONFIG, SimpleConfig.carregar()}) {
            assertFalse(config.infiniteStock);
            assertEquals(64, config.maxQuickMiningBlocks);
            assertEquals(2.0f, config.tradePriceMultiplier);
        }
        assertTrue(Files.readString(ARQUIVO).contains("\"maxQuickMiningBlocks\": 64"));
    }

    @Test
    void mudancaSemSalvarNaoChegaANada() throws Exception {
        // Only saveChanges applies pending values and runs the save action, so both the file and
        // the 48 loaded before the test must stay as they were.
        String antes = Files.readString(ARQUIVO);
        mudar(abrirTela(), "Quick Mining Block Limit", 64);
        assertEquals(48, VillagerPLUS.CONFIG.maxQuickMiningBlocks);
        assertEquals(antes, Files.readString(ARQUIVO));
    }
}

/*
 * Serves modrinth/villager-plus.json over local HTTPS through host.ModrinthApi and initializes the
 * client entry point once. Each join fires JOIN with a fresh Minecraft and reads the chat list of
 * the fake player. One test expects the welcome once per version, remembered in
 * config/villager_plus_client.properties. The other expects the update notice only when the listed
 * version differs, and only after the game-thread queue runs.
 */
package build.villagerplus.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import host.ModrinthApi;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A entrada num mundo: a mensagem de boas-vindas uma vez por versão e o aviso de atualização. */
class VillagerPLUSClientTest {
    /**
     * The welcome lines are matched against this text, so the tests need it to equal the version
     * the mod reports.
     */
    private static final String VERSAO = "v2.2-build.1";
    private static final Path PROPRIEDADES = Path.of("config", "villager_plus_client.properties");
    private static final Path VERSOES = Path.of("modrinth", "villager-plus.json");
    private static HttpServer modrinth;

    @BeforeAll
    static void iniciar() throws Exception {
        Files.createDirectories(VERSOES.getParent());
        Files.writeString(VERSOES, "[{\"version_number\":\"" + VERSAO + "\"}]");
        // Binds loopback port 443. As ModrinthApi's header says, the host name and certificate
        // come from JVM properties, so the tests need those set.
        modrinth = ModrinthApi.iniciar(VERSOES.getParent());
        // Uma vez por JVM, como o host: cada chamada registra mais um ouvinte
        new VillagerPLUSClient().onInitializeClient();
    }

    @AfterAll
    static void parar() {
        modrinth.stop(0);
    }

    /**
     * A new client per join, so each join has its own queue of game-thread tasks to run or leave
     * alone.
     */
    private static Minecraft entrar(LocalPlayer jogador) {
        Minecraft cliente = new Minecraft();
        cliente.player = jogador;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new ClientPacketListener(), new PacketSender(), cliente);
        return cliente;
    }

    private static void esperar(BooleanSupplier condicao) throws InterruptedException {
        // Polls every 20 ms and fails after 10 seconds; the condition is checked before each
        // sleep.
        for (long fim = System.nanoTime() + 10_000_000_000L; !condicao.getAsBoolean(); Thread.sleep(20)) {
            assertTrue(System.nanoTime() < fim, "timed out");
        }
    }

    private static long boasVindas(List<String> chat) {
        return chat.stream().filter(linha -> linha.startsWith("[Villager Plus] Mod successfully loaded! " + VERSAO + ".")
                && linha.endsWith("[Changelog] <https://mod-site.example/#changelog>")).count();
    }

    @Test
    void boasVindasUmaVezPorVersao() throws Exception {
        Files.deleteIfExists(PROPRIEDADES);
        // A join with no player must not write the properties file, so the welcome is still due
        // when a player joins.
        entrar(null);
        assertFalse(Files.exists(PROPRIEDADES));

        LocalPlayer jogador = new LocalPlayer();
        entrar(jogador);
        assertEquals(1, boasVindas(jogador.chat));
        assertTrue(Files.readString(PROPRIEDADES).contains("last_viewed_version=" + VERSAO));

        entrar(jogador);
        assertEquals(1, boasVindas(jogador.chat));

        // Recording an older version makes the next join count as the first one for VERSAO, so a
        // second welcome appears.
        Files.writeString(PROPRIEDADES, "last_viewed_version=v2.1-build.3\n");
        entrar(jogador);
        assertEquals(2, boasVindas(jogador.chat));
    }

    @Test
    void avisoDeAtualizacaoSoComVersaoDiferenteENaThreadDoJogo() throws Exception {
        LocalPlayer jogadorIgual = new LocalPlayer();
        int respostas = ModrinthApi.RESPOSTAS.get();
        Minecraft igual = entrar(jogadorIgual);
        // Waits until the server has answered this join's check, so the file change below can't
        // reach the same-version client.
        esperar(() -> ModrinthApi.RESPOSTAS.get() > respostas);

        Files.writeString(VERSOES, "[{\"version_number\":\"v2.3-build.1\"},{\"version_number\":\"" + VERSAO + "\"}]");
        LocalPlayer jogador = new LocalPlayer();
        Minecraft novo = entrar(jogador);
        int antes = jogador.chat.size();
        esperar(() -> {
            // The chat is checked before each run of the queue, so the notice may only arrive
            // through queued game-thread tasks, never straight from the HTTP reply.
            assertEquals(antes, jogador.chat.size()); // nada chega ao chat fora da thread do jogo
            return novo.runQueuedTasks() > 0;
        });
        assertEquals("[Villager Plus] A new update is available: v2.3-build.1! [Click to Download] <https://modrinth.com/mod/villager-plus>",
                jogador.chat.get(antes));

        // That client's reply came before the file changed, so running its queue now must add no
        // update notice.
        igual.runQueuedTasks();
        assertTrue(jogadorIgual.chat.stream().noneMatch(linha -> linha.contains("new update")), jogadorIgual.chat.toString());
    }
}
